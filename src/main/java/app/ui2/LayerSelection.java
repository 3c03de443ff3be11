/*
 * Immutable value pairing a list of layers with the index of the selected one. Equality, hashing
 * and the printed form all use both fields, so two selections match only when their lists are
 * equal and their indices agree.
 */
package app.ui2;

import app.grid.LazyGridItems;
import java.util.ArrayList;

public final class LayerSelection {
    public final ArrayList layers;
    public final int selectedIndex;

    public LayerSelection(int selectedIndex, ArrayList layers) {
        this.layers = layers;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof LayerSelection) {
            LayerSelection layerSelection = (LayerSelection) other;
            if (this.layers.equals(layerSelection.layers) && this.selectedIndex == layerSelection.selectedIndex) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies the list hash by 31 and adds the index, so equal selections always hash
        // equally. For example, a list hash of 10 with index 2 gives 312.
        return (this.layers.hashCode() * 31) + this.selectedIndex;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SegmentLayerSelection(layers=");
        sb.append(this.layers);
        sb.append(", selectedIndex=");
        return LazyGridItems.appendAndClose(sb, this.selectedIndex, ")");
    }
}
