/*
 * Key2 entry wrapping a LineRange, with equality and hashing taken from the range, no type
 * descriptor, and text giving its position, then the range in braces.
 */
package signature;

import app.parser.Output;
import lines.LineRange;

public final class LineEntry implements Key2 {
    public final LineRange key;

    public LineEntry(LineRange lineRange) {
        this.key = lineRange;
    }

    @Override
    public final void emit(Output output) {
        output.append(toString());
    }

    @Override
    public final int compareTo(Object obj) {
        // Any two LineEntry values compare as 0 whatever their ranges; null or another class gives
        // 1.
        return (obj == null || LineEntry.class != obj.getClass()) ? 1 : 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LineEntry.class != obj.getClass()) {
            return false;
        }
        return this.key.equals(((LineEntry) obj).key);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return TypeDescriptor.NONE;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        LineRange lineRange = this.key;
        // For example, a range at position 4 prints as "4: {" followed by the range and "}".
        return lineRange.position + ": {" + lineRange + "}";
    }
}
