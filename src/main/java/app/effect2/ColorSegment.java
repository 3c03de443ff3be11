/*
 * Immutable pairing of an int color with a float coverage, with value-based equality, hashing and
 * text form.
 */
package app.effect2;

public final class ColorSegment {

    public final float coverage;
    public final int color;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorSegment)) {
            return false;
        }
        if (this.color != ((ColorSegment) obj).color) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches the bit-based hash below.
        if (Float.compare(this.coverage, ((ColorSegment) obj).coverage) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Objects that are equal have identical floatToIntBits for coverage, so they always share
        // a hash.
        return Float.floatToIntBits(this.coverage) + this.color * 31;
    }

    public ColorSegment(int color, float coverage) {
        this.color = color;
        this.coverage = coverage;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ColorSegment(color=");
        sb.append(this.color);
        sb.append(", coverage=");
        sb.append(this.coverage);
        sb.append(")");
        return sb.toString();
    }
}
