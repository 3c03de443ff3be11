package app.backup

/**
 * What a settings backup holds, shown before it is imported.
 */
data class BackupSummary(
    val appVersion: String,
    val exportedAt: Long,
    val profiles: List<ProfilePreview>,
    val actions: Int,
    val completedActions: Int,
    val shadowCustomShapes: Int,
    val images: Int,
)
