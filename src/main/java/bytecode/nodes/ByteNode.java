/*
 * Base for instructions with exactly one register slot, held as a full byte at data position 1
 * with an 8-bit mask. The operand goes through the inherited byte-offset accessors. Subclasses
 * cannot change these accessors because all of them are final.
 */
package bytecode.nodes;

public abstract class ByteNode extends OperandInsn implements SlotAccessor {
    public ByteNode(int x, Opcode opcode) {
        super(x, opcode);
    }

    @Override
    public final int getSlotCount() {
        return 1;
    }

    @Override
    public final int getOperandCount() {
        return readByteOffset();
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
    public final int readSlot(int index) {
        return data.readByte(1);
    }

    @Override
    public final void setSlotIndex(int value) {

    }

    @Override
    public final int getSlotMask(int index) {
        return 255;
    }
}
