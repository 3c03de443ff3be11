/*
 * A local-variable instruction that exposes its operand bytes as slots. kind 0 has a single slot
 * at byte 1 and its own 16-bit operand at byte 2. Every other kind has three slots and uses
 * OperandInsn for its operand.
 */
package bytecode.nodes;

import app.parser.Output;
import java.io.IOException;

public class LocalOp extends OperandInsn implements SlotAccessor {

    /**
     * Only 0 and 1 are tested for, so any value other than 0 behaves like the three-slot form.
     */
    public final int kind;

    public LocalOp(int kind, Opcode op) {
        this.kind = kind;
        // Variant 1 gives the instruction a width of 2, and makes get() return the operand value.
        super(1, op);
    }

    // unused no-op stubs
    private void noOpEmit(Output out) {
    }

    private void noOpIndex(int value) {
    }

    private void noOpOperand(int value) {
    }

    @Override
    public final int getSlotCount() {
        switch (kind) {
            case 0 -> {
                return 1;
            }
            default -> {
                return 3;
            }
        }
    }

    @Override
    public final void setSlotIndex(int value) {
        int current = kind;
    }

    /**
     * kind 0 ignores the index and always reads byte 1. For other kinds, slot i is at byte i+1, so
     * index 2 reads byte 3.
     */
    @Override
    public final int readSlot(int index) {
        switch (kind) {
            case 0 -> {
                return reader.readByteAt(1);
            }
            default -> {
                return reader.readByteAt(index + 1);
            }
        }
    }

    @Override
    public final void setSlot(int index, int value) {
        switch (kind) {
            case 0 -> {
                writeByteAt(1, value);
            }
            default -> {
                writeByteAt(index + 1, value);
            }
        }
    }

    /**
     * The mask is 0xFF for every kind, so each slot holds 8 bits.
     */
    @Override
    public final int getSlotMask(int index) {
        switch (kind) {
            case 0 -> {
                return 0xFF;
            }
            default -> {
                return 0xFF;
            }
        }
    }

    /**
     * For kind 0, the operand is the 16-bit value at byte 2. setOperand writes to the same place.
     */
    @Override
    public int getOperandCount() {
        switch (kind) {
            case 0 -> {
                return reader.readShortAt(2);
            }
            default -> {
                return super.getOperandCount();
            }
        }
    }

    @Override
    public void setOperand(int value) {
        switch (kind) {
            case 0 -> {
                writeShortAt(2, value);
            }
            default -> {
                super.setOperand(value);
            }
        }
    }

    /**
     * kind 1 writes no details; every other kind uses the superclass's output.
     */
    @Override
    public void emitDetails(Output out) throws IOException {
        switch (kind) {
            case 1 -> {
            }
            default -> {
                super.emitDetails(out);
            }
        }
    }
}
