package app.dao

/**
 * Deletes the rows tied to each of the given rule ids and returns the ids of
 * the icon suggestions that belonged to those rules.
 */
suspend fun WatchRuleRepository.cleanupSuggestions(ruleIds: List<Long>): List<Long> {
    // Keys are read before the loop deletes the rows they come from, so the returned ids still
    // reflect the removed rules.
    val idsForRules = dao.loadRuleKeys(ruleIds)
    for (ruleId in ruleIds) {
        dao.deleteSuggestionsForRules(listOf(ruleId))
        dao.clearRuleExtras(ruleId)
        dao.deleteRuleApps(ruleId)
        dao.clearRuleTargets(ruleId)
        dao.deleteRule(ruleId)
    }
    dao.clearCandidates()
    return idsForRules
}
