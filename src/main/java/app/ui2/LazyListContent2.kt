/*
 * Adds items to a LazyListScope in one of two layouts, chosen by which secondary constructor was
 * used. Both layouts render each row through SelectableItemContent2, passing the same variant
 * number as the layout.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.iconify.SwitchFunction
import app.render.LazyItemsProvider

class LazyListContent2 private constructor(
    private val variant: Int,
    private val expanded: MutableState<*>,
    private val items: List<*>,
    private val itemContent: (Any?) -> Unit
) : (LazyListScope) -> Unit {

    // Row variant: item count comes from the list held in the state.
    constructor(expanded: MutableState<*>, items: List<*>, itemContent: (Any?) -> Unit) :
        this(1, expanded, items, itemContent)

    // Column variant: one item per entry of the given list.
    constructor(items: List<*>, itemContent: (Any?) -> Unit, expanded: MutableState<*>) :
        this(0, expanded, items, itemContent)

    override fun invoke(scope: LazyListScope) {
        // The variant is fixed at construction: 0 comes from the column constructor and 1 from the
        // row constructor.
        when (variant) {
            0 -> {
                val keyLambda = SwitchFunction(14)
                // In the column form, the row count is the size of items, and keys come from the
                // same list. For example, three entries produce three rows.
                val size = items.size
                val keys = LazyItemsProvider(4, keyLambda, items)
                // This is passed in the contentType position of LazyListScope.items.
                val switchIndex = ListIndexLambda(1, items)
                val content = SelectableItemContent2(0, expanded, items, itemContent)
                scope.items(
                    size,
                    keys,
                    switchIndex
                ) { index -> content(this, index) }
            }

            else -> {
                // In the row form, the state's value must be a List, and the count follows that
                // list rather than items. For example, a held list of five gives five rows even if
                // items is empty.
                val itemCount = (expanded.value as List<*>).size
                val key = ImageEditorUi2Unused(expanded, 0x13)
                val content = SelectableItemContent2(1, expanded, items, itemContent)
                scope.items(
                    itemCount,
                    key
                ) { index -> content(this, index) }
            }
        }
    }
}
