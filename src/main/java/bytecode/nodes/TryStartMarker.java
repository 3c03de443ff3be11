/*
 * Marker for the start of the node's try range: reading gives the node's start address and setting
 * overwrites it in the raw record.
 */
package bytecode.nodes;

import app.tree.TreeNode;
import app.util.Util;

public final class TryStartMarker extends AbstractMarker {

    /**
     * The length is left as is, so the end moves with the start: start 10 with length 6 (end 16)
     * set to 12 gives end 18.
     */
    @Override
    public final void setPosition2(int position) {
        BaseNode node = this.node;
        RawItem value = (RawItem) node.getComponent(RawItem.class);
        if (value != null) {
            // The start address sits at offset 0 of the raw record.
            TreeNode.writeInt(0, value.getBlock().data, position);
        }
    }

    @Override
    public final int getPosition() {
        return this.node.getStart();
    }

    @Override
    public final int getKindId() {
        return 6;
    }

    /**
     * Numbered by the start address, the same number TryEndMarker uses, so a start label and its
     * end label pair up.
     */
    @Override
    public final String describe() {
        return Util.concat(this.node.getStart(), ":try_start_");
    }

    @Override
    public final boolean sameAs(Element other) {
        if (other == this) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!TryStartMarker.class.equals(other.getClass())) {
            return false;
        }
        BaseNode thatNode = ((TryStartMarker) other).node;
        // Markers of different nodes are treated as the same when their nodes start at the same
        // address.
        return this.node == thatNode || this.node.getStart() == thatNode.getStart();
    }

    @Override
    public final String toString() {
        return describe();
    }

    public TryStartMarker(BaseNode node) {
        super(node);
    }
}
