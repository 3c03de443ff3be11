/*
 * Base for branch-style instructions whose target is a byte-sized offset relative to the
 * instruction's address and that hold a single 8-bit register slot at byte 1. Subclasses supply
 * only the label suffix. describe combines that suffix with the absolute target computed by
 * getOffset, and printTo and writeLabel both print that text. Comparison, matching and validation
 * are delegated to ComposeNodeSetter.
 */
package bytecode.nodes;

import app.parser.Output;
import app.text.Labels;
import velnonor.ComposeNodeSetter;

public abstract class LabelNode extends OperandInsn implements SlotAccessor, DescribedElement {
    public LabelNode(int x, Opcode opcode) {
        super(x, opcode);
    }

    @Override
    public final int getOffset() {
        return readByteOffset() + getAddress();
    }

    @Override
    public final int getOperandCount() {
        return readByteOffset();
    }

    @Override
    public final int getSlotCount() {
        return 1;
    }

    @Override
    public final int readSlot(int index) {
        return data.readByte(1);
    }

    @Override
    public final void writeSlot(int index, int value) {
        writeByte(1, value);
    }

    @Override
    public final void setOperand(int index) {
        writeByteOffset(index);
    }

    @Override
    public final int getType() {
        return 0;
    }

    @Override
    public final int getKind() {
        return 5;
    }

    @Override
    public void setOffset(int value) {
        writeByteOffset(value - getAddress());
    }

    @Override
    public final int compareOp(Element other) {
        return ComposeNodeSetter.compare(this, other);
    }

    @Override
    public final boolean matchesOp(Element other) {
        return ComposeNodeSetter.matches(this, other);
    }

    @Override
    public final void validate() {
        ComposeNodeSetter.validate(this);
    }

    @Override
    public final void printTo(Output output) {
        output.print(opcode.name);
        output.printChar(' ');
        getRegisters().writeTo(output);
        output.printRange(", ", 0, 2);
        output.print(this.describe());
    }

    @Override
    public final void writeLabel(Output output) {
        output.print(describe());
    }

    @Override
    public final String describe() {
        String prefix = this.getLabelSuffix();
        int offset = this.getOffset();
        return Labels.format(offset, prefix);
    }

    /**
     * Supplies the text Labels.format combines with the target offset to name the branch label.
     */
    public abstract String getLabelSuffix();

    @Override
    public final void setSlotIndex(int value) {

    }

    @Override
    public final int getSlotMask(int index) {
        return 255;
    }
}
