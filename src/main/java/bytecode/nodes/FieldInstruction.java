/*
 * Instruction type for SimpleInstruction variant 8, building LdcOp(2) nodes, with layout ARRAY in
 * place of REGISTER.
 */
package bytecode.nodes;

import app.isa.OperandLayout;

public final class FieldInstruction extends SimpleInstruction {

    public FieldInstruction(int opcode) {
        super(opcode, false, 8);
    }

    @Override
    public final OperandLayout getLayout() {
        return OperandLayout.ARRAY;
    }
}
