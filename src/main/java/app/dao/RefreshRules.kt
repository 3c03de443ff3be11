package app.dao

/**
 * Imports the given rules.
 */
suspend fun WatchRuleRepository.refreshRules(pendingRules: ArrayList<WatchRule>) {
    // Thin wrapper over importRules; the given list is passed on unchanged.
    importRules(pendingRules)
}
