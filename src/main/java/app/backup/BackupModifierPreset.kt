/*
 * Holds a named preset payload with its schema version and timestamps.
 */
package app.backup

data class BackupModifierPreset(
    val name: String,
    val payload: String,
    val schemaVersion: Int,
    val createdAt: Long,
    val lastUsedAt: Long,
)
