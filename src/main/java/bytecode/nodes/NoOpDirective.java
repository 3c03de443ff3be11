/*
 * Operand that takes no space: it writes nothing, has size and alignment 0 and reports itself as a
 * no-op.
 */
package bytecode.nodes;

import app.parser.Output;

public final class NoOpDirective extends OperandBase {

    @Override
    public final void writeBody(Output out) {
    }

    @Override
    public final int getSize() {
        return 0;
    }

    @Override
    public final int getAlignment() {
        return 0;
    }

    @Override
    public final boolean isNoop() {
        return true;
    }
}
