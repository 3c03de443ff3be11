/*
 * A try/catch entry read from fixed offsets in its data: an int start at byte 0, an unsigned short
 * catch at byte 4 and an unsigned short offset at byte 6. Entries sort by the position of the
 * handler each one is linked to.
 */
package bytecode.nodes;

import app.tree.TreeNode;
import fields.NumericField;
import text.Strings;

public final class TryCatchEntry extends NumericField implements Comparable {
    public TryCatchEntry(int position) {
        super(position);
    }

    /**
     * Must be set before compareTo is called; an entry without a handler cannot be sorted.
     */
    public HandlerNode handler;

    // orders entries by the positions of their linked handlers
    @Override
    public int compareTo(Object o) {
        // A null other compares as equal (0). A missing handler on either side throws a
        // NullPointerException that names the entry.
        TryCatchEntry other = (TryCatchEntry) o;
        if (other == null) return 0;
        TreeNode one = handler;
        if (one == null) {
            throw new NullPointerException("Unlinked handler offset: " + toString());
        }
        TreeNode two = other.handler;
        if (two == null) {
            throw new NullPointerException("Unlinked handler offset: " + other.toString());
        }
        return Strings.compareInts(one.position, two.position);
    }

    @Override
    public String toString() {
        return "(" + position +
                " : start=" + TreeNode.readInt(0, data) +
                ", catch=" + TreeNode.readUnsignedShort(4, data) +
                ", offset=" + TreeNode.readUnsignedShort(6, data) + ")";
    }
}
