/*
 * Links a fixed integer field inside the owner's bytes to an item of one section, and caches that
 * item next to the raw stored offset. get and setValue read and write the owner's byte array
 * directly at this field's offset. setCached and update keep the stored offset in step with the
 * cached item, while reload rebuilds the cache from the stored value. The load methods fall back
 * to the pile's getLast() item when nothing is cached. Nonzero flags are added to each item that
 * becomes linked.
 */
package app.tree2;

import app.field.ItemField;
import app.item.BaseItem;
import app.lookup.ItemLookup;
import app.model.SectionItem;
import app.solitaire.DexSectionType;
import app.solitaire.Pile;
import app.tree.DataBlock;

import signature.Key2;

public class TreeLink extends ItemField implements TreeItem {
    public SectionItem cachedItem;
    public final DexSectionType type;
    public final int flags;

    public TreeLink(DexSectionType dexSectionType, BaseItem owner, int offset, int flags) {
        super(owner, offset);
        this.type = dexSectionType;
        this.flags = flags;
    }

    @Override
    public final void setValue(int i) {
        // The value is written as an int at this field's offset in the owner's byte array.
        byte[] bytes = this.owner.bytes();
        DataBlock.writeInt(this.offset, bytes, i);
    }

    @Override
    public final void update() {
        SectionItem orLoaded = getCached();
        int position;
        if (orLoaded != null) {
            position = orLoaded.getOffset();
            // Zero is the stored value for no link, so a linked item at offset zero could not be
            // told apart from none, and it is rejected.
            if (position == 0) {
                throw new RuntimeException("Invalid reference");
            }
        } else {
            position = 0;
        }
        // Assigning the field directly, instead of going through setCached, means the bytes and
        // flags are rewritten even when the item is unchanged.
        this.cachedItem = orLoaded;
        setValue(position);
        int i = this.flags;
        if (i != 0) {
            BaseItem item = this.cachedItem;
            if (item != null) {
                item.addFlags(i);
            }
        }
    }

    /**
     * The cached item, if any, is bound to the block through setNext. With no cache, nothing
     * happens.
     */
    public final void write(DataBlock block) {
        SectionItem cached = getCached();
        if (cached != null) {
            cached.setNext(block);
        }
    }

    // Follows a replaced item to its latest version.
    public final SectionItem getCached() {
        SectionItem sectionItem = this.cachedItem;
        if (sectionItem != null) {
            SectionItem resolved = (SectionItem) sectionItem.resolve();
            // When resolve returns a different item, setCached also rewrites the stored offset, so
            // the bytes follow the replacement.
            if (resolved != sectionItem) {
                setCached(resolved);
                return this.cachedItem;
            }
        }
        return sectionItem;
    }

    /**
     * Returns the cached item. With no cache, it installs the pile's getLast() item through
     * setCached, which writes that item's offset. A missing pile installs null.
     */
    public final SectionItem getOrLoad() {
        SectionItem cached = getCached();
        if (cached != null) {
            return cached;
        }
        Pile pile = ((BaseItem) this.owner).pileFor(this.type);
        SectionItem sectionItem = (SectionItem) (pile != null ? pile.getLast() : null);
        setCached(sectionItem);
        return sectionItem;
    }

    /**
     * Tries findCached for the block first. A freshly loaded item is bound to the block through
     * write.
     */
    public final SectionItem getOrLoadWith(DataBlock block) {
        SectionItem cached = findCached(block);
        if (cached != null) {
            return cached;
        }
        Pile pile = ((BaseItem) this.owner).pileFor(this.type);
        SectionItem sectionItem = (SectionItem) (pile != null ? pile.getLast() : null);
        setCached(sectionItem);
        write(block);
        return sectionItem;
    }

    @Override
    public final int get() {
        byte[] bytes = this.owner.bytes();
        return DataBlock.readInt(this.offset, bytes);
    }

    // Reuses the cached item when it is unclaimed or already bound to this block; otherwise works on a copy.
    public final SectionItem findCached(DataBlock block) {
        SectionItem cached = getCached();
        if (cached == null) {
            return null;
        }
        if (!cached.replaced) {
            DataBlock current = cached.successor;
            // For example, a successor of B with block B reuses the item, and so does a null
            // block. A successor of B with block C falls through to a copy.
            if (current == null || block == null || current == block) {
                cached.setNext(block);
                return cached;
            }
        }
        Pile pile = ((BaseItem) this.owner).pileFor(this.type);
        // The pile's getLast() item takes a copy of the cached item's contents, becomes the link
        // through setCached, and is bound to the block.
        SectionItem sectionItem = (SectionItem) (pile != null ? pile.getLast() : null);
        SectionItem cached2 = getCached();
        if (cached2 != null) {
            sectionItem.copyFrom(cached2);
        }
        setCached(sectionItem);
        sectionItem.setNext(block);
        return sectionItem;
    }

    /**
     * Rebuilds the cache from the stored value without writing any bytes. A value of zero or a
     * missing pile leaves the cache null.
     */
    public final void reload() {
        int value = get();
        SectionItem sectionItem = null;
        BaseItem child = null;
        if (value != 0) {
            Pile pile = ((BaseItem) this.owner).lookupPile(this.type);
            if (pile != null) {
                child = pile.childAt(value);
            }
            sectionItem = (SectionItem) child;
            child = sectionItem;
        }
        this.cachedItem = sectionItem;
        int i = this.flags;
        if (i != 0 && child != null) {
            child.addFlags(i);
        }
    }

    public final void setCached(SectionItem sectionItem) {
        // Linking the same item again does nothing. Otherwise the item's offset is stored (zero
        // for null) and flags are added.
        if (sectionItem != this.cachedItem) {
            setValue(sectionItem != null ? sectionItem.getOffset() : 0);
            this.cachedItem = sectionItem;
            int i = this.flags;
            if (i != 0 && sectionItem != null) {
                sectionItem.addFlags(i);
            }
        }
    }

    public final void bindKey(Key2 key2) {
        // Looks up the item by key in the owner's section through ItemLookup, then links it
        // through setCached.
        setCached((SectionItem) ItemLookup.find((BaseItem) this.owner, this.type, key2));
    }

    @Override
    public final String toString() {
        // When an item is cached, prints the stored value with the item. Otherwise prints the
        // section name and the raw value.
        if (this.cachedItem != null) {
            return get() + ":" + this.cachedItem.toString();
        }
        return this.type.name + ": " + get();
    }
}
