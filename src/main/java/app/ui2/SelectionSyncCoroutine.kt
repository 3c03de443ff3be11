/*
 * Reorders a list of icon packs by selection count and keeps the visible scroll position while
 * doing so. When counts exist and the run isn't forced, it waits 450 ms. It then sorts the packs
 * by descending count, breaking ties by original position. If the order of package names is
 * unchanged, it stops there. Otherwise it stores the new order in `lastSelection` and asks the
 * list to stay at the item and offset that were visible beforehand.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.iconpack2.IconPack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SelectionSyncCoroutine(
    val forced: Boolean,
    val selectedItems: List<IconPack>,
    val editor: androidx.compose.foundation.lazy.LazyListState,
    val selectionState: MutableState<Map<IconPack?, Int>>,
    val lastSelection: MutableState<List<IconPack>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (selectionState.value.isNotEmpty() && !forced) {
            // The wait is cancellable, so a run cancelled within 450 ms changes nothing.
            delay(450)

            // Positions are keyed by package name; if two packs share a name, the later index
            // wins.
            val order = selectedItems.withIndex()
                .associate { (index, pack) -> pack.packageName to index }

            // With counts A=2, B=5, C=2 and original order A, B, C, the result is B, A, C. Packs
            // with no count sort as 0.
            val current = selectedItems.sortedWith(
                compareByDescending<IconPack> { pack ->
                    selectionState.value[pack] ?: 0
                }.thenBy { pack ->
                    order[pack.packageName] ?: Int.MAX_VALUE
                }
            )

            // Comparing package names rather than objects avoids a reorder when only the instances
            // differ.
            if (current.map { it.packageName } ==
                lastSelection.value.map { it.packageName }
            ) {
                return
            }

            // The position is read before `lastSelection` changes, so it reflects what the user
            // was looking at.
            val grid = editor.firstVisibleItemIndex
            val itemSize = editor.firstVisibleItemScrollOffset
            lastSelection.value = current

            // A list at the very top is pinned to item 0 instead.
            if (grid != 0 || itemSize != 0) {
                editor.requestScrollToItem(grid, itemSize)
            } else {
                editor.requestScrollToItem(0)
            }
        }
    }
}
