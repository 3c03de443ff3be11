package app.dao

import java.util.ArrayList

/**
 * Drops every rule (and all dependent rows) and re-imports the given list
 * from scratch.
 */
suspend fun WatchRuleRepository.resetRules(ruleList: ArrayList<WatchRuleImport>) {
    // Dependent tables are cleared before the rules themselves.
    dao.deleteAllRuleTargets()
    dao.deleteAllRuleApps()
    dao.deleteAllRulePacks()
    dao.deleteAllRuleSuggestions()
    dao.deleteAllRules()
    dao.deleteAllRuleEntries()
    importRules(ruleList)
}
