/*
 * The two outcomes importBackup reports instead of throwing an exception.
 */
package app.backup

/** How importing a backup or profile archive ended: imported, or it could not be read or imported. */
enum class BackupImportStatus {
    SUCCESS,
    FAILED,
}
