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
    triggerComponent: AppComponent,
    targetComponent: AppComponent,
    candidates: ArrayList<BaselineInput>
): Boolean {
    val ruleWithDetails = dao.getRuleWithDetails(ruleId) ?: return false
    // An enabled rule is left untouched, so callers cannot alter its triggers or apps.
    if (ruleWithDetails.rule.completed) return false
    val rule: RuleWithDetails = ruleWithDetails
    val triggerIndexed = rule.apps.any {
        it.packageName == triggerComponent.packageName &&
                (it.activityName == triggerComponent.activityName)
    }
    if (!triggerIndexed) return false
    // Checked before any inserts, so the result reflects the rule's apps as loaded.
    val targetIndexed =
        rule.apps.any {
            it.packageName == targetComponent.packageName &&
                    (it.activityName == targetComponent.activityName)
        }
    // The trigger's app row and watch states are dropped: the rule moves off the trigger component.
    dao.deleteRuleApp(ruleId, triggerComponent.packageName, triggerComponent.activityName)
    dao.deleteWatchStatesFor(ruleId, triggerComponent.packageName, triggerComponent.activityName)
    // Only a target new to the rule gets an app row and candidates, so repeated matches add no
    // duplicates.
    if (!targetIndexed) {
        val keys = listOf(WatchRuleApp(ruleId, targetComponent.packageName, targetComponent.activityName))
        dao.insertAppTargets(keys)
        // Each candidate is copied with this rule's id attached.
        val candidateRules = candidates.map { it.toEntity(ruleId) }
        dao.insertBaselines(candidateRules)
    }
    // Runs on both paths, so a successful match always leaves no stale watch states.
    dao.clearCandidates()
    return true
}
