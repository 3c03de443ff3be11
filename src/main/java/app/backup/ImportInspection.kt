/*
 * Result of inspecting an import: its type and an optional summary.
 */
package app.backup

data class ImportInspection(
    val kind                : BackupType,
    val backup              : BackupSummary?
)
