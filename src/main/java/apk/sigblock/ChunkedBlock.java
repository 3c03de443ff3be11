/*
 * Reads and resizes a node whose contents sit behind a length, in one of two layouts fixed by the
 * constructor: a 4- or 8-byte size field then the contents, or a box header then contents and a
 * footer. onEvent reads the length, lets the children read a slice of that size and advances past
 * it, while onPostUpdate writes the current length back after edits.
 */
package apk.sigblock;

import app.arsc.GrowableChildNode;
import app.arsc.SingleChildNode;
import app.container.box.Box;
import app.container.box.EmptyBox;
import app.tree.TreeNode;
import fields.IntField;
import fields.LongField;
import fields.NumericField;
import java.io.IOException;
import lombok.SneakyThrows;
import reader.ChunkReader;

/**
 * Base class for chunked elements with size field.
 */
public abstract class ChunkedBlock extends GrowableChildNode {
    /** 0: size-prefixed contents, 1: box header followed by a footer. */
    public final int variant;
    public final TreeNode size;

    public abstract void finishChunk();

    /**
     * Variant 0 reserves one child slot beyond size for the size field, which becomes child 0.
     */
    public ChunkedBlock(int size, boolean padding) {
        super(size + 1);
        this.variant = 0;
        this.size = padding ? new LongField() : new IntField(4, 0);
        appendChild(this.size);
    }

    /**
     * Variant 1 uses two extra slots, holding the box as child 0 and a footer node as child 1.
     */
    public ChunkedBlock(Box box, int size) {
        super(size + 2);
        this.variant = 1;
        this.size = box;
        var footer = new SingleChildNode();
        appendChild(box);
        appendChild(footer);
    }

    @SneakyThrows
    public void validateChunk(EmptyBox box) {
        var type = box.getKind();
        if (type == 0 || type == 1) {
            throw new IOException("Invalid chunk: " + box);
        }
    }

    public long readSize() {
        var value = (NumericField) size;
        return value instanceof LongField lf ? lf.value : ((IntField) value).get();
    }

    public void onSize(int size) {
    }

    public void onChunkEnd() {
    }

    public void readEntries(ChunkReader reader) {
        // Calls the parent's reading directly, skipping this class's size or box handling.
        super.onEvent(reader);
    }

    @Override
    public final void onPostUpdate() {
        switch (variant) {
            case 0 -> {
                var numericSize = (NumericField) size;
                // The stored size excludes the size field itself, so a 20-byte block with a 4-byte
                // IntField stores 16.
                long v = getLength() - numericSize.getLength();
                if (numericSize instanceof LongField longField) {
                    // The long is rewritten into bytes 0 to 7 of its buffer only when it changed.
                    if (v != longField.value) {
                        longField.value = v;
                        TreeNode.writeLong(0, v, longField.buffer);
                    }
                } else {
                    ((IntField) numericSize).setValue((int) v);
                }
            }
            default -> {
                var box = (Box) size;
                // Keeps the low 16 bits of the box length, so 70000 becomes 4464.
                int v = (short) box.getLength() & 0xFFFF;
                box.countField.setValue(v);
                if (box.parent != null) {
                    int l = box.parent.getLength();
                    box.lengthField.setValue(l);
                }
                finishChunk();
            }
        }
    }

    @Override
    public void onEvent(ChunkReader reader) {
        switch (variant) {
            case 0 -> {
                if (!reader.hasRemaining()) {
                    return;
                }
                var numericSize = (NumericField) size;
                numericSize.dispatchEvent(reader);

                int length = (int) readSize();
                // A zero or negative length still reports onSize(0) but reads no contents.
                if (length <= 0) {
                    onSize(0);
                    return;
                }

                onSize(length);

                // Each child except the size field reads the same slice in child order, and the
                // outer reader then skips the full length regardless of how much they used.
                var chunk = reader.slice(length);
                for (var child : children) {
                    if (child != numericSize) {
                        child.dispatchEvent(chunk);
                    }
                }
                reader.advance(length);
            }
            default -> {
                var emptyBox = EmptyBox.read(reader);
                validateChunk(emptyBox);

                var chunk = reader.slice(emptyBox.header.size);
                super.onEvent(chunk);
                reader.advance(emptyBox.header.size);
                chunk.close();

                onChunkEnd();
            }
        }
    }

    @Override
    public String toString() {
        return switch (variant) {
            case 0 -> "size=" + (NumericField) size;
            default -> getClass().getSimpleName() + ": " + (Box) size;
        };
    }
}
