/*
 * Reads every file the crash folder's filter accepts, parses each into a CrashReport and sorts
 * them.
 */
package app.crash

import android.content.Context
import app.comparators.SortComparator
import app.iconpack2.FileKindFilter
import storage.BackupStorage

/**
 * The crash logs kept in the crash log folder (crash_<time>.txt, as the start-up cleanup names
 * them), newest first.
 */
fun loadCrashReports(context: Context): List<CrashReport> =
    BackupStorage.crashDirectory(context).listFiles(FileKindFilter(3)).orEmpty()
        .mapNotNull { file ->
            runCatching {
                // crash_123.txt gives time 123; a name whose middle is not a number falls back to
                // the file's modified time, and a file that fails to read is dropped by
                // mapNotNull.
                val time = file.name.removePrefix("crash_").removeSuffix(".txt").toLongOrNull() ?: file.lastModified()
                CrashReport(file.name, time, file.readText())
            }.getOrNull()
        }
        .sortedWith(SortComparator(14))
