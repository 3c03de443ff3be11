/*
 * Runs one automatic backup per WorkManager execution, and its companion schedules or cancels the
 * periodic run. doWork reads the chosen folder, creates a dated document in it, has BackupExporter
 * write into it, and only then stores the time. The companion turns the settings' interval and
 * policy into a single unique periodic request. BackupStorage.listBackups later finds these files
 * by their name prefix.
 */
package dev.sytaTia.zalmeren.service

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.backup.BackupExporter
import app.backup.OutputStreamProvider
import app.backup.ProfileRepository
import app.dao.WatchRuleRepository
import app.iconpack2.PackRepository
import app.iconpack2.lastBackupKey
import app.iconpack2.uriKey
import app.iconpack2.writeLong
import app.launcher.IconPackCatalog
import app.main.getDataStore2
import kotlinx.coroutines.flow.first
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Writes a settings backup into the folder chosen for automatic backups (the tree URI at
 * [uriKey]) and records when at [lastBackupKey]. WorkManager's default factory builds it by class
 * name, so it builds its repositories itself.
 */
class AutoBackupWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val context = applicationContext
        val store = getDataStore2(context)
        // Without a folder there is nowhere to write; the settings ask for one first.
        val folder = store.data.first()[uriKey] ?: return Result.failure()
        val tree = Uri.parse(folder)
        // Locale.US keeps the digits ASCII in any locale. The stamp holds only the day, so every
        // run on the same day asks for the same display name.
        val stamp = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        // The new document goes in the tree's root. A null result throws, so neither the export
        // nor the time stamp below happens.
        val document = DocumentsContract.createDocument(
            context.contentResolver,
            DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree)),
            "application/octet-stream",
            "zalmeren-backup-$stamp.zalmeren",
        ) ?: throw IOException("Cannot create a backup in $folder")
        // The worker gets no injected dependencies, so every run builds a fresh set of
        // repositories from the application context.
        val repository = ProfileRepository(context, PackRepository(context), WatchRuleRepository(context), IconPackCatalog(context))
        BackupExporter(repository, OutputStreamProvider(repository, document, 0)).export()
        // Written only after export returns, so a thrown export leaves the previous time in place.
        store.writeLong(lastBackupKey, System.currentTimeMillis())
        return Result.success()
    }

    companion object {
        /** The unique name of the periodic automatic backup. */
        const val WORK_NAME = "automatic_backup"

        /**
         * Schedules the automatic backup every [slot] minutes (the value at app.iconpack2.slotKey),
         * while the battery is not low; 0, Off, cancels it. [policy] is the ordinal of the
         * [ExistingPeriodicWorkPolicy] for a schedule already queued: the settings pass 3,
         * CANCEL_AND_REENQUEUE, so a new interval starts counting now.
         */
        @JvmStatic
        fun showBackupNotification(context: Context, slot: Int, policy: Int) {
            val workManager = WorkManager.getInstance(context)
            // Any value at or below 0 cancels, so a negative slot acts as Off.
            if (slot <= 0) {
                workManager.cancelUniqueWork(WORK_NAME)
                return
            }
            // WorkManager raises intervals below its 15-minute minimum to that minimum, so slots
            // under 15 run every 15 minutes.
            val request = PeriodicWorkRequestBuilder<AutoBackupWorker>(slot.toLong(), TimeUnit.MINUTES)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiresBatteryNotLow(true)
                        .build()
                )
                .build()
            // policy indexes the enum's entries, so it must lie between 0 and the entry count
            // minus 1, or this throws. The unique name keeps at most one schedule.
            workManager.enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.entries[policy], request)
        }
    }
}
