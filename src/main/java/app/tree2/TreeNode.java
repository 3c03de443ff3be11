/*
 * Links a variable-length encoded value to an indexed item of one section. The value is the item's
 * index plus one, and zero means none. onEvent decodes the value and fetches the item from the
 * pile, throwing when a nonzero value finds no item. setCurrent, setKey and update resolve the
 * item and write its encoded value back, and each linked item is marked with flag 512. Emitting
 * and key access delegate to the current item.
 */
package app.tree2;

import app.index.IndexedItem;
import app.item.BaseItem;
import app.parser.Emitter;
import app.parser.Output;
import app.solitaire.DexSectionType;
import app.solitaire.Pile;
import app.stream.ChunkReader;
import app.text.TextBuilders;
import app.varint.Uleb128Codec;

import java.io.IOException;

import signature.Key2;

public class TreeNode extends Uleb128Codec implements TreeBranch, Emitter {
    public IndexedItem current;
    public final DexSectionType type;

    public TreeNode(DexSectionType dexSectionType) {
        super(false);
        this.type = dexSectionType;
    }

    // The stored value is the item's index plus one; zero means no item.
    public final void setCurrent(IndexedItem item) {
        if (item != null) {
            item = (IndexedItem) item.resolve();
        }
        // For example, index 0 is stored as 1 and index 4 as 5.
        int value = item != null ? item.index + 1 : 0;
        this.current = item;
        setValue(value);
        if (item != null) {
            item.addFlags(512);
        }
    }

    public final void setKey(Key2 key2) {
        // A null key clears the link to zero. Otherwise the item found by key in the section pile
        // is linked through setCurrent.
        setCurrent(key2 != null ? (IndexedItem) findPile(this.type).findByKey(key2) : null);
    }

    @Override
    public final void update() {
        // Repeats setCurrent's steps on the present item, so a replaced item's new index is
        // written back.
        IndexedItem item = this.current;
        if (item != null) {
            item = (IndexedItem) item.resolve();
        }
        int value = item != null ? item.index + 1 : 0;
        this.current = item;
        setValue(value);
        BaseItem resolved = this.current;
        if (resolved != null) {
            resolved.addFlags(512);
        }
    }

    @Override
    public void emit(Output output) throws IOException {
        // Nothing is emitted when no item is linked.
        Emitter emitter = this.current;
        if (emitter != null) {
            emitter.emit(output);
        }
    }

    @Override
    public final IndexedItem getCurrent() {
        return this.current;
    }

    public final Key2 getKey() {
        IndexedItem item = this.current;
        if (item != null) {
            return item.getKey();
        }
        return null;
    }

    @Override
    public final void onEvent(ChunkReader reader) {
        super.onEvent(reader);
        int index = this.value;
        IndexedItem item = null;
        BaseItem child = null;
        if (index != 0) {
            // Undoes the plus-one encoding; for example, a stored 5 fetches child 4.
            index--;
            DexSectionType dexSectionType = this.type;
            Pile pile = findPile(dexSectionType);
            if (pile != null) {
                child = pile.childAt(index);
            }
            item = (IndexedItem) child;
            child = item;
            // A nonzero stored value must name an item, so a missing pile or child throws with the
            // index and the section name.
            if (child == null) {
                throw new NullPointerException(TextBuilders.wrap(index, "Null item (", ")").append(dexSectionType.name).toString());
            }
        }
        this.current = item;
        if (child != null) {
            child.addFlags(512);
        }
    }

    @Override
    public String toString() {
        Key2 key2 = getKey();
        if (key2 != null) {
            return key2.toString();
        }
        // Subtracting one recovers the index, which gives -1 when no item is linked.
        return this.type.name + ": " + (this.value - 1);
    }
}
