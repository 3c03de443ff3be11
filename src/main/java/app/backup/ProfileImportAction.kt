/*
 * Runs an import: the source is inspected, the manifest gives the backup type, and the backup goes
 * to the settings or profile import.
 */
package app.backup

class ProfileImportAction(
    private val repository: ProfileRepository,
    private val source: OutputStreamProvider
) {
    suspend fun run(): ImportResult = repository.inspect(source).let { inspected ->
        when (repository.backupTypeOf(inspected.manifest)) {
            BackupType.SETTINGS -> repository.importSettings(inspected.backup)
            BackupType.PROFILE -> repository.importProfile(inspected.backup, source)
        }
    }
}
