/*
 * A component that holds a counted list of KeyedNode children plus an optional attributes entry. A
 * signed count in a header codec records how many children there are and whether the attributes
 * entry exists. emit reads this structure from a chunk at an offset found through the paired
 * TryCatchEntry, and updateSize writes the count back after changes. The children list and header
 * occupy component slots 0 and 1; the attributes entry is created on demand in slot 2. Iteration
 * and toString list the children first and the attributes entry last.
 */
package bytecode.nodes;

import app.arsc.CompositeNode;
import app.io.ChunkReader;
import app.iterators.ConcatIterator;
import app.iterators.EmptyIterator;
import app.iterators.FlatteningIterator;
import app.iterators.SingletonIterator;
import app.model.ComponentHost;
import app.tree.TreeNode;
import app.varint.Sleb128Codec;
import app.visit.NodeVisitor;
import j$.util.Objects;

import java.util.Iterator;

public class SequenceNode extends ComponentHost implements Iterable {
    /**
     * Created lazily by ensureAttributes; its presence flips the sign of the header count.
     */
    public PlaceholderNode attributes;
    public final CompositeNode children;
    /**
     * Cached by getWrapper once it has been looked up in the parent.
     */
    public TryCatchEntry wrapper;

    public final Sleb128Codec header;

    public final SizedBlock parent;

    /**
     * This form has no header, children or parent, so updateSize returns at once and emit cannot
     * be used.
     */
    public SequenceNode() {
        super(0);
        this.parent = null;
        this.header = null;
        this.children = null;
    }

    public SequenceNode asNode() {
        return this;
    }

    /**
     * Reserves three component slots: header, children and the lazily added attributes entry.
     */
    public SequenceNode(SizedBlock parent) {
        super(3);
        this.parent = parent;
        this.header = new Sleb128Codec(1, 1);
        this.children = new CompositeNode(null);

        children(0, header);
        children(1, children);
    }

    public PlaceholderNode getAttributes() {
        return this.attributes;
    }

    public CompositeNode getChildren() {
        return this.children;
    }

    public Iterator childIterator() {
        return this.children.children.iterator();
    }

    public final TryCatchEntry getWrapper() {
        // On first use, finds the entry at this node's index in the parent. It grows the parent to
        // index + 1 so the lookup stays in range, then links the entry back to this node through
        // its handler field.
        TryCatchEntry wrapper = this.wrapper;
        if (wrapper == null) {
            CompositeNode parent = getParent();
            int index = this.index;
            parent.growTo(index + 1);
            wrapper = (TryCatchEntry) parent.getChildAt2(index);
            this.wrapper = wrapper;
            wrapper.handler = this;
        }
        return wrapper;
    }

    public SizedBlock getParent() {
        return parent;
    }

    public final PlaceholderNode ensureAttributes() {
        PlaceholderNode attributes = this.getAttributes();
        if (attributes == null) {
            // Registered in component slot 2 so it is handled with the header and children.
            attributes = new PlaceholderNode(0);
            children(2, attributes);

            this.attributes = attributes;
        }
        return attributes;
    }

    @Override
    public void refreshSize() {
        updateSize();
    }

    public void copyFrom(SequenceNode source) {
        // Rebuilds the children as new KeyedNodes that copy each source key. It then copies the
        // attributes label if the source has one and refreshes the header so its count and sign
        // match the new contents.
        CompositeNode sourceChildren = source.getChildren();
        int count = sourceChildren.size();
        CompositeNode targetChildren = this.getChildren();
        targetChildren.trimTo(count);

        for (int i = 0; i < count; ++i) {
            KeyedNode sourceChild = (KeyedNode) sourceChildren.getChildAt2(i);
            KeyedNode child = new KeyedNode();

            targetChildren.append(child);
            child.copyKeyFrom(sourceChild);
        }

        if (source.getAttributes() != null) {
            BaseNode attributes = ensureAttributes();
            attributes.label.setValue(source.getAttributes().label.value);
        }

        updateSize();
    }

