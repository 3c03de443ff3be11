/*
 * Parses a size-prefixed region into a list of entries followed by a footer, with subclasses
 * supplying each new entry through getNode. After edits, onPostUpdate recomputes the size from the
 * node's length.
 */
package apk.sigblock;

import app.arsc.CompositeNode;
import app.arsc.FixedChildNode;
import app.arsc.SingleChildNode;
import app.tree.ChildProvider;
import app.tree.TreeNode;
import fields.IntField;
import fields.LongField;
import fields.NumericField;
import java.util.Iterator;
import reader.ChunkReader;

/**
 * Pseudo-composite element with chunked contents.
 */
public abstract class EntryContainer extends FixedChildNode implements ChildProvider, Iterable {
    public final NumericField sizeValue;
    public final CompositeNode entries;
    public final SingleChildNode footer;

    public EntryContainer(boolean flag) {
        super(3);
        // The flag picks an 8-byte LongField or a 4-byte IntField for the size.
        this.sizeValue = flag ? new LongField() : new IntField(4, 0);
        this.entries = new CompositeNode(null);
        this.footer = new SingleChildNode();

        setChild(0, sizeValue);
        setChild(1, entries);
        setChild(2, footer);
    }

    @Override
    public void onPostUpdate() {
        // The size excludes its own field, so an 8-byte LongField on a 100-byte node stores 92.
        long length = getLength() - sizeValue.getLength();
        if (sizeValue instanceof LongField longField) {
            if (length != longField.value) {
                longField.value = length;
                TreeNode.writeLong(0, length, longField.buffer);
            }
        } else {
            ((IntField) sizeValue).setValue((int) length);
        }
    }

    @Override
    public final Iterator iterator() {
        return entries.children.iterator();
    }

    @Override
    public final void onEvent(ChunkReader reader) {
        if (!reader.hasRemaining()) {
            return;
        }
        sizeValue.dispatchEvent(reader);

        int length = (int) (sizeValue instanceof LongField longField ?
                longField.value : ((IntField) sizeValue).get());
        if (length <= 0) {
            return;
        }

        var chunk = reader.slice(length);
        // Entries stop once the slice has no more than the footer's current length plus 4 bytes
        // left, which with an empty footer is 4 bytes.
        int footerSize = footer.getLength() + 4;
        while (chunk.available() > footerSize) {
            int dataPos = chunk.position;

            var entry = getNode();
            // The entry is appended before it reads, so an entry that consumes nothing is still
            // kept, and the loop then stops.
            entries.append(entry);

            entry.dispatchEvent(chunk);

            if (dataPos == chunk.position)
                break;
        }
        footer.dispatchEvent(chunk);
        reader.advance(length);
    }

    @Override
    public final String toString() {
        return "size=" + sizeValue + ", count=" + entries.children.size();
    }

}
