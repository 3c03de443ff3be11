/*
 * Keeps an ordered, growable list of child tree nodes and keeps each child's position and owner in
 * step with its slot. Children start as FastList.EMPTY_LIST, and insert, append, set, trimTo and
 * setSize first call ensureMutable, which swaps a FixedList for a private FastList bound to the
 * container. After a change, the affected range is renumbered through updateIndices and the list's
 * hashCache is reset. Length, bytes and written output are the sum or concatenation of the
 * children in slot order, and equals and hashCode both go through the children list.
 */
package app.arsc;

import compare.ElementComparator;

import app.tree.ChildContainer;
import app.tree.Updatable;
import app.typeface.creator.ListContext;

import work.WorkQueue;

import app.iterators.ArrayFilterIterator;
import app.iterators.EmptyIterator;
import app.iterators.FastList;
import collection.FixedList;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Comparator;
import java.util.Iterator;
import java.util.function.Predicate;

import stream.ChunkReader;
import visit.NodeVisitor;

public class CompositeNode extends app.tree.TreeNode implements Updatable {
    /**
     * Shared instance whose size is always 0 and whose insert and append throw.
     */
    public static final EmptyCompositeNode EMPTY = new EmptyCompositeNode(null);
    /**
     * Backing list. getChild, moveChild and updateIndices read its elements array directly instead
     * of going through the list's accessors.
     */
    public FastList children = FastList.EMPTY_LIST;
    /**
     * Supplies new children in appendNewChild. When it is non-null, it is wrapped in a ListContext
     * that becomes the list's owner.
     */
    public ChildContainer container;

    public CompositeNode(ChildContainer container) {
        this.container = container;
    }

    public void insert(int position, app.tree.TreeNode node) {
        // A null node is silently ignored.
        if (node == null) {
            return;
        }
        ensureMutable();
        // The node gets its position and owner before it is placed. The later siblings are then
        // renumbered. For example, inserting x at 1 into [a,b] gives [a,x,b], and
        // updateIndicesFrom(1) sets x to 1 and b to 2.
        node.setPosition(position);
        node.setOwner(this);
        children.add(position, node);
        updateIndicesFrom(position);
        invalidateCache();
    }

    public boolean append(app.tree.TreeNode node) {
        if (node == null) {
            return false;
        }
        ensureMutable();
        // The position is taken from size() before the add, so it equals the node's final index,
        // for example 3 when three children already exist. The result is whatever children.add
        // reports.
        node.setPosition(size());
        node.setOwner(this);
        boolean add = children.add(node);
        invalidateCache();
        return add;
    }

    public final void clearChildren() {
        if (children.isEmpty()) {
            return;
        }
        // The count is captured once because size() shrinks on each pass. Removing from the end
        // each time means no elements have to shift.
        int size = size();
        for (int i = 0; i < size; i++) {
            int last = size() - 1;
            app.tree.TreeNode node = (app.tree.TreeNode) children.remove(last);
            if (node != null) {
                // Each removed node is detached with a null owner and position -1 before storage
                // reverts to the default list.
                node.setOwner(null);
                node.setPosition(-1);
                invalidateCache();
            }
        }
        useDefaultStorage();
        invalidateCache();
    }

    // Iterates over a copy of the children; empty when no child is set.
    public final Iterator snapshotIterator() {
        FastList children = this.children;
        int size = children.size();
        boolean empty = children.isEmpty();
        EmptyIterator emptyIterator = EmptyIterator.INSTANCE;
        if (empty) {
            return emptyIterator;
        }
        // The elements array is cloned so later changes to the list don't affect the iteration. An
        // ArrayFilterIterator over the first size slots is returned only if some slot is non-null;
        // an all-null array yields the empty iterator.
        Object[] elements = (Object[]) children.elements.clone();
        if (elements.length != 0) {
            for (Object element : elements) {
                if (element != null) {
                    return new ArrayFilterIterator(elements, 0, size, null);
                }
            }
        }
        return emptyIterator;
    }