    public SequenceNode createWrapper() {
        return new SequenceWrapper(this);
    }

    public void updateSize() {
        if (header == null) {
            return;
        }

        // A negative count marks that the attributes entry is present.
        int count = this.children.children.size();
        // For example, three children with attributes store -3, and three without store 3.
        if (getAttributes() != null) {
            count = -count;
        }

        header.setValue(count);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }

        SequenceNode sequence = (SequenceNode) other;
        // Only the children and attributes take part; the header, parent and wrapper are ignored.
        if (Objects.equals(this.children, sequence.children) && Objects.equals(this.attributes, sequence.attributes)) {
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the children list hash and the attributes hash with factor 31. With neither
        // present, the result is 31 * 31 = 961.
        int result;

        CompositeNode children = this.children;
        if (children != null) {
            result = children.children.hashCode() + 961;
        } else {
            result = 31;
        }

        int withoutAttributes = result * 31;

        PlaceholderNode attributes = this.attributes;
        return attributes != null ? attributes.hashCode() + result * 961 : withoutAttributes;
    }

    @Override
    public final Iterator iterator() {
        Iterator empty = EmptyIterator.INSTANCE;
        PlaceholderNode attributes = this.getAttributes();
        if (attributes != null) {
            empty = SingletonIterator.of(attributes);
        }

        Iterator attrIterator = empty;
        Iterator childIterator = this.childIterator();
        ConcatIterator concat = new ConcatIterator(childIterator, attrIterator);
        return new FlatteningIterator(concat);
    }

    @Override
    public final void accept(NodeVisitor visitor) {
        if (visitor.stopped) {
            return;
        }

        // The visit stops when it reaches a wrapper created for this very node, so the traversal
        // does not continue into itself.
        TreeNode obj = (TreeNode) visitor.target;
        if (obj instanceof SequenceWrapper && ((SequenceWrapper) obj).sequence.asNode() == this) {
            visitor.stopped = true;
        } else {
            super.accept(visitor);
        }
    }

    @Override
    public void emit(ChunkReader chunk) {
        // Reads from the parent's maxSize base plus an unsigned short taken from the wrapper entry
        // at position 6. The order is the header first, then the children, then the attributes
        // entry when flagged.
        int start = chunk.position;
        int base = getParent().maxSize;
        TryCatchEntry entry = getWrapper();
        int handlerOffset = TreeNode.readUnsignedShort(6, entry.offset);

        chunk.seek(base + handlerOffset);
        header.dispatchEvent(chunk);

        // A non-positive count means the attributes entry follows the children.
        int count = header.value;
        boolean hasAttrs = false;
        if (count <= 0) {
            hasAttrs = true;
            count = -count;
        }

        CompositeNode entries = getChildren();
        // The children list is trimmed to the decoded count before the new entries are appended
        // one by one.
        entries.trimTo(count);

        for (int i = 0; i < count; ++i) {
            TreeNode child = new KeyedNode();
            entries.append(child);
            child.dispatchEvent(chunk);
        }

        if (hasAttrs) {
            ensureAttributes().dispatchEvent(chunk);
        }

        // If reading left the position before where it started, the chunk is moved back to the
        // start, so the position never ends up behind it.
        if (start > chunk.position) {
            chunk.seek(start);
        }

    }

    @Override
    public final String toString() {
        StringBuilder textBuilder = new StringBuilder();
        Iterator empty = EmptyIterator.INSTANCE;

        PlaceholderNode attributes = this.getAttributes();
        if (attributes != null) {
            empty = SingletonIterator.of(attributes);
        }

        Iterator selected = empty;
        Iterator selectedIterator = selected;
        Iterator childIterator = this.childIterator();
        ConcatIterator concat = new ConcatIterator(childIterator, selectedIterator);

        while (concat.hasNext()) {
            Object next = concat.next();
            if (textBuilder.length() != 0) {
                textBuilder.append('\n');
            }
            textBuilder.append(next);
        }

        return textBuilder.toString();
    }
}
