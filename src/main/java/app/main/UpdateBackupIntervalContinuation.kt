/*
 * Passes the chosen interval to the backup manager; any failure is logged and shown as a message
 * instead of being thrown.
 */
package app.main

import android.util.Log

suspend fun MainViewModel2.updateBackupInterval(interval: Int) {
    try {
        autoBackupManager.runBackupAction(interval)
    } catch (e: Throwable) {
        Log.e("MainViewModel", "Could not update automatic backup interval", e)
        showMessage(2131755078, messageChannel)
    }
}
