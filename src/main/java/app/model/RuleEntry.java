/*
 * Stores one 8-byte EntryList record: an order at KEY_OFS and a value offset at VAL_OFS. When it
 * is read, the offset is resolved into a target item in the section chosen by styleNode. update
 * writes the bound item's current order and the resolved target's offset back into the data.
 * Identity and hashing use the key, which is refreshed from the bound item or taken from
 * cachedKey, together with the target.
 */
package app.model;

import app.io.ChunkReader;
import app.solitaire.DexSectionType;
import app.solitaire.Pile;
import app.tree.TreeNode;
import app.tree.Updatable;
import apk.sigblock.SigBlockRecord;
import signature.Key2;

import j$.util.Objects;

/**
 * A single entry of an {@link EntryList}: the order of an {@link Ordered} item followed by the
 * offset of a {@link SectionItem} value.
 */
public final class RuleEntry extends SigBlockRecord implements Updatable, Comparable<RuleEntry> {
    /**
     * Byte positions of the two int fields within the entry's data.
     */
    public static final int KEY_OFS = 0, VAL_OFS = 4;

    /**
     * Selects the section in which the target is looked up.
     */
    public final DexSectionType styleNode;

    /**
     * The ordered item this entry refers to, once bound.
     */
    public Ordered ordered;

    /**
     * Key of {@link #ordered}, kept so the entry can be bound again by key.
     */
    public Key2 cachedKey;

    /** The value item at the stored offset, or null if not resolved. */
    public SectionItem target;

    public RuleEntry( DexSectionType styleNode) {
        super(8, 1);
        this.styleNode = styleNode;
    }

    public Key2 resolveKey() {
        // While the entry is bound, the cached key is refreshed on every call; unbound entries
        // return the last cached key.
        if(ordered != null) {
            cachedKey = ordered.getKey();
        }
        return cachedKey;
    }

    @Override
    public void update() {
        if(ordered != null) {
            int order = ordered.getOrder();
            // The stored order is only rewritten when it differs.
            if(order != TreeNode.readInt(KEY_OFS, data))
                TreeNode.writeInt(KEY_OFS, data, order);
        }
        // The target is replaced by what its resolve() returns; the item is flagged with 4, and
        // offset 0 is written when there is no target.
        SectionItem entryRef = target = target != null ? (SectionItem) target.resolve() : null;
        if(entryRef != null) entryRef.setFlag(4);
        TreeNode.writeInt(VAL_OFS, data, entryRef != null ? entryRef.getOffset() : 0);
    }

    @Override
    public int compareTo( RuleEntry o ) {
        Ordered order = this.ordered;
        Ordered oo = o.ordered;
        // The same item, or both unbound, compare as 0; unbound entries sort after bound ones, and
        // orders 3 and 8 give a negative result.
        if(order == oo) return 0;
        if(order == null) return 1;
        if(oo == null) return -1;
        return Integer.compare(order.getOrder(), oo.getOrder());
    }

    /**
     * Equality uses the key of the ordered item and the resolved {@link #target}, so entries
     * that are not bound yet still compare by key.
     */
    @Override
    public boolean equals( Object o ) {
        if(this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;
        RuleEntry that = (RuleEntry) o;
        // resolveKey can update cachedKey on both entries as a side effect.
        return Objects.equals(resolveKey(), that.resolveKey()) && Objects.equals(target, that.target);
    }

    @Override
    public int hashCode() {
        Key2 key = resolveKey();
        // Uses the same key and target as equals, so equal entries hash alike.
        int result = 31 + (key != null ? key.hashCode() : 0);
        result = 31 * result + (target != null ? target.hashCode() : 0);
        return result;
    }

    @Override
    public void onEvent( ChunkReader r ) {
        super.onEvent(r);
        DexSectionType sections = styleNode;

        // The offset is taken from the data that super.onEvent has just read.
        int entryOfs = TreeNode.readInt(VAL_OFS, data);
        Pile pile = findSection(sections);
        // If the section is missing the target stays null, and the item at that offset is flagged
        // with 4.
        SectionItem ref = (SectionItem) (pile != null ? pile.itemAt(entryOfs) : null);
        target = ref;
        if(ref != null) ref.setFlag(4);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        Ordered order = this.ordered;
        // A bound entry shows its item's key; an unbound one shows the raw stored order, and
        // likewise the target or the raw offset.
        if(order != null) {
            sb.append(order.getKey());
        } else sb.append(TreeNode.readInt(KEY_OFS, data));
        sb.append(" (");
        SectionItem t = target;
        if(t != null) sb.append(t);
        else sb.append(TreeNode.readInt(VAL_OFS, data));
        sb.append(')');

        return sb.toString();
    }
}
