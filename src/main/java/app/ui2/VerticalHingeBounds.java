package app.ui2;

/**
 * Vertical start and end bounds, compared and printed through r1.f_2.
 */
public final class VerticalHingeBounds {

    public final float start;
    public final float end;

    public VerticalHingeBounds(final float start, final float end) {
        this.start = start;
        this.end = end;
    }

    public boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof VerticalHingeBounds) {
                final VerticalHingeBounds verticalHingeBounds = (VerticalHingeBounds)other;
                // Equality goes through r1.f_2.b while hashCode uses the raw float bits, so the
                // two must stay consistent.
                if (r1.f_2.b(this.start, verticalHingeBounds.start) && r1.f_2.b(this.end, verticalHingeBounds.end)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    public int hashCode() {
        return Float.floatToIntBits(this.end) + Float.floatToIntBits(this.start) * 31;
    }
    
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("VerticalHingeBounds(start=");
        sb.append(r1.f_2.c(this.start));
        sb.append(", end=");
        sb.append(r1.f_2.c(this.end));
        sb.append(')');
        return sb.toString();
    }
}
