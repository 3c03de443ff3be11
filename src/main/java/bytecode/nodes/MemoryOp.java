/*
 * An instruction whose operand is the 16-bit value at byte 2. The top two bits of byte 1 decide
 * which DEX section that operand indexes.
 */
package bytecode.nodes;

import app.solitaire.DexSectionType;

public final class MemoryOp extends OperandInsn {

    public MemoryOp(int position, Opcode op) {
        // The first argument is passed on as the OperandInsn variant, which sets the width.
        super(position, op);
    }

    @Override
    public int getOperandCount() {
        return reader.readShortAt(2);
    }

    @Override
    public void setOperand(int value) {
        writeShortAt(2, value);
    }

    /**
     * The shift and mask keep bits 7 and 6 whether readByteAt returns a signed or an unsigned
     * byte. Example: 0x80 (or -128) gives 2, which means METHOD.
     */
    @Override
    public DexSectionType getFieldType() {
        int bits = reader.readByteAt(1);
        bits >>= 6;
        bits &= 0x3;
        switch (bits) {
            case 0x00 -> {
                return DexSectionType.STRING;
            }
            case 0x01 -> {
                return DexSectionType.TYPE;
            }
            case 0x02 -> {
                return DexSectionType.METHOD;
            }
            case 0x03 -> {
                return DexSectionType.PROTO;
            }
            case 0x04 -> {
                return DexSectionType.FIELD;
            }
            case 0x05 -> {
                return DexSectionType.CALL_SITE;
            }
            case 0x06 -> {
                return DexSectionType.METHOD_HANDLE;
            }
            default -> {
                return null;
            }
        }
    }
}
