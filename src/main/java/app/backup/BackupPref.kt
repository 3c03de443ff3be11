/*
 * Pairs a string tag with a value of any type for backup.
 */
package app.backup

data class BackupPref(
    val tag: String,
    val value: Any,
)
