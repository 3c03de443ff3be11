/*
 * Picks a WindowMetricsCalculator by device SDK level and tests the thresholds from highest down;
 * TAG holds that interface's simple name.
 */
package compat.platform;

import android.os.Build;

public final class WindowMetricsCalculators {

    public static final String TAG;
    public static final WindowMetricsCalculators INSTANCE = new WindowMetricsCalculators();

    static {
        String simpleName = WindowMetricsCalculator.class.getSimpleName();
        TAG = simpleName;
    }

    /**
     * The order of the tests matters: on SDK 26 the tests for 30, 29 and 28 fail and api24 is
     * returned, while below 24 base is used.
     */
    public static WindowMetricsCalculator getCalculator() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            return WindowBoundsProvider.primary;
        } else if (sdkInt >= 29) {
            return LegacyWindowBounds.api29;
        } else if (sdkInt >= 28) {
            return LegacyWindowBounds.api28;
        } else if (sdkInt >= 24) {
            return LegacyWindowBounds.api24;
        } else {
            return LegacyWindowBounds.base;
        }
    }
}
