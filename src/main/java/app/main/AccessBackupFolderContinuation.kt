/*
 * Hands a picked backup folder URI and attempt number to the backup manager; any thrown error is
 * logged and shown as a message instead.
 */
package app.main

import android.net.Uri
import android.util.Log

suspend fun MainViewModel2.accessBackupFolder(uri: Uri, attempt: Int) {
    try {
        autoBackupManager.importBackupFromUri(uri, attempt)
    } catch (e: Throwable) {
        Log.e("MainViewModel", "Could not access automatic backup folder", e)
        showMessage(2131755078, messageChannel)
    }
}
