/*
 * Models a ranged code region whose start and covered length sit in a RawItem component's byte
 * block and whose label is a Uleb128Codec child. Four markers wrap that state: try start reads and
 * writes the start, try end and region read the end and write the length, and the label marker
 * reads and writes the label. Equality and hashing use start, end, label value and a subclass
 * hook, so keyed subclasses also compare their keys.
 */
package bytecode.nodes;

import app.codec2.Instruction;
import app.codec2.InstructionList;
import app.codec2.RangeSequence;
import app.codec2.RangeValue;
import app.items.TypeItem;
import app.iterators.ArrayFilterIterator;
import app.iterators.CollectionUtils;
import app.iterators.EmptyIterator;
import app.iterators.FastList;
import app.iterators.ListIndexIterator;
import app.iterators.MappingIterator;
import app.model.ComponentHost;
import app.parser.Grammar;
import app.parser.Output;
import app.parser.Rule;
import app.tree.TreeNode;
import app.varint.Uleb128Codec;
import java.util.Iterator;
import signature.TypeDescriptor;

public abstract class BaseNode extends ComponentHost implements Grammar, Iterable<Element>, PartProvider {

    public final Uleb128Codec label;
    public final TryStartMarker tryStartMarker;
    public final TryEndMarker tryEndMarker;
    public final RegionMarker rangeMarker;
    public final LabelMarker labelMarker;
    /**
     * Fixed order used by iteration: try start, try end, region, label.
     */
    public final DescribedElement[] parts;

    @Override
    public final Iterator<Element> iterator() {
        return ArrayFilterIterator.arrayIterator(this.parts);
    }

    @Override
    public final void emit(Output out) {
    }

    @Override
    public final Iterator<Element> iterateParts() {
        return iterator();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BaseNode that = (BaseNode) o;
        // Both nodes must return a non-null label from getLabel(), since its value is read
        // directly.
        return this.getStart() == that.getStart() && this.getEnd() == that.getEnd() && this.getLabel().value == that.getLabel().value && this.matchesExtra(that);
    }

    @Override
    public final int hashCode() {
        // Example: start 4, end 10, label 2 and keyHash 0 give (4+31)*31+10 = 1095, then
        // 31*(31*1095+2) = 1052357.
        int result = this.getStart();
        result = 31 * (result + 31) + this.getEnd();
        result = 31 * (31 * result + this.getLabel().value);
        return result + this.keyHash();
    }

    /**
     * Takes every position from the debug range; the region marker gets the code offset of the
     * first Instruction after the enclosing RangeSequence in its InstructionList, or -1 when there
     * is no such instruction.
     */
    public void applyDebugInfo(RangeValue info) {
        RangeSequence rangeSeq = (RangeSequence) info.findParent(RangeSequence.class);
        int address = -1;
        if (rangeSeq != null) {
            InstructionList owner = (InstructionList) rangeSeq.findParent(InstructionList.class);
            if (owner != null) {
                int startIndex = owner.indexOf(rangeSeq) + 1;
                FastList<Object> items = owner.items;
                int remaining = items.size() - startIndex;
                // Only the items after the sequence are scanned; if the sequence is last,
                // iteration is empty and the address stays -1.
                Iterator<Object> raw = remaining > 0 && items.size() != 0
                    ? new ListIndexIterator(items, startIndex, remaining)
                    : EmptyIterator.INSTANCE;
                Iterator filtered = MappingIterator.filterInstances(raw, Instruction.class);
                Instruction firstInstruction = (Instruction) CollectionUtils.firstOrNull(filtered);
                if (firstInstruction != null) {
                    address = firstInstruction.codeOffset;
                }
            }
        }
        this.rangeMarker.setPosition2(address);
        int startPos = info.start.toAddress();
        // The start is written before the try-end length because that length is measured from
        // getStart(); the try-end write replaces the length stored by the region marker just
        // above.
        this.tryStartMarker.setPosition2(startPos);
        int endPos = info.end.toAddress();
        this.tryEndMarker.setPosition2(endPos);
        int labelPos = info.suffix.toAddress();
        this.labelMarker.setPosition2(labelPos);
    }

    /**
     * Example: start 16 and a stored length of 6 give 22; with no RawItem both parts are 0.
     */
    public final int getEnd() {
        int start = getStart();
        RawItem value = (RawItem) getComponent(RawItem.class);
        int length = 0;
        if (value != null) {
            // The covered length sits at offset 4 of the raw record.
            length = TreeNode.readUnsignedShort(4, value.getBlock().data);
        }
        return start + length;
    }

    public Uleb128Codec getLabel() {
        return this.label;
    }

    /**
     * Null here; KeyedNode returns the key held in its cell.
     */
    public TypeDescriptor getKey() {
        return null;
    }

    public final int getStart() {
        int start = 0;
        RawItem value = (RawItem) getComponent(RawItem.class);
        if (value != null) {
            // The start address sits at offset 0 of the raw record.
            start = TreeNode.readInt(0, value.getBlock().data);
        }
        return start;
    }

    public abstract TypeItem getDefinition();

    @Override
    public abstract Rule getRule();

    /**
     * keyHash and matchesExtra let subclasses add identity beyond range and label, and must agree
     * so equal nodes hash alike.
     */
    public int keyHash() {
        return 0;
    }

    public boolean matchesExtra(BaseNode other) {
        return true;
    }

    public boolean isRoot() {
        return this.parent == null;
    }

    @Override
    public final String toString() {
        return this.rangeMarker.describe();
    }

    /**
     * Gives extraLabelIndex+1 child slots and puts a fresh label in the last; KeyedNode passes 1,
     * so its cell takes slot 0 and the label slot 1.
     */
    public BaseNode(int extraLabelIndex) {
        this(extraLabelIndex + 1, new Uleb128Codec(false), extraLabelIndex);
    }

    /**
     * No child slots and no label, so getLabel() returns null unless a subclass overrides it, as
     * DelegatingNode does.
     */
    public BaseNode() {
        this(0, null, 0);
    }

    public BaseNode(int size, Uleb128Codec label, int labelIndex) {
        super(size);
        this.label = label;
        if (label != null) {
            setChild(labelIndex, label);
        }
        // The markers are built after the label is placed, each bound to this node.
        this.tryStartMarker = new TryStartMarker(this);
        this.tryEndMarker = new TryEndMarker(this);
        this.rangeMarker = new RegionMarker(this);
        this.labelMarker = new LabelMarker(this);
        this.parts = new DescribedElement[]{
            this.tryStartMarker,
            this.tryEndMarker,
            this.rangeMarker,
            this.labelMarker
        };
    }
}
