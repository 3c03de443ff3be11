package compat.platform;

import android.app.Activity;
import android.graphics.Rect;

/**
 * Computes the largest bounds a window of the given activity can take.
 */
public interface WindowMetricsCalculator {

    /**
     * Shared entry point to the SDK-based selector.
     */
    WindowMetricsCalculators DEFAULT = WindowMetricsCalculators.INSTANCE;

    Rect computeMaximumWindowBounds(Activity activity);
}
