/*
 * Stores a reference to a section item either through the inherited ConditionRow field or as an
 * unsigned 16-bit value in the owner's bytes. The first constructor sets kind 1 and uses the
 * strings section with the inherited encoding. The second constructor sets kind 0, which selects
 * the short form. setValue, get and itemAt branch on kind to choose the encoding.
 */
package app.tree2;

import app.index.IndexedItem;
import app.index.NamedItem;
import app.solitaire.DexSectionType;
import app.tree.DataBlock;
import app.util.ItemFormat;
import app.varint.ValueRangeException;

public class TreeSlot extends ConditionRow {
    public final int kind;

    public TreeSlot(IndexedItem item, int offset, int flags) {
        super(DexSectionType.STRINGS, item, offset, flags);
        this.kind = 1;
    }

    @Override
    public void setValue(int i) {
        int i2 = this.kind;
        if (i2 != 0) {
            super.setValue(i);
        } else {
            // Any bit set above the low 16 rejects the value. For example, 0x10000 throws while
            // 0xffff is written.
            if ((i & (-65536)) != 0) {
                throw new ValueRangeException("Short value out of range " + ItemFormat.hex(i, 4) + " > 0xffff");
            }
            byte[] bytes = this.owner.bytes();
            DataBlock.writeUnsignedShort(this.offset, bytes, i);
        }
    }

    @Override
    public int get() {
        int i = this.kind;
        if (i == 0) {
            byte[] bytes = this.owner.bytes();
            return DataBlock.readUnsignedShort(this.offset, bytes);
        }
        return super.get();
    }

    // 0xffff marks an absent item in the short form.
    @Override
    public IndexedItem itemAt(int i) {
        int i2 = this.kind;
        if (i2 != 0) {
            return super.itemAt(i);
        }
        if (i == 65535) {
            return null;
        }
        return super.itemAt(i);
    }

    public String getName() {
        // The inherited item must be a NamedItem. The name is null when no item is linked.
        NamedItem namedItem = (NamedItem) this.item;
        if (namedItem != null) {
            return namedItem.getName();
        }
        return null;
    }

    public TreeSlot(DexSectionType dexSectionType, IndexedItem item, int offset, int flags) {
        super(dexSectionType, item, offset, flags);
        this.kind = 0;
        // The slot starts out absent because the 0xffff marker is written into item.data at the
        // given offset.
        DataBlock.writeUnsignedShort(offset, item.data, 65535);
    }
}
