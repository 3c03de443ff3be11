/*
 * Instruction type for SimpleInstruction variant 4, building LocalOp(0) nodes, with layout BRANCH
 * in place of LITERAL.
 */
package bytecode.nodes;

import app.isa.OperandLayout;

public final class RefInstruction extends SimpleInstruction {

    public RefInstruction(int opcode) {
        super(opcode, false, 4);
    }

    @Override
    public final OperandLayout getLayout() {
        return OperandLayout.BRANCH;
    }
}
