package app.main

import app.iconpack2.AppSettings
import autobackup.AutoBackupScheduler
import dev.sytaTia.zalmeren.MainActivity
import files.FileUtils
import java.io.File
import kotlinx.coroutines.flow.first
import scheduling.RoundingUtils
import storage.BackupStorage

class CleanupBackupsJob(private val activity: MainActivity) {
    suspend fun run() {
        val context = activity.applicationContext
        val initialAutoBackupInterval = getDataStore2(context).data.first().let { prefs ->
            AppSettings.toInterval(AppSettings.readValue(prefs, AppSettings.backupIntervalKey, 1440))
        }
        RoundingUtils.scheduleBackup(context, initialAutoBackupInterval, 2)

        val crashPolicy = getDataStore2(context).data.first().let { prefs ->
            AppSettings.asInt(AppSettings.readValue(prefs, AppSettings.crashPolicyKey, 0))
        }
        AutoBackupScheduler.schedule(context, crashPolicy, 2)

        val crashRegistry = File(File(context.cacheDir, "crash"), "last_crash.txt")
        if (crashRegistry.exists()) {
            runCatching {
                // A non-positive modified time means it is unknown, so the current time names the
                // copy instead.
                val crashTime = crashRegistry.lastModified().takeIf { it > 0L } ?: System.currentTimeMillis()
                val destination = File(BackupStorage.crashDirectory(context), "crash_$crashTime.txt")
                // An existing copy is kept as is; the crash file is deleted either way, so it is
                // handled once.
                if (!destination.exists()) {
                    FileUtils.write(destination, FileUtils.read(crashRegistry))
                }
                crashRegistry.delete()
            }
        }

        // 30 days in milliseconds: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000.
        val expiryAge = 30L * 24L * 60L * 60L * 1000L
        val staleCutoff = System.currentTimeMillis() - expiryAge
        BackupStorage.listBackups(context)
            .filter { it.timestamp < staleCutoff }
            .forEach { BackupStorage.deleteBackup(context, it.path) }

        // The list is read again after the age pass; everything after the first 50 entries, in the
        // order returned, is deleted.
        BackupStorage.listBackups(context)
            .drop(50)
            .forEach { BackupStorage.deleteBackup(context, it.path) }
    }
}

/** The activity's start-up cleanup, as MainActivity calls it. */
suspend fun cleanupBackups(activity: MainActivity) = CleanupBackupsJob(activity).run()
