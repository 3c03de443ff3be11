/*
 * Key pairing an int tag with a byte array. Two keys are equal only when their tags match and
 * their arrays hold the same bytes, and the hash XORs the tag into the array hash.
 */
package keys;

import app.vector.ResourceUtil;

import java.util.Arrays;

public final class ByteKey {
    public final byte[] bytes;
    public final int tag;

    public ByteKey(int tag, byte[] bytes) {
        this.bytes = ResourceUtil.copy(bytes);
        this.tag = tag;
    }

    public final boolean equals(Object other) {
        if (other instanceof ByteKey) {
            ByteKey java = (ByteKey) other;
            return java.tag == this.tag && Arrays.equals(this.bytes, java.bytes);
        }
        return false;
    }

    public final int hashCode() {
        return ResourceUtil.hash(this.bytes) ^ this.tag;
    }
}
