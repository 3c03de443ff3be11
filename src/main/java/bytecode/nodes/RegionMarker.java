/*
 * Marker for a node's whole region, whose position is the node's end. Its header text combines the
 * node's rule, optional definition and the other three markers' labels, and reset() copies owner
 * addresses back into the raw record and the label.
 */
package bytecode.nodes;

import app.items.TypeItem;
import app.parser.Output;
import app.tree.TreeNode;

public final class RegionMarker extends AbstractMarker {

    /**
     * Stores position minus start as the length, so getPosition returns the same value: start 10
     * and position 25 store 15, and getEnd gives 25. A position below the start, or more than
     * 65535 past it, does not fit an unsigned short.
     */
    @Override
    public final void setPosition2(int position) {
        BaseNode node = this.node;
        int length = position - node.getStart();
        RawItem value = (RawItem) node.getComponent(RawItem.class);
        if (value != null) {
            // The covered length sits at offset 4 of the raw record.
            TreeNode.writeUnsignedShort(4, value.getBlock().data, length);
        }
    }

    @Override
    public final int getPosition() {
        return this.node.getEnd();
    }

    /**
     * Needs owners on all four markers, read through getOwner so detached ones count as missing;
     * otherwise nothing changes.
     */
    @Override
    public final void reset() {
        BaseNode node = this.node;
        Owner region = node.rangeMarker.getOwner();
        Owner tryStart = node.tryStartMarker.getOwner();
        Owner tryEnd = node.tryEndMarker.getOwner();
        Owner label = node.labelMarker.getOwner();
        if (region == null || tryStart == null || tryEnd == null || label == null) {
            return;
        }
        int start = region.getAddress();
        int ini = tryStart.getAddress();
        tryEnd.getAddress();
        int pos = label.getAddress();
        int ini2 = tryStart.getAddress();
        // The start becomes the try-start owner's address, the label the label owner's, and the
        // length the region owner's address minus the try-start one; e.g. 12 and 40 give start 12,
        // length 28, end 40.
        RawItem value = (RawItem) node.getComponent(RawItem.class);
        if (value != null) {
            TreeNode.writeInt(0, value.getBlock().data, ini2);
        }
        node.getLabel().setValue(pos);
        int end2 = start - ini;
        RawItem value2 = (RawItem) node.getComponent(RawItem.class);
        if (value2 != null) {
            TreeNode.writeUnsignedShort(4, value2.getBlock().data, end2);
        }
    }

    @Override
    public final int getKindId() {
        return 3;
    }

    @Override
    public final boolean sameAs(Element other) {
        if (other == this) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!RegionMarker.class.equals(other.getClass())) {
            return false;
        }
        RegionMarker that = (RegionMarker) other;
        // Only the same node matches; equal positions are not enough here.
        return this.node == that.node;
    }

    /**
     * Layout: "." and keyword, the definition text when present, then "{start .. end} label".
     */
    @Override
    public final String describe() {
        StringBuilder sb = new StringBuilder(".");
        BaseNode node = this.node;
        sb.append(node.getRule().keyword);
        sb.append(' ');
        TypeItem definition = node.getDefinition();
        if (definition != null) {
            sb.append(definition.getText());
            sb.append(' ');
        }
        return sb.append("{").append(node.tryStartMarker.describe()).append(" .. ").append(node.tryEndMarker.describe()).append("} ").append(node.labelMarker.describe()).toString();
    }

    @Override
    public final void writeTo(Output out) {
        BaseNode node = this.node;
        node.getRule().emitTo(out);
        TypeItem definition = node.getDefinition();
        if (definition != null) {
            definition.printTo(out);
            out.appendChar(' ');
        }
        out.appendRange("{", 0, 1);
        out.append(node.tryStartMarker.describe());
        out.appendRange(" .. ", 0, 4);
        out.append(node.tryEndMarker.describe());
        out.appendRange("} ", 0, 2);
        out.append(node.labelMarker.describe());
    }

    @Override
    public final String toString() {
        return describe();
    }

    public RegionMarker(BaseNode node) {
        super(node);
    }
}
