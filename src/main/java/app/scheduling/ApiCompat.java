/*
 * Static helpers that each call one Android framework API directly, covering adaptive icon checks
 * and casts, a notification channel, a job storage constraint, text justification and remote
 * action casts. The methods keep no state and can be called in any order.
 */
package app.scheduling;

import android.app.NotificationChannel;
import android.app.RemoteAction;
import android.app.job.JobInfo;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.text.StaticLayout;

public abstract class ApiCompat {
    public static boolean isAdaptiveIcon(Object object) {
        return object instanceof AdaptiveIconDrawable;
    }

    public static NotificationChannel createAvailableChannel(String str) {
        // The channel id is fixed and the visible name comes from str. 3 is the framework's
        // default importance level.
        return new NotificationChannel("zalmeren_icon_available", str, 3);
    }

    public static AdaptiveIconDrawable asAdaptiveIcon(Object object) {
        return (AdaptiveIconDrawable) object;
    }

    public static void doNothing() {
    }

    public static void setRequiresStorageNotLow(JobInfo.Builder builder, boolean storageNotLow) {
        builder.setRequiresStorageNotLow(storageNotLow);
    }

    public static void verifyAdaptiveIcon(Drawable drawable) {
        // The cast throws ClassCastException for any other drawable type; a null drawable passes.
        AdaptiveIconDrawable adaptiveIconDrawable = (AdaptiveIconDrawable) drawable;
    }

    public static void setJustificationMode(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }

    public static void verifyRemoteAction(Object object) {
        // Throws ClassCastException unless object is a RemoteAction or null.
        RemoteAction remoteAction = (RemoteAction) object;
    }
}
