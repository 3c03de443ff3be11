/*
 * Instruction type for SimpleInstruction variant 1, building SlotOp(0) nodes, with layout LITERAL
 * in place of BRANCH.
 */
package bytecode.nodes;

import app.isa.OperandLayout;

public final class IntInstruction extends SimpleInstruction {

    public IntInstruction(int opcode) {
        super(opcode, false, 1);
    }

    @Override
    public final OperandLayout getLayout() {
        return OperandLayout.LITERAL;
    }
}
