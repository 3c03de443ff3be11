/*
 * Instruction type for SimpleInstruction variant 12, building LocalOp(1) nodes, with layout INVOKE
 * in place of REGISTER_PAIR.
 */
package bytecode.nodes;

import app.isa.OperandLayout;

public final class InvokeInstruction extends SimpleInstruction {

    public InvokeInstruction(int opcode) {
        super(opcode, false, 12);
    }

    @Override
    public final OperandLayout getLayout() {
        return OperandLayout.INVOKE;
    }
}
