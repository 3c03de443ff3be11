/*
 * A positioned sequence that records the size given by the last chunk event in maxSize, and prints
 * itself as its item count followed by its items.
 */
package bytecode.nodes;

import app.tree.ChildContainer;
import app.varint.PositionedSequence;
import chunks.ChunkReader;
import exec.ExecutorHolder;
import fields.RenderSource;
import text.Strings;

public final class SizedBlock extends PositionedSequence {
    public int maxSize;

    public static final ExecutorHolder POOL = new ExecutorHolder(1);

    public SizedBlock(RenderSource decoder, ChildContainer factory) {
        super(decoder, factory);
    }

    @Override
    public void onEvent(ChunkReader state) {
        // The superclass handles the event before maxSize takes the reader's size.
        super.onEvent(state);
        maxSize = state.size;
    }

    @Override
    public String toString() {
        return "size = " + items.size() + "[" + Strings.joinWith(items.iterator(), ", ") + "]";
    }
}
