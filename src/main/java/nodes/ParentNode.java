/*
 * Keeps a node's children in a growable list, exposes it through IndexedList get and size, and
 * links each added child back to its parent.
 */
package nodes;

import java.util.Iterator;

import iterators.EmptyFastList;
import app.iterators.FastList;
import app.iterators.IndexedList;
import app.iterators.NonNullListIterator;

public abstract class ParentNode extends Node implements Iterable, IndexedList {

    public static final EmptyFastList EMPTY_CHILDREN = FastList.EMPTY_LIST;

    /**
     * Replaced by a new list before the first add, so the shared sentinel itself is never added
     * to.
     */
    public FastList children = EMPTY_CHILDREN;
    public int childCountMark;

    @Override
    public final Object get(int index) {
        return (Node) children.elements[index];
    }

    @Override
    public final Iterator iterator() {
        return new NonNullListIterator(this);
    }

    public final void addChild(Node node) {

        // Null and the node itself are ignored, so a node cannot become its own child.
        if (node == null || node == this)
            return;

        synchronized (this) {

            if (children == EMPTY_CHILDREN)
                children = new FastList(0);

            children.add(node);

            if (this != node)
                node.parent = this;

            // Example: with the mark at 0, adding the 1001st child makes the difference 1001,
            // which trims spare capacity and moves the mark to 1001.
            if (children.size() - childCountMark > 1000) {
                children.trimToSize();
                childCountMark = children.size();
            }
        }
    }

    public abstract Element createEmpty();

    @Override
    public final int size() {
        return children.size();
    }

}
