/*
 * Instruction type for SimpleInstruction variant 7, which builds LdcOp(1) nodes with INDEXED
 * values; only the layout changes, from REGISTER to ARRAY.
 */
package bytecode.nodes;

import app.isa.OperandLayout;
import app.isa.ValueCategory;

public final class ArrayInstruction extends SimpleInstruction {

    public ArrayInstruction(int opcode) {
        super(opcode, false, 7);
    }

    @Override
    public final ValueCategory getCategory() {
        return ValueCategory.INDEXED;
    }

    @Override
    public final OperandLayout getLayout() {
        return OperandLayout.ARRAY;
    }
}
