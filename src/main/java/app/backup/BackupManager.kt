/*
 * Saves a user-chosen document Uri and a backup slot in DataStore, then queues an AutoBackupWorker
 * run. importBackupFromUri keeps lasting access to the Uri and stores it, sets the slot through
 * runBackupAction, and only then enqueues the work. runBackupAction can also be called on its own
 * to change the slot and show the notification. The three BackupPrefsFlow fields read the same
 * DataStore and differ only in their second argument.
 */
package app.backup

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.iconpack2.slotFor
import app.iconpack2.slotKey
import app.iconpack2.uriKey
import app.iconpack2.writeInt
import app.iconpack2.writeString
import app.main.getDataStore2
import dev.sytaTia.zalmeren.service.AutoBackupWorker

class BackupManager(
    val context             : Context
) {
    val prefsStore          = BackupPrefsFlow(
        getDataStore2( context ).data,
        0
    )
    val presetStore         = BackupPrefsFlow(
        getDataStore2( context ).data,
        1
    )
    val labelStore          = BackupPrefsFlow(
        getDataStore2( context ).data,
        2
    )

    suspend fun importBackupFromUri(
        uri             : Uri,
        encryptionType  : Int
    ) {
        // Persisted read and write grants keep the Uri usable after a restart, so later worker
        // runs can open it; this throws if the provider offered no persistable grant.
        context.contentResolver.takePersistableUriPermission(
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )

        getDataStore2( context )
            .writeString(
                key     = uriKey,
                value   = uri.toString()
            )

        // encryptionType is passed on unchanged as the action that picks the slot, so the slot is
        // stored before the worker is queued.
        runBackupAction(
            action      = encryptionType
        )

        /** Run a backup now */

        val request     = OneTimeWorkRequestBuilder< AutoBackupWorker >()
            .setConstraints(
                Constraints.Builder()
                    .setRequiresBatteryNotLow( true )
                    .build()
            )
            .build()

        // REPLACE under one fixed name cancels any still-pending run, so repeated imports leave a
        // single queued run, which waits until the battery is not low.
        WorkManager.getInstance( context )
            .enqueueUniqueWork(
                "automatic_backup_now",
                ExistingWorkPolicy.REPLACE,
                request
            )
    }

    suspend fun runBackupAction(
        action          : Int
    ) {
        // slotFor maps the action to a slot; that same value is written to DataStore and passed to
        // the notification.
        val slot        = slotFor( action )

        getDataStore2( context )
            .writeInt(
                key     = slotKey,
                value   = slot
            )

        AutoBackupWorker.showBackupNotification(
            context,
            slot,
            3
        )
    }
}
