package app.ui2;

import app.compose.ValueClasses;

/**
 * Vertical start and end bounds, compared and printed as Dp values.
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
                // Equality goes through Dp (ValueClasses.dpEquals) while hashCode uses the raw float
                // bits, so the two must stay consistent.
                if (ValueClasses.INSTANCE.dpEquals(this.start, verticalHingeBounds.start) && ValueClasses.INSTANCE.dpEquals(this.end, verticalHingeBounds.end)) {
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
        sb.append(ValueClasses.INSTANCE.dpString(this.start));
        sb.append(", end=");
        sb.append(ValueClasses.INSTANCE.dpString(this.end));
        sb.append(')');
        return sb.toString();
    }
}
