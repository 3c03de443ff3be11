/*
 * Item content for a lazy list of apps. It looks up the entry at the given index and adds an
 * item-placement animation. It marks the entry as the tour anchor when it matches the last entry
 * of the state list, then passes the entry with its original index to renderItem.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.launcher.AppInfo

class ListItemContent3(
    val items: List<IndexedValue<AppInfo>>,
    val keys: List<Any?>,
    val selectable: Boolean,
    val color: Long,
    val expanded: State<List<IndexedValue<AppInfo>>>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        // p2 is the lazy-list position and must be a valid index into items.
        val labelHolder = items[p2]

        // The row of the last entry in the current list serves as the tour anchor
        val shortInt = if (labelHolder.value.componentKey == expanded.value.last().value.componentKey) {
            tourAnchor(TourTarget.APP_ROW)
        } else {
            Modifier
        }

        val pairValue = labelHolder.value
        // animateItem is only available inside LazyItemScope, hence with(p1).
        val modifier = with(p1) { shortInt.animateItem() }
        // This is the entry's index from the IndexedValue, which can differ from the list position
        // p2.
        val stateSnapshot = labelHolder.index
        renderItem(keys, pairValue, stateSnapshot, selectable, color, modifier, p3, 0)
    }
}
