/*
 * Keeps an ordered, counted list of reference children in step with the attribute index of the
 * block that owns them. When the node is read, onEvent sizes the list from the count in sizeNode
 * and then reads the children. When the node is prepared, onPrepare binds every Property and
 * ObjectNode child into the owner's Attributes and then sorts. A sort that reorders first rebinds
 * the owner, then clears the offset flags and notifies the subclass; an already ordered list only
 * notifies the subclass and has its flags cleared. The owner is the explicitly set one, or else
 * the block of the first child.
 */
package app.model;

import app.block.Owner;
import app.compare.Comparators;
import app.io.ChunkReader;
import app.parser.Emitter;
import app.parser.Output;
import app.tree.ChildContainer;
import app.tree.TreeNode;
import app.varint.Uleb128Codec;

import java.io.IOException;
import java.util.Comparator;
import java.util.Iterator;

/**
 * A container whose body is a flat sequence of reference items ({@link Property},
 * {@link ObjectNode} and similar) written in order.
 *
 * Property and object children are kept indexed in the {@link Attributes} of the owning block.
 * Subclasses override {@link #onChildrenChanged} for their own bookkeeping.
 */
public abstract class CompositeNode extends app.arsc.CompositeNode implements Iterable<ReferenceItem>, Emitter {

    /**
     * Count of the children; onEvent reads the list size from it and onUpdate writes the current
     * child count back.
     */
    public final Uleb128Codec sizeNode;
    /**
     * Owner set through setOwner; while it is null, resolveOwner falls back to the first child's
     * block.
     */
    public Owner owner;

    public CompositeNode( Uleb128Codec sizeNode, ChildContainer container ) {
        super( container );
        this.sizeNode = sizeNode;
    }

    // --- app.arsc.CompositeNode member overrides ----------------------------

    /**
     * Indexes the children and sorts them; when they are already in order, only their
     * offset flags are cleared.
     */
    @Override
    public final void onPrepare() {
        updateOwnerIndex();
        // When sort reports no reordering, the offset flags are cleared here; when it did reorder,
        // refreshAfterChange has already cleared them.
        if(!sort(Comparators.ORDERED)) {
            clearDirtyFlags();
        }
    }

    @Override
    public void onChildAdded(TreeNode child) {
        // Removes the owner's index entries whose bound item is the added child, and clears every
        // child's offset flag.
        detachChild((ReferenceItem) child);
    }

    @Override
    public final void onUpdate() {
        // For example, a node with 3 children stores 3.
        sizeNode.setValue(children.size());
    }

    // --- CompositeNode contract --------------------------------------------

    /**
     * Called when the children have changed or were found already sorted.
     */
    public abstract void onChildrenChanged();

    @Override
    public final boolean sort(Comparator comparator) {
        // An already ordered list is not reordered, but the subclass is still notified and false
        // is returned.
        if(!isUnsorted(comparator)) {
            onChildrenChanged();
            return false;
        }
        // Calls remove on the current owner's attributes holder, then binds the children into the
        // index again before reordering.
        refreshOwner();
        boolean changed = super.sort(comparator);
        refreshAfterChange();
        return changed;
    }

    @Override
    public void emit(Output output) throws IOException {
        // Every item is followed by indent(1), including the last one.
        for(ReferenceItem item : (Iterable<ReferenceItem>) children) {
            item.emit(output);
            output.indent(1);
        }
    }

    /** Binds all property and object children to the owner's attribute index, if it exists. */
    public final void updateOwnerIndex() {
        // With no children there is nothing to bind, and no first child from which to find an
        // owner.
        if(children.size() == 0) return;
        Owner owner = resolveOwner();
        Attributes index = owner == null ? null : (Attributes) owner.attributes.get();
        // An owner without an attribute index leaves the children unbound.
        if(index == null) return;
        for(ReferenceItem child : (Iterable<ReferenceItem>) children) {
            if(child instanceof Property prop) {
                // Ties the index entries that are still unbound to this child, matching by key or
                // by stored order.
                index.properties.bindOrdered(prop);
            } else if(child instanceof ObjectNode oa) {
                // Object children are bound in two lists, and detachChild removes them from both.
                index.objects.bindOrdered(oa);
                index.objectIndex.bindOrdered(oa);
            }
        }
    }

    /** Called after the children were sorted. */
    public void refreshAfterChange() {
        clearDirtyFlags();
        onChildrenChanged();
    }

    /** Removes the entries that refer to the child from the owner's attribute index. */
    public void detachChild(ReferenceItem child) {
        Owner owner = resolveOwner();
        Attributes index = owner == null ? null : (Attributes) owner.attributes.get();
        if(index != null) {
            if(child instanceof Property prop) {
                // Matcher2 kind 0 matches entries whose bound item is this exact child instance.
                index.properties.removeIf(new Matcher2(0, prop));
            } else if(child instanceof ObjectNode oa) {
                index.objects.removeIf(new Matcher2(0, oa));
                index.objectIndex.removeIf(new Matcher2(0, oa));
            }
        }
        // Flags are cleared even when there is no owner or no index.
        clearDirtyFlags();
    }

    public void refreshOwner() {
        Owner old = this.owner;
        if(old != null) old.attributes.remove(old);
        updateOwnerIndex();
    }

    public final void clearDirtyFlags() {
        for(ReferenceItem child : (Iterable<ReferenceItem>) children) {
            // Sets offsetValid to false on every child.
            child.offsetValid = false;
        }
    }

    /** The explicitly set owner, else the block of the first child, else null. */
    public final Owner resolveOwner() {
        Owner owner = this.owner;
        if(owner != null) return owner;
        Iterator<ReferenceItem> i = children.iterator();
        // The first child's block is returned without being stored, so the owner field stays null.
        if(i.hasNext()) return i.next().resolveBlock();
        return null;
    }

    /**
     * Sets the owning block; a new non-null owner gets the children bound to its index.
     */
    public void setOwner(Owner owner) {
        // Setting the same owner does nothing; setting null keeps the entries already in the old
        // index.
        if(this.owner != owner) {
            this.owner = owner;
            if(owner != null) updateOwnerIndex();
        }
    }

    // --- EventListener -------------------------------------------------

    @Override
    public final void onEvent(ChunkReader r) {
        // Uses the value sizeNode already holds, so sizeNode must receive its event before this
        // node does.
        setSize(sizeNode.value);
        readChildren(r);
    }
}
