/*
 * Models an instruction whose branch target is stored as a 32-bit offset relative to the
 * instruction's own address, with 4-bit register slots. Register and offset accessors read and
 * write the instruction's unit data through inherited helpers. Comparison, matching and validation
 * are delegated to ComposeNodeSetter, and printing renders the target as a ":cond_" label.
 */
package bytecode.nodes;

import app.parser.Output;
import app.text.Labels;
import velnonor.ComposeNodeSetter;

public final class ArithOp extends ShadowShape implements DescribedElement {
    public ArithOp(int x, Opcode opcode) {
        super(x, opcode);
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int getKind() {
        return 5;
    }

    @Override
    public int getOffset() {
        // Converts the stored relative offset to an absolute target. For example, at address 10
        // with a stored value of 20, this returns 30.
        return getAddress() + readIntOffset();
    }

    @Override
    public void setOffset(int value) {
        // Stores the target relative to this instruction, the inverse of getOffset: target 30 at
        // address 10 writes 20 at position 2.
        writeInt(2, value - getAddress());
    }

    @Override
    public int getOperandCount() {
        return readIntOffset();
    }

    @Override
    public int readSlot(int x) {
        // Register slots start two units into the instruction data, so slot 0 is unit 2.
        return readUnit(x + 2);
    }

    @Override
    public int getSlotMask(int offset) {
        // Each slot holds a 4-bit register number (0 to 15), whatever the slot index.
        return 15;
    }

    @Override
    public void writeSlot(int x, int y) {
        writeUnit(x + 2, y);
    }

    @Override
    public int compareOp(Element other) {
        return ComposeNodeSetter.compare(this, other);
    }

    @Override
    public boolean matchesOp(Element other) {
        return ComposeNodeSetter.matches(this, other);
    }

    @Override
    public void validate() {
        ComposeNodeSetter.validate(this);
    }

    @Override
    public void printTo(Output output) {
        // The output is the opcode name, a space, the registers, then the label that describe
        // builds from the absolute target.
        output.print(opcode.name);
        output.printChar(' ');
        getRegisters().writeTo(output);
        output.printRange(", ", 0, 2);
        output.print(describe());
    }

    @Override
    public void writeLabel(Output output) {
        output.print(describe());
    }

    @Override
    public String describe() {
        return Labels.format(getOffset(), ":cond_");
    }

    @Override
    public void setOperand(int value) {
        // Writes the raw value at position 2 without subtracting the address, unlike setOffset.
        writeInt(2, value);
    }
}
