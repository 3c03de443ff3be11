/*
 * Lists candidate icons suggested for one app activity, with its creation time.
 */
package app.backup

data class BackupWatchSuggestion(
    val packageName: String,
    val activityName: String,
    val createdAt: Long,
    val candidates: ArrayList<BackupWatchCandidate>,
)
