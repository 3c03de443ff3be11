/*
 * Key made of three BigIntegers plus a ByteKey. Equality and hashing look only at the three
 * numbers, so keys that differ only in bytesKey collide and compare equal.
 */
package keys;

import java.math.BigInteger;

public final class CompositeKey {
    public final BigInteger first;
    public final BigInteger second;
    public final BigInteger third;
    public final ByteKey bytesKey;
    
    /**
     * Parameters come in reverse order: the first argument fills third and the third argument
     * fills first.
     */
    public CompositeKey(BigInteger third, BigInteger second, BigInteger first, ByteKey bytes) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.bytesKey = bytes;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof CompositeKey)) {
            return false;
        }
        CompositeKey other = (CompositeKey) obj;
        // If any of the three numbers is null, equals and hashCode throw NullPointerException.
        return other.third.equals(this.third) && other.second.equals(this.second) && other.first.equals(this.first);
    }
    
    public final int hashCode() {
        return this.third.hashCode() ^ this.second.hashCode()
                ^ this.first.hashCode();
    }
}
