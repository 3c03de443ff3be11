/*
 * A register instruction with a width of 1, since it is built with variant 0, and no operand. kind
 * 0 has one 8-bit slot at byte 1 and prints as the opcode name followed by that slot. Other kinds
 * have two 4-bit slots, read and written through slotAt and writeSlotAt starting at index 2.
 */
package bytecode.nodes;

import app.parser.Output;
import java.io.IOException;

public final class SlotOp extends OperandInsn implements SlotAccessor {

    public final int kind;

    public SlotOp(int kind, Opcode op) {
        this.kind = kind;
        super(0, op);
    }

    // unused no-op stubs
    private void noOpEmit(Output out) {
    }

    private void noOpIndex(int value) {
    }

    private void noOpOperand(int value) {
    }

    private void noOpSlot(int value) {
    }

    private void noOpValue(int value) {
    }

    @Override
    public int getSlotCount() {
        switch (kind) {
            case 0 -> {
                return 1;
            }
            default -> {
                return 2;
            }
        }
    }

    /**
     * kind 0 ignores the index and reads byte 1. For other kinds, slot i maps to slotAt(i + 2), so
     * slot 1 is slotAt(3).
     */
    @Override
    public int readSlot(int index) {
        switch (kind) {
            case 0 -> {
                return reader.readByteAt(1);
            }
            default -> {
                return slotAt(index + 2);
            }
        }
    }

    @Override
    public void setSlotIndex(int value) {
        int current = kind;
    }

    @Override
    public void setSlot(int index, int value) {
        switch (kind) {
            case 0 -> {
                writeByteAt(1, value);
            }
            default -> {
                writeSlotAt(index + 2, value);
            }
        }
    }

    /**
     * kind 0 slots hold 8 bits (0xFF); the others hold 4 bits (0xF), so values range from 0 to 15.
     */
    @Override
    public int getSlotMask(int index) {
        switch (kind) {
            case 0 -> {
                return 0xFF;
            }
            default -> {
                return 0xF;
            }
        }
    }

    /**
     * Every kind reports zero operands, and setOperand stores nothing.
     */
    @Override
    public int getOperandCount() {
        switch (kind) {
            case 0 -> {
                return 0;
            }
            default -> {
                return 0;
            }
        }
    }

    @Override
    public void setOperand(int value) {
        int current = kind;
    }

    @Override
    public void emitOperands(Output out) throws IOException {
        switch (kind) {
            case 0 -> {
                out.writeString(opcode.name);
                out.writeChar(' ');
                getSlotOperand().emit(out);
            }
            default -> {
                super.emitOperands(out);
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
