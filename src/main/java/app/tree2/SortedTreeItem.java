/*
 * Orders tree values by comparing their current items as named items.
 */
package app.tree2;

import app.index.NamedItem;
import app.solitaire.DexSectionType;
import app.tree.Updatable;
import app.util.ItemFormat;

public final class SortedTreeItem extends TreeValue implements Updatable, Comparable {

    @Override
    public final int compareTo(Object obj) {
        // A null argument gives -1. Otherwise ItemFormat.compare decides the order, so both
        // current items must be NamedItem instances.
        TreeValue other = (SortedTreeItem) obj;
        if (other == null) {
            return -1;
        }
        return ItemFormat.compare((NamedItem) this.current, (NamedItem) other.current);
    }

    public SortedTreeItem(int flags, DexSectionType dexSectionType) {
        super(flags, dexSectionType);
    }
}
