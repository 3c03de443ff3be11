/*
 * Links a variable-length encoded offset to an item in the code section. onEvent decodes the
 * offset and looks up the item in the code pile. update resolves the item to its latest version
 * and writes its offset back, or zero when there is none. Both paths mark the linked item with
 * flag 1024.
 */
package app.tree2;

import app.item.BaseItem;
import app.model.SectionItem;
import app.solitaire.DexSectionType;
import app.solitaire.Pile;
import app.stream.ChunkReader;
import app.varint.Uleb128Codec;

public final class TreeLeaf extends Uleb128Codec implements TreeItem {
    public SectionItem current;

    @Override
    public final void update() {
        SectionItem sectionItem = this.current;
        if (sectionItem != null) {
            sectionItem = (SectionItem) sectionItem.resolve();
        }
        // The offset is taken after resolving, so a replaced item's new offset is what gets
        // written.
        int i = sectionItem != null ? sectionItem.getOffset() : 0;
        this.current = sectionItem;
        setValue(i);
        BaseItem item = this.current;
        if (item != null) {
            item.addFlags(1024);
        }
    }

    @Override
    public final void onEvent(ChunkReader reader) {
        super.onEvent(reader);
        int i = this.value;
        Pile pile = findPile(DexSectionType.CODE);
        // Without a code pile, current becomes null, and toString then falls back to printing the
        // raw offset.
        SectionItem sectionItem = (SectionItem) (pile != null ? pile.childAt(i) : null);
        this.current = sectionItem;
        if (sectionItem != null) {
            sectionItem.addFlags(1024);
        }
    }

    @Override
    public final String toString() {
        SectionItem sectionItem = this.current;
        return sectionItem != null ? sectionItem.toString() : "CODE: " + this.value;
    }

    public TreeLeaf(boolean flag) {
        super(flag);
    }
}
