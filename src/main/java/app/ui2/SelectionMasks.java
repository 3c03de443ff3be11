/*
 * An immutable value holding two ImageBitmap masks, area and edges, and a float meanLuminance,
 * with equality, hashing and text output over all three.
 */
package app.ui2;

public final class SelectionMasks {

    public final androidx.compose.ui.graphics.ImageBitmap area;
    public final androidx.compose.ui.graphics.ImageBitmap edges;
    public final float meanLuminance;

    public SelectionMasks(androidx.compose.ui.graphics.ImageBitmap mask, androidx.compose.ui.graphics.ImageBitmap mask2, float f) {
        this.area = mask;
        this.edges = mask2;
        this.meanLuminance = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SelectionMasks)) {
                return false;
            }
            SelectionMasks selectionMasks = (SelectionMasks) obj;
            // The float is compared with Float.compare rather than ==, so NaN equals NaN and 0.0f
            // differs from -0.0f.
            if (!this.area.equals(selectionMasks.area) || !this.edges.equals(selectionMasks.edges) || Float.compare(this.meanLuminance, selectionMasks.meanLuminance) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields with multiplier 31. floatToIntBits agrees with the Float.compare in
        // equals, so equal objects always hash alike.
        return Float.floatToIntBits(this.meanLuminance) + ((this.edges.hashCode() + (this.area.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SelectionMasks(area=" + this.area + ", edges=" + this.edges + ", meanLuminance=" + this.meanLuminance + ")";
    }
}
