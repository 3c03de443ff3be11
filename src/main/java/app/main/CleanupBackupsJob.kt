/*
 * Runs the activity's start-up housekeeping in one suspending pass. It reads two integer settings
 * from the second DataStore and hands them to the watch scheduler and the backup worker. It then
 * moves a leftover crash log into the backup storage's crash directory and prunes stored backups,
 * first by age and then by count. Each step reads preferences or storage afresh, so the steps
 * share nothing but the context. Only the crash-log move swallows its errors; failures anywhere
 * else reach the caller.
 */
package app.main

import app.iconpack2.AppSettings
import app.iconpack2.slotKey
import app.prefs.REFRESH_INTERVAL_KEY
import dev.sytaTia.zalmeren.MainActivity
import app.work.FileUtils
import dev.sytaTia.zalmeren.service.AutoBackupWorker
import java.io.File
import kotlinx.coroutines.flow.first
import storage.BackupStorage

class CleanupBackupsJob(private val activity: MainActivity) {
    suspend fun run() {
        val context = activity.applicationContext
        // First the icon watch's periodic check at its refresh interval (one day while unset), then
        // the automatic backup at its interval in minutes (0, unset, cancels it).
        val initialAutoBackupInterval = getDataStore2(context).data.first().let { prefs ->
            AppSettings.getInt(prefs, REFRESH_INTERVAL_KEY, 1440)
        }
        schedulePeriodicWatch(context, initialAutoBackupInterval, 2)

        val crashPolicy = getDataStore2(context).data.first().let { prefs ->
            AppSettings.getInt(prefs, slotKey, 0)
        }
        AutoBackupWorker.showBackupNotification(context, crashPolicy, 2)

        val crashRegistry = File(File(context.cacheDir, "crash"), "last_crash.txt")
        if (crashRegistry.exists()) {
            runCatching {
                // File.lastModified returns 0 when the time is unknown, so the current time names
                // the copy instead, and a zero time never becomes crash_0.txt.
                val crashTime = crashRegistry.lastModified().takeIf { it > 0L } ?: System.currentTimeMillis()
                val destination = File(BackupStorage.crashDirectory(context), "crash_$crashTime.txt")
                // An existing copy with the same name is kept, not overwritten. The source is
                // deleted only after this step succeeds, so a failed read or write leaves the log
                // for the next start.
                if (!destination.exists()) {
                    FileUtils.write(destination, FileUtils.read(crashRegistry))
                }
                crashRegistry.delete()
            }
        }

        // Thirty days in milliseconds, 30 × 24 × 60 × 60 × 1000 = 2,592,000,000. The Long literals
        // matter because that product exceeds Int's maximum and would overflow.
        val expiryAge = 30L * 24L * 60L * 60L * 1000L
        val staleCutoff = System.currentTimeMillis() - expiryAge
        BackupStorage.listBackups(context)
            .filter { it.timestamp < staleCutoff }
            .forEach { BackupStorage.deleteBackup(context, it.path) }

        // The list is fetched again after the age pass, and every entry after the first 50 is
        // deleted. Which backups survive therefore depends on the order listBackups returns.
        BackupStorage.listBackups(context)
            .drop(50)
            .forEach { BackupStorage.deleteBackup(context, it.path) }
    }
}

/** The activity's start-up cleanup, as MainActivity calls it. */
suspend fun cleanupBackups(activity: MainActivity) = CleanupBackupsJob(activity).run()
