/*
 * Describes one candidate icon by its pack, drawable name and hash; importSuggestion adds one
 * WatchRulePack per distinct pack among the candidates.
 */
package app.dao

data class CandidateInput(
    val iconPackPackage: String,
    val drawableName: String,
    val iconHash: String,
)
