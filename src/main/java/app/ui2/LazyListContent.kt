/*
 * Acts as a function object that adds one keyed item per theme entry, to a lazy grid when type is
 * 0 and to a lazy list otherwise. Both item kinds share one selection state. Keys are the item
 * ids, so ids must be unique within the list.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState

class LazyListContent(
    private val items: List<ThemeItem>,
    private val selection: MutableState<ThemeItem?>,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        if (type == 0) {
            (p1 as LazyGridScope).items(items, key = { it.id }) { item ->
                SelectableGridItem(item, selection)
            }
        } else {
            (p1 as LazyListScope).items(items, key = { it.id }) { item ->
                SelectableListRow(item, selection)
            }
        }
    }
}
