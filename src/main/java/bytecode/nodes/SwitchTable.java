/*
 * The ordered list of SwitchCase children for one switch table. Each case reaches the shared NopOp
 * through table. emit writes every case in order, and iterateParts exposes the same items.
 */
package bytecode.nodes;

import app.parser.Emitter;
import app.parser.Output;
import app.varint.PositionedSequence;
import exec.ExecutorHolder;
import fields.FixedField;
import java.util.Iterator;

public final class SwitchTable extends PositionedSequence implements Emitter, PartProvider {

    public static final ExecutorHolder POOL = new ExecutorHolder(4);

    public final NopOp table;

    /**
     * size is handed to the superclass together with the shared POOL.
     */
    public SwitchTable(NopOp table, FixedField size) {
        super(size, POOL);
        this.table = table;
    }

    @Override
    public Iterator iterateParts() {
        return items.iterator();
    }

    @Override
    public void emit(Output out) {
        // Every child is cast to SwitchCase, so only SwitchCase nodes may be added.
        for (int count = items.size(), i = 0; i < count; i++) {
            SwitchCase entry = (SwitchCase) childAt(i);
            entry.emit(out);
        }
    }
}
