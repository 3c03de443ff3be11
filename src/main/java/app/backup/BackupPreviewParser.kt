package app.backup

class BackupPreviewParser(
    private val repository: ProfileRepository,
    private val source: OutputStreamProvider
) {
    suspend fun parse(): BackupPreview = repository.inspect(source).let { inspected ->
        val type = repository.backupTypeOf(inspected.manifest)
        // Profile backups get no summary and skip validation here.
        if (type == BackupType.PROFILE) {
            BackupPreview(type, null)
        } else {
            // Validation runs before counting so a malformed backup fails instead of showing a
            // partial summary.
            ProfileRepository.validateBackup(inspected.backup)
            val rules = inspected.backup.profiles.flatMap { it.rules }
            BackupPreview(
                type,
                BackupSummary(
                    appVersion = inspected.manifest.optString("appVersion"),
                    exportedAt = inspected.manifest.optLong("exportedAt"),
                    profiles = inspected.backup.profiles.map { ProfilePreview(it.profile.name, it.apps.size) },
                    actions = rules.count { !it.isCompleted },
                    completedActions = rules.count { it.isCompleted },
                    shadowCustomShapes = inspected.backup.modifierPresets.size +
                        inspected.backup.colorPresets.size,
                    images = inspected.uploadedImages
                )
            )
        }
    }
}
