/*
 * An immutable value holding three widths and a flag, with equals, hashCode and toString written
 * out by hand. Two layouts with matching Dp widths and the same flag compare equal, and toString
 * prints the widths in Dp form.
 */
package app.ui2;

import app.compose.ValueClasses;

public final class HorizontalPaneLayout {
    public final float leadingWidth;
    public final float separatorWidth;
    public final float trailingWidth;
    public final boolean avoidsHinge;

    public HorizontalPaneLayout(float f, float f2, float f3, boolean z) {
        this.leadingWidth = f;
        this.separatorWidth = f2;
        this.trailingWidth = f3;
        this.avoidsHinge = z;
    }

    /**
     * Returns true at once for the same reference. Returns false for null or any other type before
     * any field is compared.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HorizontalPaneLayout) {
                HorizontalPaneLayout horizontalPaneLayout = (HorizontalPaneLayout) obj;
                float f = horizontalPaneLayout.leadingWidth;
                float f2 = this.leadingWidth;
                // Widths are compared as Dp (ValueClasses.dpEquals) rather than ==, so equals and
                // hashCode must treat the float fields the same way.
                boolean leadingEqual = ValueClasses.INSTANCE.dpEquals(f2, f);
                if (leadingEqual && ValueClasses.INSTANCE.dpEquals(this.separatorWidth, horizontalPaneLayout.separatorWidth) && ValueClasses.INSTANCE.dpEquals(this.trailingWidth, horizontalPaneLayout.trailingWidth) && this.avoidsHinge == horizontalPaneLayout.avoidsHinge) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the float bits of each width with multiplier 31, then adds 1231 for true or 1237
        // for false. For example, all widths 0.0f with avoidsHinge true gives ((0*31+0)*31+0)*31 +
        // 1231 = 1231.
        return (((Float.floatToIntBits(this.leadingWidth) * 31 + Float.floatToIntBits(this.separatorWidth)) * 31 + Float.floatToIntBits(this.trailingWidth)) * 31) + (this.avoidsHinge ? 1231 : 1237);
    }

    public final String toString() {
        // Produces HorizontalPaneLayout(leadingWidth=…, separatorWidth=…, trailingWidth=…,
        // avoidsHinge=…), with each width formatted by dpString.
        StringBuilder sb = new StringBuilder("HorizontalPaneLayout(leadingWidth=");
        sb.append(ValueClasses.INSTANCE.dpString(this.leadingWidth));
        sb.append(", separatorWidth=");
        sb.append(ValueClasses.INSTANCE.dpString(this.separatorWidth));
        sb.append(", trailingWidth=");
        sb.append(ValueClasses.INSTANCE.dpString(this.trailingWidth));
        sb.append(", avoidsHinge=");
        sb.append(this.avoidsHinge);
        sb.append(")");
        return sb.toString();
    }
}
