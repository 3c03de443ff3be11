/*
 * An operand instruction with no operand. The count is always 0, setOperand does nothing, and only
 * the opcode name is written as its operands.
 */
package bytecode.nodes;

import app.codec2.Instruction;
import app.parser.Output;
import java.io.IOException;

public class SimpleOp extends OperandInsn {
    public SimpleOp(int position, Opcode op) {
        super(position, op);
    }

    @Override
    public final void accept(Instruction visitor) throws IOException {
        visitInstruction(visitor);
    }

    @Override
    public final int getOperandCount() {
        return 0;
    }

    @Override
    public void emitOperands(Output out) {
        out.writeString(opcode.name);
    }

    @Override
    public final void setOperand(int value) {
    }
}
