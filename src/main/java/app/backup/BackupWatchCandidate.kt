/*
 * Identifies one drawable in an icon pack package by name and hash.
 */
package app.backup

data class BackupWatchCandidate(
    val iconPackPackage: String,
    val drawableName: String,
    val iconHash: String,
)