    public final app.tree.TreeNode appendNewChild() {
        // The container is dereferenced here, so it must be set. It is asked for the node at index
        // size(). Because append ignores null, a null result is returned without being added.
        app.tree.TreeNode node = container.getChildAt(size());
        append(node);
        return node;
    }

    public void trimTo(int i) {
        // Switches to private storage before truncating to i children.
        ensureMutable();
        children.truncate(i);
    }

    public final void growTo(int i) {
        // Only ever grows the list. An i at or below the current size is a no-op.
        if (i > size()) {
            setSize(i);
        }
    }

    public final app.tree.TreeNode getChild(int i) {
        // Any out-of-range index, including a negative one, returns null instead of throwing.
        if (i < children.size() && i >= 0) {
            return (app.tree.TreeNode) children.elements[i];
        }
        return null;
    }

    public final app.tree.TreeNode firstNonNullChild() {
        // Scans from slot 0 and skips null slots. Returns null when the list is empty or every
        // slot is null.
        int size = size();
        for (int i = 0; i < size; i++) {
            app.tree.TreeNode node = getChild(i);
            if (node != null) {
                return node;
            }
        }
        return null;
    }

    public final app.tree.TreeNode lastNonNullChild() {
        // Same as firstNonNullChild, but scans from the last slot backwards.
        for (int i = size() - 1; i >= 0; i--) {
            app.tree.TreeNode node = getChild(i);
            if (node != null) {
                return node;
            }
        }
        return null;
    }

    public final void useDefaultStorage() {
        FastList children = this.children;
        // getClass() is used only to throw NullPointerException if the list is null.
        children.getClass();
        // A FixedList is left in place. Any other list is replaced by EMPTY_LIST, even a non-empty
        // one, so callers detach children first, as clearChildren does.
        if (children instanceof FixedList) {
            return;
        }
        this.children = FastList.EMPTY_LIST;
    }

    // Shifts the node from its current slot to the given index and renumbers the affected range.
    public final void moveChild(int index, app.tree.TreeNode node) {
        if (index < 0) {
            index = 0;
        }
        int oldIndex = this.children.findIndex(node, true, node.position);
        FastList children = this.children;
        int from = children.findIndex(node, false, 0);
        // The move happens only when the node is found and is not already at index. If index is
        // past the end, the list is first resized so that the target slot exists.
        if (from >= 0 && from != index && index >= 0) {
            int required = index + 1;
            if (required > children.size()) {
                children.resize(required);
            }
            // The list's modifying flag is held true while slots are shifted by hand and is then
            // restored to its earlier value. hashCache is reset because the order changed.
            boolean modifying = children.modifying;
            children.modifying = true;
            Object[] elements = children.elements;
            Object moved = elements[from];
            // Slots between the old and new index shift by one toward the old slot. For example,
            // moving d from 3 to 1 in [a,b,c,d] copies c into 3 and b into 2, then puts d into 1,
            // giving [a,d,b,c].
            if (from > index) {
                for (; from > index; from--) {
                    elements[from] = elements[from - 1];
                }
            } else {
                int next;
                for (; from < index; from = next) {
                    next = from + 1;
                    elements[from] = elements[next];
                }
            }
            elements[index] = moved;
            children.elements = elements;
            children.modifying = modifying;
            children.hashCache = 0;
        }
        // Renumbers the slots between the two indices. updateIndices swaps reversed bounds, so a
        // move in either direction works.
        updateIndices(oldIndex, index);
    }

    public final boolean isUnsorted(Comparator comparator) {
        int size = size();
        // Fewer than two children never count as unsorted. Otherwise this returns true at the
        // first adjacent pair that compares above zero; for example, [1,3,2] stops at
        // compare(3,2).
        if (size >= 2) {
            app.tree.TreeNode node = getChild(0);
            int i = 1;
            while (i < size) {
                app.tree.TreeNode next = getChild(i);
                if (comparator.compare(node, next) > 0) {
                    return true;
                }
                i++;
                node = next;
            }
        }
        return false;
    }

