/*
 * Reads a 4-byte id into its header field and, when that field changes, replaces the single scheme
 * child with a node built for the matching BlockType. findBlockType maps the id to a known type or
 * a fresh placeholder, and toString prints the type followed by the current child.
 */
package apk.sigblock;

import N3.DelegatingWrapper;
import O3.BlockNode;
import T3.TreeNode;
import X3.GrowableChildNode;
import X3.SingleChildNode;
import Z3.ChangeListener;
import a4.IntField;

public final class SigBlockContainer extends ChunkedBlock implements ChangeListener {
    public final IntField headerBlock;
    public final SingleChildNode schemeBlock;

    public SigBlockContainer() {
        super(2, true);
        this.headerBlock = new IntField(4, 0);
        this.schemeBlock = new SingleChildNode();
        addChild(this.headerBlock);
        addChild(this.schemeBlock);
        // onChange below acts only when the changed node is this header field.
        this.headerBlock.owner = this;
    }

    /**
     * Linear search of BlockType.ALL by id; an unknown id yields a new BlockType(null, id, 99), so
     * the result is never null.
     */
    public final BlockType findBlockType() {
        int typeId = this.headerBlock.value;
        for (BlockType blockType : BlockType.ALL) {
            if (typeId == blockType.id) {
                return blockType;
            }
        }
        return new BlockType(null, typeId, 99);
    }

    @Override
    public final void onChange(TreeNode node) {
        GrowableChildNode pairEntry;
        if (node == this.headerBlock) {
            BlockType type = findBlockType();
            // Types are compared by identity, so a placeholder built by findBlockType matches no
            // named branch and falls through to the generic PaddingEntry(type).
            if (type == BlockType.NODE_BLOCK) {
                pairEntry = new BlockNode(type);
                pairEntry.addChild(new ConditionRow(false, 1));
            } else if (type == BlockType.FIRST_WRAPPED) {
                pairEntry = new DelegatingWrapper(type);
            } else if (type == BlockType.SECOND_WRAPPED) {
                pairEntry = new DelegatingWrapper(type);
            } else if (type == BlockType.THIRD_WRAPPED) {
                pairEntry = new DelegatingWrapper(type);
            } else if (type == BlockType.FOURTH_WRAPPED) {
                pairEntry = new DelegatingWrapper(type);
            } else if (type == BlockType.PADDING) {
                // PADDING gets the mode-1 constructor; any other unmatched type keeps its own type
                // inside a mode-0 PaddingEntry.
                pairEntry = new PaddingEntry();
            } else {
                pairEntry = new PaddingEntry(type);
            }
            this.schemeBlock.setChild(pairEntry);
        }
    }

    @Override
    public final String toString() {
        return findBlockType() + ", scheme: " + ((SigBlockEntry) this.schemeBlock.child);
    }
}
