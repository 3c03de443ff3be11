package app.dao

import java.util.ArrayList

/**
 * Creates a rule, or updates the one with [watchStateId] after clearing its
 * dependent rows, then stores its triggers, extras and candidates via
 * [insertRuleTargets]. Returns the rule id, or -1 when the existing rule is
 * missing or already enabled.
 */
suspend fun WatchRuleRepository.updateRule(
    watchStateId: Long?,
    addingEnabled: Boolean,
    profileId: Long,
    triggers: List<AppComponent>,
    extras: List<String>,
    suggestionWorkspace: ArrayList<BaselineInput>
): Long {
    val id =
        if (watchStateId == null) {
            val watchState = WatchRule(
                watchAllPacks = addingEnabled,
                completed = false,
                completedAt = null,
                profileId = profileId
            )
            val ruleId = dao.insertRule(watchState)
            ruleId
        } else {
            val ruleId = watchStateId
            // -1 signals a missing or enabled rule; such a rule is never modified.
            val existing = dao.loadRuleById(ruleId) ?: return -1L
            if (existing.completed) return -1L
            dao.updateWatchRule(existing.copy(watchAllPacks = addingEnabled))
            // Old dependent rows are dropped so insertRuleTargets stores a fresh set rather than
            // appending.
            dao.deleteRuleApps(ruleId)
            dao.clearRuleTargets(ruleId)
            dao.clearRuleExtras(ruleId)
            ruleId
        }
    insertRuleTargets(id, triggers, addingEnabled, extras)
    // Candidates receive the final id, new or existing, before being stored.
    val candidatesWithId = suggestionWorkspace.map { it.toEntity(id) }
    dao.insertBaselines(candidatesWithId)
    dao.clearCandidates()
    return id
}
