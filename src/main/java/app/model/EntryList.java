/*
 * Holds a list of RuleEntry records, each linking an Ordered item to a SectionItem value, and
 * stored as 8 bytes per entry. addEntry appends an entry unless an equal binding already exists.
 * bindOrdered links entries that are still unbound to an item, by cached key or by stored order,
 * and copyFrom rebuilds the list from another one by looking each value up by key. Matcher2 kind 1
 * finds the entries already bound to a given item.
 */
package app.model;

import app.iterators.FilterIterator;
import app.render.RenderSource;
import app.tree.ChildContainer;
import app.tree.TreeNode;
import app.varint.PositionedSequence;
import signature.Key2;

import j$.util.Objects;

import java.util.Iterator;

public final class EntryList extends PositionedSequence<RuleEntry> implements Iterable<RuleEntry> {

    /**
     * Adds an entry binding {@code ordered} to {@code target}, unless an entry for
     * {@code ordered} already points at {@code target}.
     */
    public void addEntry( Ordered ordered, ValueItem target ) {
        // Kind 1 yields only entries bound to this same ordered instance; a null ordered yields
        // none, so an entry is always appended.
        Iterator iterator = FilterIterator.filtered(children.iterator(), new Matcher2( 1,ordered));
        while(iterator.hasNext()) {
            // Target equality uses Objects.equals, so two null targets count as a duplicate.
            if(Objects.equals(((RuleEntry) iterator.next()).target, target)) return;
        }
        RuleEntry entry = appendNewChild();
        entry.ordered = ordered;
        // The key is cached so the entry can still be matched by key if its ordered link is
        // dropped.
        entry.cachedKey = ordered != null ? ordered.getKey() : null;
        entry.target = target;
        // Stores the target's offset, or 0 when there is no target.
        TreeNode.writeInt(RuleEntry.VAL_OFS, entry.data, target != null ? target.getOffset() : 0);
    }

    /**
     * Binds the unbound entries that refer to {@code input}: by key when the entry has one,
     * otherwise by the stored order.
     */
    public void bindOrdered( Ordered input ) {
        for(RuleEntry entry : (Iterable<RuleEntry>) children) {
            if(input != null) {
                // Entries that are already bound are skipped, so each entry is bound at most once.
                if(entry.ordered != null) continue;
                // Because ordered is null, this returns the cached key.
                Key2 ek = entry.resolveKey();
                if(ek != null) {
                    if(ek.equals(input.getKey())) {
                        entry.ordered = input;
                        // align the stored order
                        int id=((ReferenceItem) input).getOrder();
                        // For example, a stored order of 5 and an input order of 7 rewrites the
                        // field to 7; equal values are not rewritten.
                        if(id!=TreeNode.readInt( RuleEntry.KEY_OFS, entry.data))
                            TreeNode.writeInt(RuleEntry.KEY_OFS, entry.data, id);
                    }
                } else {
                    // No key: match by the stored order.
                    if(TreeNode.readInt( RuleEntry.KEY_OFS, entry.data) == ((ReferenceItem) input).getOrder()) {
                        entry.ordered = input;
                    }
                }
            } else {
                entry.getClass();
            }
        }
    }

    @Override
    public final int getLength() { return children.size() * 8; }

    /**
     * Copies the entries of {@code other}, looking each value up by key in this entry's section.
     */
    public void copyFrom( EntryList other ) {
        // Copying into itself is skipped, because this list is rebuilt from the other list's
        // children.
        if(other != this) {
            int count = other.children.size();
            trimTo(0);
            for(int i = 0; i < count; i++) {
                RuleEntry source= ( RuleEntry ) other.childAt(i);
                RuleEntry me = appendNewChild();
                if(source != me) {
                    // Only the key is copied and ordered stays null, so a later bindOrdered can
                    // bind the entry by key.
                    me.cachedKey = source.resolveKey();
                    SectionItem target = source.target;
                    Key2 key = target != null ? target.getKey() : null;
                    // The value is looked up by the source target's key in the section chosen by
                    // styleNode; when nothing matches, the target is null and the offset is 0.
                    SectionItem value = (SectionItem) me.getSection(me.styleNode).keyIndex().findByKey(key);
                    me.target = value;
                    TreeNode.writeInt(RuleEntry.VAL_OFS, me.data, value != null ? value.getOffset() : 0);
                }
            }
        }
    }

    public EntryList( RenderSource rs, ChildContainer parent) { super(rs,parent); }
}
