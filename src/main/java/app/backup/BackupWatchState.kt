/*
 * Keeps the last checked pack version code, icon name and hash for one app activity.
 */
package app.backup

data class BackupWatchState(
    val packageName: String,
    val activityName: String,
    val iconPackPackage: String,
    val lastPackVersionCode: Long,
    val lastIconName: String?,
    val lastIconHash: String?,
    val lastCheckedAt: Long,
)
