/*
 * Carries one rule with its targets, baselines and suggestions into importRules, before any
 * database ids exist.
 */
package app.dao

data class WatchRuleImport(
    val profileId: Long,
    val watchAllPacks: Boolean,
    val completed: Boolean,
    val createdAt: Long,
    val completedAt: Long?,
    val apps: List<AppComponent>,
    val packs: List<String>,
    val baselines: ArrayList<BaselineInput>,
    val suggestions: ArrayList<SuggestionImport>,
)
