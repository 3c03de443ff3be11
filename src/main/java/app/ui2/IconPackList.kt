/*
 * Fills a lazy list. It adds an optional title row, one row per item drawn according to the item's
 * runtime type, and then a divider and three trailing grid groups. Every row passes clicks on to
 * onClick.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import app.iconpack2.IconPackType

class IconPackList(val items: List<Any>, val title: String, val type: IconPackType, val filter: String, val sections: Map<Char, Int>, val labels: Map<String, Int>, val index: Int, val onClick: (ComponentName, IconfyJson?) -> Unit) : (LazyListScope) -> Unit {

    override operator fun invoke(listscope: LazyListScope) {
        // The title row appears only when there are no items and the title is set. When items are
        // present, no title row is added.
        if(items.isEmpty() && title.isNotEmpty()) {
            listscope.item {
                PickerTitle()
            }
        }
        // A String is its own key, an IconfyJson uses its key, and anything else uses toString().
        // Keys must stay unique across items, as the lazy list requires.
        listscope.items(items.size, {
            when(val item=items[it]) {
                is String -> item
                is IconfyJson -> item.key
                else -> item.toString()
            }
        }, {
            // A null content type puts every row in one reuse pool, whatever the item's type.
            null
        }) {
            val item = items[it]
            // Items of any other type draw nothing, and a category with no icons draws nothing
            // either.
            when (item) {
                is IconfyJson -> IconfyItemGrid(item, onClick)
                is String -> PickerSectionDivider(item)
                is IconifyCategory -> if(item.icons.isNotEmpty()) IconfyCategoryGroup(item, type, filter, onClick)
            }
        }
        // The divider and the three groups are always added after the items, even when items is
        // empty.
        listscope.item {
            HorizontalDivider()
        }
        listscope.item {
            ItemLabelsGridGroup(type, onClick)
        }
        listscope.item {
            ItemSectionsGridGroup(type, onClick)
        }
        listscope.item {
            ItemIndexGridGroup(type, onClick)
        }
    }
}
