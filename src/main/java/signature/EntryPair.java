/*
 * Key2 entry pairing two MethodEntry values. Comparison, hashing, equality and text all use the
 * first method, then the second, and the type descriptor comes from the first.
 */
package signature;

import j$.util.Objects;

import app.parser.Output;
import ordering.Comparisons;

import java.io.IOException;

public final class EntryPair implements Key2 {
    public final MethodEntry first;
    public final MethodEntry second;

    public EntryPair(MethodEntry methodEntry, MethodEntry methodEntry2) {
        this.first = methodEntry;
        this.second = methodEntry2;
    }

    @Override
    public final void emit(Output output) throws IOException {
        this.first.emit(output);
        // Both characters of ", " go between the two emitted methods.
        output.appendRange(", ", 0, 2);
        this.second.emit(output);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return this.first.getDescriptor();
    }

    @Override
    public final int hashCode() {
        // Example: a second hash of 2 and a first hash of 5 give 2*31 + 5 = 67.
        return (this.second.hashCode() * 31) + this.first.hashCode();
    }

    @Override
    public final int compareTo(Object obj) {
        if (obj == null) {
            // Null sorts after this pair; an argument that is not an EntryPair fails the cast.
            return -1;
        }
        EntryPair entryPair = (EntryPair) obj;
        int iCompare = Comparisons.compare(this.first, entryPair.first);
        // The second method only breaks ties on the first.
        return iCompare != 0 ? iCompare : Comparisons.compare(this.second, entryPair.second);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EntryPair)) {
            return false;
        }
        EntryPair entryPair = (EntryPair) obj;
        return Objects.equals(this.first, entryPair.first) && Objects.equals(this.second, entryPair.second);
    }

    @Override
    public final String toString() {
        return this.first + ", " + this.second;
    }
}
