/*
 * Read-only List view over an IntArrayList. Each element is decoded at the list's width at the
 * time of the call, and size follows the list's current size.
 */
package app.varint;

import app.tree.TreeNode;

import java.util.AbstractList;

public final class IntListView extends AbstractList<Object> {
    public final IntArrayList array;

    public IntListView(IntArrayList intArrayList) {
        this.array = intArrayList;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int index) {
        IntArrayList intArrayList = this.array;
        int width = intArrayList.getWidth();
        // Width 1 returns the raw array byte boxed as a signed Byte, so a stored 0xFF reads as -1.
        if (width == 1) {
            return intArrayList.data[index];
        }
        int offset = index * width;
        if (width == 2) {
            return Integer.valueOf(TreeNode.readUnsignedShort(offset, intArrayList.data));
        }
        if (width == 4) {
            return Integer.valueOf(TreeNode.readInt(offset, intArrayList.data));
        }
        // Every width other than 1, 2 and 4 is decoded as a long starting at index * width.
        return Long.valueOf(TreeNode.readLong(offset, intArrayList.data));
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.array.size();
    }
}