    public void invalidateCache() {
        // Resets the list's cached hash to 0 after the children change.
        children.hashCache = 0;
    }

    /**
     * Hook run by update before the children are updated.
     */
    public void onPrepare() {
    }

    public void onChildAdded(app.tree.TreeNode node) {
    }

    /**
     * Hook run by update after the children are updated. By default it only resets the hash cache.
     */
    public void onUpdate() {
        invalidateCache();
    }

    public void readChildren(ChunkReader reader) {
        // Hands the same reader to each child in slot order. Every slot below size must be
        // non-null, because dispatchEvent is called on it directly.
        int size = size();
        for (int i = 0; i < size; i++) {
            getChild(i).dispatchEvent(reader);
        }
        invalidateCache();
    }

    public final boolean remove(app.tree.TreeNode node) {
        boolean removed = false;
        if (node != null) {
            // The node's own position is tried first as a lookup hint, and a search from index 0
            // is the fallback. On success, later children are renumbered and the node gets owner
            // null and position -1.
            int index = children.findIndex(node, true, node.position);
            if (index < 0) {
                index = children.findIndex(node, true, 0);
            }
            if (index >= 0) {
                if (children.remove(index) != null) {
                    removed = true;
                }
                if (removed) {
                    updateIndicesFrom(index);
                    node.setPosition(-1);
                    node.setOwner(null);
                }
                invalidateCache();
                return removed;
            }
        }
        // Returns false for a null node or one that is not in the list.
        return false;
    }

    public final void set(int i, FixedChildNode node) {
        if (node == null) {
            return;
        }
        ensureMutable();
        // Replaces slot i in place. Because nothing shifts, the other children keep their
        // positions.
        node.setPosition(i);
        node.setOwner(this);
        children.set(i, node);
        invalidateCache();
    }

    @Override
    public final void update() {
        // A disabled node skips the whole update, including trimming and both hooks.
        if (disabled) {
            return;
        }
        trimStorage();
        onPrepare();
        // Only Updatable children are updated; other children and null slots fail the instanceof
        // check and are skipped.
        for (Object child : children) {
            if (child instanceof Updatable) {
                ((Updatable) child).update();
            }
        }
        onUpdate();
        invalidateCache();
    }

    public final void setContainer(ChildContainer container) {
        this.container = container;
        FastList children = this.children;
        children.getClass();
        // When the list is a FixedList, its owner is left alone. Otherwise the owner is cleared,
        // or set to a new ListContext for this node and the container.
        if (children instanceof FixedList) {
            return;
        }
        ChildContainer current = this.container;
        if (current == null) {
            this.children.owner = null;
            return;
        }
        ListContext context = new ListContext(this, current);
        this.children.owner = context;
    }

    public boolean sort(Comparator comparator) {
        // Fewer than two children can't be out of order, so this returns false at once. After a
        // real reorder, every child is renumbered from 0.
        if (size() < 2) {
            return false;
        }
        boolean changed = children.sortIfNeeded(comparator, new ElementComparator(3, this));
        if (changed) {
            updateIndicesFrom(0);
        }
        return changed;
    }

    public final void trimStorage() {
        children.trimToSize();
        // Trims the list's capacity. A list left empty falls back to the default storage.
        if (children.size() == 0) {
            useDefaultStorage();
        }
    }

    // Replaces the shared fixed list with a private, modifiable one.
    public final void ensureMutable() {
        FastList children = this.children;
        children.getClass();
        if (!(children instanceof FixedList)) {
            return;
        }
        // The private list starts empty with capacity 0. Its owner follows the container, and it
        // gets a WorkQueue listener bound to this node.
        FastList list = new FastList(0);
        this.children = list;
        ChildContainer container = this.container;
        if (container == null) {
            list.owner = null;
        } else {
            list.owner = new ListContext(this, container);
        }
        list.listener = new WorkQueue(10, this);
    }

