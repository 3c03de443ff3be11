package app.dao

import java.util.ArrayList

/**
 * For a rule that contains the trigger component, updates the trigger's target
 * entries and, when the target component is not yet part of the rule, adds it
 * together with the given candidates. Returns false when the rule is missing,
 * already enabled, or does not contain the trigger component.
 */
suspend fun WatchRuleRepository.ruleMatches(
    ruleId: Long,
    triggerComponent: RuleKey,
    targetComponent: RuleKey,
    candidates: ArrayList<BaselineInput>
): Boolean {
    val ruleWithDetails = dao.getWatchState(ruleId) ?: return false
    // An enabled rule is left untouched, so callers cannot alter its triggers or apps.
    if (ruleWithDetails.rule.enabled) return false
    val rule: WatchRuleWithDetails = ruleWithDetails
    val triggerIndexed = rule.apps.any {
        it.appId == triggerComponent.packageName &&
                (it.cls == triggerComponent.activityName)
    }
    if (!triggerIndexed) return false
    // Checked before any inserts, so the result reflects the rule's apps as loaded.
    val targetIndexed =
        rule.apps.any {
            it.appId == targetComponent.packageName &&
                    (it.cls == targetComponent.activityName)
        }
    // Insert then refresh keeps the trigger's target entries current whether or not they already
    // existed.
    dao.insertRuleTargetsFor(ruleId, triggerComponent.packageName, triggerComponent.activityName)
    dao.refreshRuleTargetsFor(ruleId, triggerComponent.packageName, triggerComponent.activityName)
    // Only a target new to the rule gets an app row and candidates, so repeated matches add no
    // duplicates.
    if (!targetIndexed) {
        val keys = listOf(RuleWithDetailsKey(targetComponent.packageName, targetComponent.activityName, ruleId))
        dao.insertRuleApps(keys)
        // Each candidate is copied with this rule's id attached.
        val candidateRules = candidates.map { RuleSnapshot.copyFor(it, ruleId) }
        dao.insertSuggestionCandidates(candidateRules)
    }
    // Runs on both paths, so a successful match always leaves the candidates cleared.
    dao.clearCandidates()
    return true
}
