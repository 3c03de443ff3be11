/*
 * Singleton returning the running device's Android API level from Build.VERSION.SDK_INT.
 */
package ru.welsatia.ackpine;

import android.os.Build;

/**
 * SDK_INT.
 */
public final class SdkInt {

    public static final SdkInt INSTANCE = new SdkInt();

    private SdkInt() {
    }

    public final int get() {
        return Build.VERSION.SDK_INT;
    }
}
