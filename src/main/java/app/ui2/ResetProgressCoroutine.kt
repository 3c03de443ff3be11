/*
 * Scrolls the list back to its first item, then resets the progress offset to zero.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListState

internal class ResetProgressCoroutine(private val state: LazyListState, private val progressHolder: ProgressHolder) {
    public suspend operator fun invoke() {
        state.scrollToItem(0)
        progressHolder.state.offset = 0f
    }
}