    public final boolean updateIndicesFrom(int i) {
        // Renumbers from i through the last child.
        return updateIndices(i, size());
    }

    public final boolean updateIndices(int start, int end) {
        boolean changed = false;
        // Negative starts are clamped to 0 and reversed bounds are swapped. end is inclusive but
        // capped at size. For example, start 5 and end 2 with four children become 2 to 5, then a
        // limit of 4, so slots 2 and 3 are checked.
        if (start < 0) {
            start = 0;
        }
        if (start > end) {
            int swap = end;
            end = start;
            start = swap;
        }
        int limit = end + 1;
        int size = size();
        if (limit > size) {
            limit = size;
        }
        FastList children = this.children;
        for (; start < limit; start++) {
            app.tree.TreeNode node = (app.tree.TreeNode) children.elements[start];
            // Only a mismatched position is rewritten. The result is true if any position changed,
            // and every slot in range must be non-null.
            if (node.position != start) {
                node.setPosition(start);
                changed = true;
            }
        }
        return changed;
    }

    public void setSize(int i) {
        // Size 0 reverts to the default storage instead of resizing.
        if (i == 0) {
            useDefaultStorage();
            return;
        }
        // With no container, a request at or above the current size does nothing.
        if (container == null && i >= size()) {
            return;
        }
        ensureMutable();
        children.resize(i);
    }

    @Override
    public int getLength() {
        // Sums the lengths of the non-null children; an empty list gives 0.
        int size = size();
        int length = 0;
        for (int i = 0; i < size; i++) {
            app.tree.TreeNode node = getChild(i);
            if (node != null) {
                length = node.getLength() + length;
            }
        }
        return length;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Two nodes are equal only when they have the same runtime class and equal children lists.
        // This matches hashCode, which hashes the same list.
        if (o != null && getClass() == o.getClass()) {
            CompositeNode other = (CompositeNode) o;
            return children.equals(other.children);
        }
        return false;
    }

    public Object get(int i) {
        return getChild(i);
    }

    public final int getCount() {
        return size();
    }

    @Override
    public byte[] toBytes() {
        // Children's bytes are appended in slot order with concatBytes, starting from null, so an
        // empty list returns null.
        byte[] bytes = null;
        for (app.tree.TreeNode node : (Iterable<app.tree.TreeNode>) children) {
            bytes = app.tree.TreeNode.concatBytes(bytes, node.toBytes());
        }
        return bytes;
    }

    @Override
    public final int hashCode() {
        return children.hashCode();
    }

    public final Iterator iterator() {
        return children.iterator();
    }

    @Override
    public void accept(NodeVisitor visitor) {
        // Depth-first search for the visitor's target. It stops as soon as found is set, either at
        // this node or somewhere in a child's subtree.
        if (!visitor.found) {
            if ((app.tree.TreeNode) visitor.target == this) {
                visitor.found = true;
                return;
            }
            int size = size();
            for (int i = 0; i < size && !visitor.found; i++) {
                app.tree.TreeNode node = getChild(i);
                if (node != null) {
                    node.accept(visitor);
                }
            }
        }
    }

    public final boolean removeIf(Predicate predicate) {
        // When anything was removed, the remaining children are renumbered from slot 0.
        boolean removeIf = children.removeIf(predicate);
        if (removeIf) {
            updateIndicesFrom(0);
        }
        return removeIf;
    }

    @Override
    public int writeContent(OutputStream stream) throws IOException {
        int size = size();
        // Writes the non-null children in slot order and returns the sum of the byte counts their
        // writeTo calls report.
        int written = 0;
        for (int i = 0; i < size; i++) {
            app.tree.TreeNode node = getChild(i);
            if (node != null) {
                written = node.writeTo(stream) + written;
            }
        }
        return written;
    }

    public int size() {
        return children.size();
    }

    @Override
    public String toString() {
        return "size=" + size();
    }
}
