/*
 * Immutable value holding the start and end points of a gradient line, compared field by field
 * with Float.compare and hashed from the raw float bits.
 */
package app.effect2;



public final class GradientEndpoints {

    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GradientEndpoints)) {
            return false;
        }
        GradientEndpoints gradientEndpoints = (GradientEndpoints) obj;
        // Fields are checked in declaration order and the first mismatch returns false;
        // Float.compare makes NaN coordinates equal to each other, while 0.0 and -0.0 differ.
        if (Float.compare(this.startX, gradientEndpoints.startX) != 0) {
            return false;
        }
        if (Float.compare(this.startY, gradientEndpoints.startY) != 0) {
            return false;
        }
        if (Float.compare(this.endX, gradientEndpoints.endX) != 0) {
            return false;
        }
        return Float.compare(this.endY, gradientEndpoints.endY) == 0;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash with multiplier 31 over the four coordinates, in the same order as
        // equals; int overflow wraps silently.
        int hashCode = Float.floatToIntBits(this.startX) * 31;
        hashCode = (hashCode + Float.floatToIntBits(this.startY)) * 31;
        hashCode = (hashCode + Float.floatToIntBits(this.endX)) * 31;
        return Float.floatToIntBits(this.endY) + hashCode;
    }

    public GradientEndpoints(float startX, float startY, float endX, float endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public final String toString() {
        return "GradientEndpoints(startX=" + this.startX + ", startY=" + this.startY + ", endX=" + this.endX + ", endY=" + this.endY + ")";
    }
}
