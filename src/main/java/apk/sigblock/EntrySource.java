/*
 * Chooses what EntryContainer builds for each entry: variant 0 yields a DataEntry, and any other
 * variant a CompressionBlock holding a ChecksumBlock and a ChunkedEntries of SizedBlocks, created
 * fresh on every call.
 */
package apk.sigblock;

import app.arsc.GrowableChildNode;
import app.tree.TreeNode;
import blocks.ChecksumBlock;
import blocks.CompressionBlock;

/**
 * Entry container whose child type depends on the variant.
 */
public final class EntrySource extends EntryContainer {
    public final int variant;

    public EntrySource(boolean zip64, int variant) {
        // zip64 selects an 8-byte rather than a 4-byte size field.
        super(zip64);
        this.variant = variant;
    }

    @Override
    public TreeNode getNode() {
        return switch (variant) {
            case 0 -> new DataEntry();
            default -> {
                GrowableChildNode node = new CompressionBlock(2, false);
                var checksum = new ChecksumBlock();

                var chunked = new ChunkedEntries(null, 0);
                node.appendChild(checksum);
                node.appendChild(chunked);
                yield node;
            }
        };
    }

}
