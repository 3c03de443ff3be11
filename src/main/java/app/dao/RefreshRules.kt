package app.dao

/**
 * Imports the given rules.
 */
suspend fun WatchRuleRepository.refreshRules(pendingRules: ArrayList<WatchRuleImport>) {
    // Thin wrapper over importRules; the given list is passed on unchanged.
    importRules(pendingRules)
}
