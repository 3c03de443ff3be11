/*
 * Chosen by backupTypeOf from the value of the manifest's kind field.
 */
package app.backup

/**
 * What a backup archive holds: the full settings backup, or a single profile export.
 */
enum class BackupType {
    SETTINGS,
    PROFILE,
}
