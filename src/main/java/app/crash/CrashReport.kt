package app.crash

/**
 * One saved crash log: its file in the crash log folder, when it was written and its text.
 */
data class CrashReport(
    val fileName: String,
    val timestamp: Long,
    val text: String,
)
