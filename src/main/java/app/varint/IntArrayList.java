/*
 * Stores a list of unsigned integers packed in a byte array at a fixed width per element. The
 * element count and the width live in external field objects that this class updates. The width
 * picks the slot encoding through TreeNode helpers: below 2 one byte, 2 to 3 an unsigned short,
 * exactly 4 an int, above 4 a long. appendInts and appendLongs grow the store and check each value
 * against the width. setWidth re-encodes the stored elements at a new width, and onEvent sizes the
 * buffer from the stored count and width before the superclass reads into it.
 */
package app.varint;

import apk.sigblock.SigBlockRecord;

import app.tree.TreeNode;

import chunk.ChunkReader;

import format.TextUtil;

import values.IntField;
import values.WidthField;

public final class IntArrayList extends SigBlockRecord {
    /**
     * Element count, written by setSize and reset to 0 by onEvent when the stored width is 0.
     */
    public final IntField sizeRef;
    /**
     * Bytes per element as stored; readers go through getWidth, which treats 0 as 1.
     */
    public final WidthField widthRef;
    /**
     * Created on first use in toString and reused afterwards.
     */
    public IntListView view;

    public IntArrayList(WidthField widthField, IntField intField) {
        super(0, 1);
        this.widthRef = widthField;
        this.sizeRef = intField;
    }

    /**
     * Only grows the list. For example, with size 5, ensureCapacity(3) changes nothing.
     */
    public final void ensureCapacity(int count) {
        if (count > size()) {
            setSize(count);
        }
    }

    /** Bytes per element; a stored width of 0 counts as 1. */
    public final int getWidth() {
        int width = this.widthRef.value;
        if (width == 0) {
            return 1;
        }
        return width;
    }

    /**
     * New items go after the current last element. Each one is range-checked and then written at
     * offset index * width.
     */
    public final void appendInts(int[] items) {
        int start = size();
        int length = items.length;
        // Grows once for the whole batch, so a list of size 2 given 3 items becomes size 5 before
        // any item is written.
        ensureCapacity(start + length);
        for (int i = 0; i < length; i++) {
            int index = start + i;
            int item = items[i];
            int byteCount = 0;
            // Counts the bytes the value needs with unsigned shifts. 0x1234 needs 2, so width 1
            // rejects it. 0 needs none and always fits. Any negative int needs 4, so only widths
            // of 4 or more accept it.
            int rest = item;
            while (rest != 0) {
                rest >>>= 8;
                byteCount++;
            }
            if (byteCount > getWidth()) {
                throw new ListListener("Value out of range width = " + getWidth() + ", value = " + TextUtil.toHex(item, 1));
            }
            ensureCapacity(index + 1);
            int width = getWidth();
            // For example, index 3 at width 2 starts at byte 6.
            int offset = index * width;
            byte[] bArr = this.data;
            if (width < 2) {
                bArr[offset] = (byte) item;
            } else if (width < 4) {
                TreeNode.writeUnsignedShort(offset, bArr, item);
            } else if (width == 4) {
                TreeNode.writeInt(offset, bArr, item);
            } else {
                // The value is zero-extended into 64 bits, so -1 is stored as 0xFFFFFFFF and not
                // as all ones.
                TreeNode.writeLong(offset, item & 4294967295L, bArr);
            }
        }
    }

    public final void appendLongs(long[] items) {
        int start = size();
        int length = items.length;
        ensureCapacity(start + length);
        for (int i = 0; i < length; i++) {
            int index = start + i;
            long item = items[i];
            ensureCapacity(index + 1);
            // Entries wider than 4 bytes are written as a long; narrower widths store the value in
            // the same slot sizes as appendInts and reject values that do not fit.
            int width = getWidth();
            int offset = width * index;
            byte[] bArr = this.data;
            if (width > 4) {
                TreeNode.writeLong(offset, item, bArr);
            } else {
                // Any bits above the width reject the value. At width 2, for example, 0x10000 >>>
                // 16 is 1, so it throws. Widths above 4 take any long.
                if ((item >>> (width * 8)) != 0) {
                    throw new ListListener("Value out of range width = " + width + ", value = " + Long.toHexString(item));
                }
                if (width < 2) {
                    bArr[offset] = (byte) item;
                } else if (width < 4) {
                    TreeNode.writeUnsignedShort(offset, bArr, (int) item);
                } else {
                    TreeNode.writeInt(offset, bArr, (int) item);
                }
            }
        }
    }

    /**
     * Resizes the byte store to width * count and then records count, so size() and the count
     * field agree afterwards.
     */
    public final void setSize(int count) {
        resize(getWidth() * count, false);
        this.sizeRef.setValue(count);
    }

    /**
     * Before the superclass reads, the buffer is sized to count * width; for example, count 10 at
     * width 2 gives 20 bytes. A stored width of 0 means an empty list: the count field is set to 0
     * and the buffer to 0 bytes.
     */
    @Override
    public final void onEvent(ChunkReader chunkReader) {
        IntField sizeRef = this.sizeRef;
        int count = sizeRef.value;
        int width = this.widthRef.value;
        if (width == 0) {
            sizeRef.setValue(0);
            width = 1;
            count = 0;
        }
        resize(count * width, false);
        super.onEvent(chunkReader);
    }

    /**
     * Derived from the byte length. For example, 12 bytes at width 4 give 3 elements. getWidth
     * never returns 0, so this never divides by zero.
     */
    public final int size() {
        return getLength() / getWidth();
    }

    /**
     * The same width does nothing, and an empty list only records the new width. Otherwise each
     * element is read at the old width, the list is cleared, the width is changed and the elements
     * are appended again. This re-checks every element against the new width, which throws on any
     * that no longer fits.
     */
    public final void setWidth(int width) {
        WidthField widthRef = this.widthRef;
        if (width == widthRef.value) {
            return;
        }
        if (size() == 0) {
            widthRef.setValue(width);
            return;
        }
        // Old widths above 4 are read as longs so that the upper 32 bits survive the change.
        if (getWidth() > 4) {
            int oldWidth = getWidth();
            int count = size();
            long[] longs = new long[count];
            byte[] bArr = this.data;
            for (int i = 0; i < count; i++) {
                longs[i] = TreeNode.readLong(i * oldWidth, bArr);
            }
            setSize(0);
            widthRef.setValue(width);
            ensureCapacity(count);
            appendLongs(longs);
            return;
        }
        int count2 = size();
        int[] ints = new int[count2];
        for (int i = 0; i < count2; i++) {
            int currentWidth = getWidth();
            int item;
            if (currentWidth < 2) {
                // One-byte slots are masked with 255, so a stored 0xFF reads back as 255, not -1.
                item = this.data[getWidth() * i] & 255;
            } else if (currentWidth < 4) {
                item = TreeNode.readUnsignedShort(getWidth() * i, this.data);
            } else if (currentWidth == 4) {
                item = TreeNode.readInt(getWidth() * i, this.data);
            } else {
                item = (int) TreeNode.readLong(getWidth() * i, this.data);
            }
            ints[i] = item;
        }
        setSize(0);
        widthRef.setValue(width);
        ensureCapacity(count2);
        appendInts(ints);
    }

    /**
     * Prints the width and then the view's joined elements, for example "width=2, " followed by
     * the list.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("width=");
        sb.append(getWidth());
        sb.append(", ");
        if (this.view == null) {
            this.view = new IntListView(this);
        }
        sb.append(TextUtil.joinList(this.view));
        return sb.toString();
    }
}
