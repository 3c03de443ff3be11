package app.dao

import java.util.ArrayList

/**
 * Clears the conditions stored for the given rule id and stores new ones built
 * from [ruleKeys]. Returns false when the rule is missing or [ruleKeys] is
 * empty, true otherwise.
 */
suspend fun WatchRuleRepository.loadRuleConditions(ruleId: Long, ruleKeys: ArrayList<AppComponent>): Boolean {
    // Only the null result matters here; the count value is unused.
    dao.loadRuleById(ruleId) ?: return false
    // Checked before the delete, so an empty list keeps the existing conditions.
    if (ruleKeys.isEmpty()) return false
    dao.deleteRuleApps(ruleId)
    // For example, three components produce three conditions for this rule id.
    val candidates = ruleKeys.map {
        WatchRuleApp(ruleId, it.packageName, it.activityName)
    }
    dao.insertAppTargets(candidates)
    return true
}
