/*
 * Makes a link into the item-lists section iterable. Iteration walks the items of the linked list,
 * or yields nothing when no list is linked.
 */
package app.tree2;

import app.index.IndexedItem;
import app.iterators.ArrayFilterIterator;
import app.iterators.EmptyIterator;
import app.model.ItemList;
import app.solitaire.DexSectionType;

import java.util.Iterator;

public final class IterableTreeLink extends TreeLink implements Iterable {
    public IterableTreeLink(IndexedItem item, int offset, int flags) {
        super(DexSectionType.ITEM_LISTS, item, offset, flags);
    }

    @Override
    public final Iterator iterator() {
        // getCached follows replacements, so iteration sees the newest version of the list.
        ItemList itemList = (ItemList) getCached();
        if (itemList != null) {
            return ArrayFilterIterator.arrayIterator(itemList.items);
        }
        return EmptyIterator.INSTANCE;
    }
}
