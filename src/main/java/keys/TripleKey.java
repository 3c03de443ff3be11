/*
 * Mutable key of three BigIntegers compared by value. The third number may be null, and first and
 * second must be set before use.
 */
package keys;

import java.math.BigInteger;

public final class TripleKey {
    public BigInteger first;
    public BigInteger second;
    public BigInteger third;
    
    public final boolean equals(Object obj) {
        if (!(obj instanceof TripleKey)) {
            return false;
        }
        TripleKey other = (TripleKey)obj;
        // A null third matches only another null third. It is left out of the hash, so {1, 2,
        // null} and {1, 2, 0} can hash alike.
        if (this.third == null) {
            if (other.third != null) {
                return false;
            }
        } else if (!this.third.equals(other.third)) {
            return false;
        }
        return other.second.equals(this.second) && other.first.equals(this.first);
    }
    
    public final int hashCode() {
        // XOR ignores order, so swapping first and second gives the same hash.
        int hashCode = this.second.hashCode() ^ this.first.hashCode();
        if (this.third != null) {
            hashCode ^= this.third.hashCode();
        }
        return hashCode;
    }
}
