/*
 * Links a variable-length encoded index to an item of one section, storing the index as is.
 * onEvent decodes the index and fetches the item from the section's pile. setKey finds an item by
 * key in the pile's cache, and update resolves the current item and writes its index back. Each
 * path adds flags2 to the linked item.
 */
package app.tree2;

import app.index.IndexedItem;
import app.solitaire.DexSectionType;
import app.solitaire.Pile;
import app.stream.ChunkReader;
import app.varint.Uleb128Codec;

import signature.Key2;

public class TreeValue extends Uleb128Codec implements TreeBranch {
    public IndexedItem current;
    public final DexSectionType type;
    public final int flags2;

    public TreeValue(int flags, DexSectionType dexSectionType) {
        super(false);
        this.type = dexSectionType;
        this.flags2 = flags;
    }

    public final void setKey(Key2 key2) {
        Pile pile = findPile(this.type);
        IndexedItem item = (IndexedItem) (pile != null ? pile.getCache() : null).find(key2);
        int index;
        if (item != null) {
            index = item.index;
            item.addFlags(this.flags2);
        } else {
            // When no item matches the key, index zero is stored and current becomes null.
            index = 0;
        }
        this.current = item;
        setValue(index);
    }

    @Override
    public final void update() {
        IndexedItem item = this.current;
        if (item != null) {
            item = (IndexedItem) item.resolve();
        }
        // Unlike setKey, update requires a linked item and throws, naming the section, when none
        // resolves.
        if (item == null) {
            throw new NullPointerException("Null item for: ".concat(this.type.name));
        }
        setValue(item.index);
        this.current = item;
        item.addFlags(this.flags2);
    }

    @Override
    public final IndexedItem getCurrent() {
        return this.current;
    }

    @Override
    public final void onEvent(ChunkReader reader) {
        super.onEvent(reader);
        int i = this.value;
        Pile pile = findPile(this.type);
        // A missing pile leaves current null, and toString then prints the section name with the
        // raw index.
        IndexedItem item = (IndexedItem) (pile != null ? pile.childAt(i) : null);
        this.current = item;
        if (item != null) {
            item.addFlags(this.flags2);
        }
    }

    @Override
    public final String toString() {
        IndexedItem item = this.current;
        if (item != null) {
            return item.toString();
        }
        return this.type.name + ": " + this.value;
    }
}
