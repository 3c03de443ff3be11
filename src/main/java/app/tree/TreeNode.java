/*
 * Base type for tree nodes that serialize to bytes. Each node keeps a parent link, an owner
 * notified after events, a disabled flag and a position, where -1 means unplaced. Static helpers
 * join byte arrays and read or write little-endian integers. The int and long helpers and the
 * short readers return 0 or do nothing when the range runs past the array end. Subclasses supply
 * length, bytes, visiting and raw writing, and writeTo skips disabled nodes.
 */
package app.tree;

import java.io.IOException;
import java.io.OutputStream;

import app.chunk.ChangeListener;
import app.chunk.ChunkReader;
import app.traversal.NodeVisitor;

public abstract class TreeNode {
    public boolean disabled;
    public TreeNode parent;
    public ChangeListener owner;
    public int position = -1;

    public static byte[] concatBytes(byte[] given1, byte[] given2) {
        // Null and zero-length arrays both count as empty.
        boolean empty1 = (given1 == null || given1.length == 0);
        boolean empty2 = (given2 == null  || given2.length == 0);

        // If both are empty the result is null, not an empty array. If one is empty, the other
        // array itself is returned, not a copy.
        if (empty1 && empty2) return null;

        if (empty1) return given2;

        if (empty2) return given1;

        // For example, {1,2} and {3} give {1,2,3}.
        byte[] bytes = new byte[given1.length + given2.length];
        System.arraycopy(given1, 0, bytes, 0, given1.length);
        System.arraycopy(given2, 0, bytes, given1.length, given2.length);
        return bytes;
    }

    // Little-endian; out-of-range reads yield 0.
    public static int readInt(int i, byte[] data) {
        if (i + 4 > data.length) {
            return 0;
        }

        // Lowest byte first: bytes 01 02 00 00 give 0x0201, which is 513.
        return ((data[i] & 0xff) | ((data[i + 1] & 0xff) << 8)
                | ((data[i + 2] & 0xff) << 16)
                | ((data[i + 3] & 0xff) << 24));
    }

    public static short readShort(int offset, byte[] data) {
        if (offset + 2 > data.length) {
            return 0;
        }
        // The cast sign-extends, so bytes FF FF give -1, while readUnsignedShort returns 65535 for
        // the same bytes.
        return (short) ((data[offset] & 0xff) | ((data[offset + 1] & 0xff) << 8));
    }

    public static int readUnsignedShort(int offset, byte[] data) {
        if (offset + 2 > data.length) {
            return 0;
        }
        return ((data[offset] & 0xff) | ((data[offset + 1] & 0xff) << 8));
    }

    public static long readLong(int i, byte[] data) {
        long l = 0;
        if (i + 8 > data.length) {
            return 0;
        }
        // Walks from the highest-addressed byte down, shifting earlier bytes left, so the byte at
        // i ends up least significant.
        for (int j = i + 7; j >= i; j--) {
            l = (l << 8) | (data[j] & 0xff);
        }
        return l;
    }

    public static void writeInt(int i, byte[] data, int value) {
        if (i + 4 > data.length) {
            return;
        }
        // Uses the same little-endian layout that readInt expects. An out-of-range index leaves
        // data unchanged.
        data[i + 3] = (byte) ((value >>> 24) & 0xff);
        data[i + 2] = (byte) ((value >>> 16) & 0xff);
        data[i + 1] = (byte) ((value >>> 8) & 0xff);
        data[i] = (byte) (value & 0xff);
    }

    public static void writeUnsignedShort(int offset, byte[] data, int value) {
        // No bounds check here: an offset past the end throws ArrayIndexOutOfBoundsException. Only
        // the low 16 bits of value are stored.
        data[offset + 1] = (byte) ((value >>> 8) & 0xff);
        data[offset] = (byte) (value & 0xff);
    }

    public static void writeShort(byte[] data, int offset, short value) {
        data[offset + 1] = (byte) ((value >>> 8) & 0xff);
        // Same byte layout as writeUnsignedShort, but data comes before offset in the arguments.
        data[offset] = (byte) (value & 0xff);
    }

    public static boolean getBit(int index, byte[] value, int bitIndex) {
        // bitIndex 0 is the least significant bit. For example, byte 0x04 with bitIndex 2 gives
        // true.
        return (((value[index] & 0xff) >> bitIndex) & 0x01) == 1;
    }

    public static void writeLong(int i, long l, byte[] data) {
        int i1 = i + 8;
        if (i1 > data.length) {
            return;
        }
        // Writes the low byte first and shifts l right by 8 each step. An out-of-range start
        // writes nothing.
        for (int j = i; j < i1; j++) {
            data[j] = (byte) (l & 0xff);
            l >>>= 8;
        }
    }

    public final void setParent(TreeNode parent) {
        // A node cannot become its own parent; such a call leaves the current parent in place.
        if (parent == this){
            return;
        }
        this.parent = parent;
    }

    public TreeNode findAncestor(Class targetClass) {
        // Delegates to findAncestorByType, so subclasses of targetClass also match.
        // findAncestorByClass needs an exact class.
        return findAncestorByType(targetClass);
    }

    public final int indexOf(TreeNode node) {
        // The walk starts at this node, so node is searched for within this subtree. The result is
        // whatever index the visitor recorded.
        NodeVisitor visitor = new NodeVisitor(node);
        accept(visitor);
        return visitor.index;
    }

    public final TreeNode findAncestorByClass(Class clazz) {
        for (TreeNode parent = this.parent; parent != null; parent = parent.parent) {
            // Needs an exact class match, so a subclass of clazz does not match. The search starts
            // from the parent and never checks this node.
            if (parent.getClass() == clazz) {
                return parent;
            }
        }
        return null;
    }

    public final TreeNode findAncestorByType(Class targetClass) {
        for (TreeNode parent = this.parent; parent != null; parent = parent.parent){
            if (targetClass.isInstance(parent))
                return parent;
        }
        return null;
    }

    public boolean isDisabled(){
        return disabled;
    }
    public void onPositionChanged(int newPosition) {
    }

    public void onEvent(ChunkReader listener) {
    }

    public final void dispatchEvent(ChunkReader listener) {
        onEvent(listener);

        // The owner is told after the node has handled the event, so it sees the updated state.
        if (owner != null)
            owner.onChanged(this);
    }

    public final void setPosition(int i) {
        if (i == position) {
            return;
        }
        int previous = position;
        position = i;
        // Only a move between two real positions fires the callback. Going from -1 to 2 or from 2
        // to -1 does not, while 2 to 5 calls onPositionChanged(5).
        if (previous != -1 && position != -1){
            onPositionChanged(position);
        }
    }

    public abstract int getLength();

    public abstract byte[] toBytes();

    public abstract void accept(NodeVisitor visitor);

    // Sets whether the node is disabled.
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public abstract int writeContent(OutputStream writer) throws IOException;

    public final int writeTo(OutputStream writer) throws IOException {
        // A disabled node writes nothing and reports 0 bytes, without calling writeContent.
        if (isDisabled()) {
            return 0;
        }
        return writeContent(writer);
    }
}
