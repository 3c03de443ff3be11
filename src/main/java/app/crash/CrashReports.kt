package app.crash

import android.content.Context
import app.comparators.SortComparator
import storage.BackupStorage

/**
 * The crash logs kept in the crash log folder (crash_<time>.txt, as the start-up cleanup names
 * them), newest first.
 */
fun loadCrashReports(context: Context): List<CrashReport> =
    BackupStorage.crashDirectory(context).listFiles { file -> file.name.startsWith("crash_") && file.name.endsWith(".txt") }.orEmpty()
        .mapNotNull { file ->
            runCatching {
                val time = file.name.removePrefix("crash_").removeSuffix(".txt").toLongOrNull() ?: file.lastModified()
                CrashReport(file.name, time, file.readText())
            }.getOrNull()
        }
        .sortedWith(SortComparator(14))
