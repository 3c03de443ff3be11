package app.main

import android.util.Log
import app.launcher.LazyGridItems

/**
 * Failures are logged and posted as the same message used for the backup folder failure, so
 * callers never see an exception.
 */
suspend fun MainViewModel2.updateBackupInterval(interval: Int) {
    try {
        autoBackupManager.runBackupAction(interval)
    } catch (e: Throwable) {
        Log.e("MainViewModel", "Could not update automatic backup interval", e)
        LazyGridItems.postMessage(2131755078, messageChannel)
    }
}
