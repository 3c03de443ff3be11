/*
 * The base class for instructions that have a 16-bit operand at byte 2. The final variant number
 * chosen at construction sets the width and how get and set behave.
 */
package bytecode.nodes;

public abstract class OperandInsn extends OperandNode {

    /**
     * Variants 0, 1 and 2 give widths 1, 2 and 3, and any other value gives width 4. Variant 1
     * makes get return the operand, and variant 2 makes set write the raw value.
     */
    public final int variant;

    public OperandInsn(int variant, Opcode op) {
        this.variant = variant;
        super(op);
    }

    @Override
    public int get() {
        switch (variant) {
            case 1 -> {
                return getOperandCount();
            }
            default -> {
                return super.get();
            }
        }
    }

    @Override
    public int getWidth() {
        switch (variant) {
            case 0 -> {
                return 1;
            }
            case 1 -> {
                return 2;
            }
            case 2 -> {
                return 3;
            }
            default -> {
                return 4;
            }
        }
    }

    @Override
    public void set(int value) {
        switch (variant) {
            case 2 -> {
                setRawValue(value);
            }
            default -> {
                super.set(value);
            }
        }
    }

    /**
     * Both branches read the same 16-bit field at byte 2, so the variant does not change where the
     * operand lives.
     */
    @Override
    public int getOperandCount() {
        switch (variant) {
            case 1 -> {
                return reader.readShortAt(2);
            }
            default -> {
                return reader.readShortAt(2);
            }
        }
    }

    @Override
    public void setOperand(int value) {
        switch (variant) {
            case 1 -> {
                writeShortAt(2, value);
            }
            default -> {
                writeShortAt(2, value);
            }
        }
    }
}
