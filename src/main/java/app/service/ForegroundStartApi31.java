/*
 * Starts a service in the foreground with a service type. On API 31 and above the platform may
 * refuse with ForegroundServiceStartNotAllowedException. That exception and SecurityException are
 * both caught and, when the shared logger's level allows, logged as warnings under
 * SystemForegroundService's tag. The caller then simply returns without the service being in the
 * foreground.
 */
package app.service;

import app.effect.Logger;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

public abstract class ForegroundStartApi31 {
    public static void startForegroundWithType(Service service, int id, Notification notification, int type) {
        try {
            // On success, this returns at once and no logging happens.
            service.startForeground(id, notification, type);
            return;
        } catch (ForegroundServiceStartNotAllowedException e) {
            Logger logger = Logger.getInstance();
            String tag = SystemForegroundService.TAG;
            if (logger.level <= 5) {
                Log.w(tag, "Unable to start foreground service", e);
            }
        } catch (SecurityException e) {
            Logger logger = Logger.getInstance();
            String tag = SystemForegroundService.TAG;
            if (logger.level <= 5) {
                Log.w(tag, "Unable to start foreground service", e);
            }
        }
    }
}
