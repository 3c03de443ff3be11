/*
 * Records a watch rule's scope, completion state and timestamps, with untyped lists of apps,
 * packs, baselines and suggestions.
 */
package app.backup

data class BackupWatchRule(
    val watchAllPacks: Boolean,
    val completed: Boolean,
    val createdAt: Long,
    val completedAt: Long?,
    val apps: List<Any>,
    val packs: List<Any>,
    val baselines: List<Any>,
    val suggestions: List<Any>,
)
