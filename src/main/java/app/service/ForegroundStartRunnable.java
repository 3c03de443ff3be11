/*
 * A Runnable that captures the arguments for one foreground start of a SystemForegroundService and
 * picks the call by SDK level when it runs.
 */
package app.service;

import android.app.Notification;
import android.app.Service;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundStartRunnable implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;
    public final Notification notification;
    public final int foregroundServiceType;

    public ForegroundStartRunnable(SystemForegroundService service, int notificationId, Notification notification, int foregroundServiceType) {
        this.service = service;
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final void run() {
        int sdkInt = Build.VERSION.SDK_INT;
        int foregroundServiceType = this.foregroundServiceType;
        Notification notification = this.notification;
        int notificationId = this.notificationId;
        Service service = this.service;
        // API 31 and above use the helper that catches a refused start. API 29 and 30 pass the
        // type through ForegroundStartApi29. Earlier levels call the two-argument startForeground
        // and drop the type, because the overload that takes a type is only available from API 29.
        if (sdkInt >= 31) {
            ForegroundStartApi31.startForegroundWithType(service, notificationId, notification, foregroundServiceType);
            return;
        }
        if (sdkInt >= 29) {
            ForegroundStartApi29.startForegroundWithType(service, notificationId, notification, foregroundServiceType);
            return;
        }
        service.startForeground(notificationId, notification);
    }
}
