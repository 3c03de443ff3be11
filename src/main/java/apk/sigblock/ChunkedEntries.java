/*
 * Fills itself with SizedBlock children read back to back until the reader is exhausted, and each
 * block is read before it is appended. Any variant other than 0 reads nothing.
 */
package apk.sigblock;

import app.arsc.CompositeNode;
import app.tree.ChildContainer;
import reader.ChunkReader;

public final class ChunkedEntries extends CompositeNode {
    public final int variant;

    public ChunkedEntries(ChildContainer slot, int variant) {
        super(slot);
        this.variant = variant;
    }

    @Override
    public void onEvent(ChunkReader reader) {
        switch (variant) {
            case 0 -> {
                while (reader.hasRemaining()) {
                    var entry = new SizedBlock();
                    entry.dispatchEvent(reader);
                    append(entry);
                }
            }
            default -> {
            }
        }
    }

}
