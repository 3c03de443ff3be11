/*
 * Scrolls the list to the pending index when one was given; a null index does nothing, and the
 * scroll runs in the calling coroutine.
 */
package app.ui2

import app.scroll.ListScroller
import kotlinx.coroutines.CoroutineScope

class IndexScroller(
    private val pendingIndex: Int?,
    private val scroller: ListScroller
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var index: Int? = this.pendingIndex
        if (index != null) {
            this.scroller.scrollToItem(index = index)
        }
    }
}
