/*
 * Builds a preview of a backup before it is imported. It inspects the source through the
 * repository and reads the backup type from the manifest. A profile backup yields an inspection
 * with no summary. Any other backup is validated first and then summarized.
 */
package app.backup

class BackupPreviewParser(
    private val repository: ProfileRepository,
    private val source: OutputStreamProvider
) {
    suspend fun parse(): ImportInspection = repository.inspect(source).let { inspected ->
        val type = repository.backupTypeOf(inspected.manifest)
        if (type == BackupType.PROFILE) {
            ImportInspection(type, null)
        } else {
            ProfileRepository.validateBackup(inspected.backup)
            // Watch rules from every profile are pooled into one list. With 3 rules of which 1 is
            // completed, actions is 2 and completedActions is 1.
            val rules = inspected.backup.profiles.flatMap { it.watchRules.filterIsInstance<BackupWatchRule>() }
            ImportInspection(
                type,
                BackupSummary(
                    appVersion = inspected.manifest.optString("appVersion"),
                    exportedAt = inspected.manifest.optLong("exportedAt"),
                    profiles = inspected.backup.profiles.map { ProfilePreview(it.profile.name, it.icons.size) },
                    actions = rules.count { !it.completed },
                    completedActions = rules.count { it.completed },
                    shadowCustomShapes = inspected.backup.modifierPresets.size +
                        inspected.backup.colorPresets.size,
                    images = inspected.uploadedImages
                )
            )
        }
    }
}
