/*
 * A BlockArray of tree nodes that registers itself as its own child listener and detaches elements
 * when the array shrinks, clearing each one's parent and resetting its position to -1. It can hand
 * out an iterator, filtered or not, and trim a trailing run of elements that match a predicate.
 * Events are passed to the inherited readChildren.
 */
package app.tree;

import java.util.Iterator;
import java.util.function.Predicate;

import app.arsc.BlockArray;
import app.chunk.ChunkReader;
import app.filter.IteratorFilter;
import app.iterators.FilterIterator;
import app.listener.ChildListener;

public abstract class NodeContainer extends BlockArray implements ChildContainer, ChildListener {
    public NodeContainer() {
        super(null);

        setChildListener(this);
    }

    @Override
    public void onChildAdded(TreeNode node) {
        // Resets the node to a detached state, with no parent and position -1. setSize calls it
        // for each element being cut off.
        node.setParent(null);
        node.setPosition(-1);
    }

    @Override
    public final void setSize(int newSize) {
        int previousSize = children.size();
        // Runs only when shrinking: going from size 5 to 3 detaches items 3 and 4 before the array
        // drops them. Growing skips the loop.
        for (int i = newSize; i < previousSize; i++) {
            onChildAdded(getItem(i));
        }
        super.setSize(newSize);
    }

    public final Iterator iterator(boolean includeDisabled) {
        if (includeDisabled) {
            // With includeDisabled true, the iterator is wrapped in a filter built from
            // IteratorFilter. Otherwise the backing iterator is returned unfiltered.
            IteratorFilter filter = new IteratorFilter(4);
            return FilterIterator.filtered(children.iterator(), filter);
        }
        return children.iterator();
    }

    // Drops the trailing run of elements matching the predicate.
    public final void removeTrailing(Predicate predicate) {
        int previousSize = this.children.size();
        int trailing = 0;
        // Counts from the end and stops at the first element that fails the test. For example,
        // size 5 with elements 3 and 4 matching and element 2 not gives trailing 2 and newSize 3.
        // An empty array gives 0.
        for (int i = this.children.size() - 1; i >= 0 && predicate.test(this.children.elements[i]); i--) {
            trailing++;
        }
        int newSize = previousSize - trailing;
        // Skips setSize when nothing matched, so no element is detached.
        if (newSize != this.children.size()) {
            setSize(newSize);
        }
    }

    @Override
    public final TreeNode getChildAt(int i) {
        return getNode();
    }

    @Override
    public void onEvent(ChunkReader event) {
        super.readChildren(event);
    }

    public NodeContainer(ChildContainer container) {
        super(container);
    }
}
