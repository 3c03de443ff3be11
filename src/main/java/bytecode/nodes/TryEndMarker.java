/*
 * Marker for the end of the node's try range: its position is the node's end, and setting it
 * stores position minus start as the length, the same field RegionMarker writes.
 */
package bytecode.nodes;

import app.tree.TreeNode;
import app.util.Util;

public final class TryEndMarker extends AbstractMarker {

    /**
     * The start must already hold its final value, since the length is measured from it;
     * BaseNode.applyDebugInfo writes the start first.
     */
    @Override
    public final void setPosition2(int position) {
        BaseNode node = this.node;
        int length = position - node.getStart();
        RawItem value = (RawItem) node.getComponent(RawItem.class);
        if (value != null) {
            TreeNode.writeUnsignedShort(4, value.getBlock().data, length);
        }
    }

    @Override
    public final int getPosition() {
        return this.node.getEnd();
    }

    @Override
    public final int getKindId() {
        return 2;
    }

    @Override
    public final String describe() {
        // Numbered by the node's start, so the end label carries the same number as the matching
        // start label.
        return Util.concat(this.node.tryStartMarker.node.getStart(), ":try_end_");
    }

    @Override
    public final boolean sameAs(Element other) {
        if (other == this) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!TryEndMarker.class.equals(other.getClass())) {
            return false;
        }
        BaseNode thatNode = ((TryEndMarker) other).node;
        // Markers of different nodes match when their nodes end at the same address.
        return this.node == thatNode || this.node.getEnd() == thatNode.getEnd();
    }

    @Override
    public final String toString() {
        return describe();
    }

    public TryEndMarker(BaseNode node) {
        super(node);
    }
}
