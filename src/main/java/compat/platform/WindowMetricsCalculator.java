package compat.platform;

import android.app.Activity;
import android.graphics.Rect;

/**
 * Computes the largest bounds a window of the given activity can take.
 */
public interface WindowMetricsCalculator {

    /**
     * The calculator that the SDK-based selector picks for this device.
     */
    WindowMetricsCalculator DEFAULT = WindowMetricsCalculators.getCalculator();

    Rect computeMaximumWindowBounds(Activity activity);
}
