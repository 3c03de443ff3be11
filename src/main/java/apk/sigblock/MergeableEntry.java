/*
 * Reads and edits header fields of a ZIP entry, treating a stored zero as unset, so each getter
 * falls back to a default field and mergeFrom copies unset values from another entry. Setters
 * write a 32-bit value unless the entry has an extra field or canUseSegment accepts the value; in
 * that case -1 marks the slot and the 8-byte value goes into the extra field.
 */
package apk.sigblock;

import app.editor.actions.SlotRef;
import app.tree.TreeNode;
import zip.EntryType;

/**
 * ZIP local file entry.
 */
public final class MergeableEntry extends BaseEntry {
    public Attributes header;
    public DeleteStatement source;

    public long defaultSize;
    public long defaultOffset;
    public long defaultModTime;

    public MergeableEntry() {
        super(30, EntryType.LOCAL_FILE, 6);
    }

    @Override
    public long getHeaderOffset() {
        // In zip64 form the offset is the 8 bytes at zip64offset + 8 inside the extra field, and
        // otherwise it is the unsigned 32-bit value at headerOffsetPos.
        long value = isZip64()
                ? TreeNode.readLong(extraOffset() + this.zip64offset + 8, buffer)
                : readUint32(headerOffsetPos());
        return value == 0 ? defaultOffset : value;
    }


    /**
     * Returns size of compressed data.
     */
    @Override
    public long getCompressedSize() {
        long value = super.getCompressedSize();
        return value == 0 ? defaultSize : value;
    }

    @Override
    public long getModTime() {
        long value = isZip64()
                ? TreeNode.readLong(extraOffset() + this.zip64offset + 4, buffer)
                : readUint32(this.sizesOffset + 16);
        return value == 0 ? defaultModTime : value;
    }

    public void mergeFrom(DeleteStatement entry) {
        this.source = entry;
        if (this.crc == 0) {
            this.crc = entry.crc;
        }
        // Because the getters substitute defaults, a zero field with a nonzero default counts as
        // set and is not copied.
        if (getCompressedSize() == 0) {
            // The compressed size is always written in 32-bit form at sizesOffset + 8.
            writeLongAsInt(this.sizesOffset + 8, entry.getCompressedSize());
        }
        if (this.getModTime() == 0) {
            setModTime(entry.getModTime());
        }
        if (getHeaderOffset() == 0) {
            setHeaderOffset(entry.getHeaderOffset());
        }
        // Take the other entry's slot value while ours is unset
        SlotRef slot = this.slot;
        // The other entry's slot value is copied only while this 16-bit value is 0; for example, 0
        // here and 5 there writes 5, and onSlotChanged fires only if isSet flips.
        var useSlot = ((BaseEntry) slot.owner).readUint16(slot.index) == 0;
        if (useSlot) {
            slot = entry.slot;
            var fromValue = ((BaseEntry) slot.owner).readUint16(slot.index);
            var owner = (BaseEntry) this.slot.owner;
            var index = this.slot.index;
            var toValue = owner.readUint16(index);
            if (fromValue != toValue) {
                var currentValue = this.slot.isSet();
                owner.writeShortAt(index, fromValue);
                if (currentValue != this.slot.isSet()) {
                    owner.onSlotChanged();
                }
            }
        }

    }

    /**
     * Changes offset of local file header.
     */
    public void setHeaderOffset(long offset) {
        if (!hasExtra() && !canUseSegment(offset)) {
            writeLongAsInt(headerOffsetPos(), offset);
        } else {
            if (getCapacity() < 20) {
                // Capacity is raised to 20 before the 8-byte offset is written.
                ensureCapacity(20);
            }
            writeIntAt(headerOffsetPos(), -1);
            writeLongAt(extraOffset() + this.zip64offset + 8, offset);
        }
    }

    /**
     * Changes modification time of the entry.
     */
    public void setModTime(long time) {
        if (!hasExtra() && !canUseSegment(time)) {
            writeLongAsInt(this.sizesOffset + 16, time);
        } else {
            if (getCapacity() < 20) {
                ensureCapacity(20);
            }
            // The 32-bit slot holds -1 and the time is written into the extra field at offset 4.
            writeIntAt(this.sizesOffset + 16, -1);
            writeLongAt(extraOffset() + this.zip64offset + 4, time);
        }
    }

}
