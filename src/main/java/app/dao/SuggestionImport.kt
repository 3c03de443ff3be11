/*
 * Bundles one component's suggestion with its creation time and candidate icons for import.
 */
package app.dao

data class SuggestionImport(
    val packageName: String,
    val activityName: String,
    val createdAt: Long,
    val candidates: ArrayList<CandidateInput>,
)
