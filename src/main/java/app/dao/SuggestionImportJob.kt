package app.dao

import app.iconpack2.RoomQueryCallable
import app.db.execute

/**
 * Imports a suggestion for [component] into the rule [ruleId] and returns the id of the inserted
 * suggestion, or -1 when the rule is missing, already completed, or does not contain the component.
 *
 * - If the target rule has at most 1 mapping, it is reused.
 * - If the target rule has more than 1 mapping, a new completed rule is created with that mapping,
 *   and the mapping is taken off the target rule.
 */
suspend fun importSuggestion(
    database: WatchRuleRepository,
    ruleId: Long,
    candidates: List<CandidateInput>,
    component: AppComponent,
): Long {
    // A missing rule, a completed rule, or a component not in the rule all return -1 before
    // anything is written.
    val ruleWithDetails = database.dao.getRuleWithDetails(ruleId) ?: return -1

    if (ruleWithDetails.rule.completed) {
        return -1
    }
    if (ruleWithDetails.apps.none { it.packageName == component.packageName && it.activityName == component.activityName }) {
        return -1
    }

    // Distinct packs, so each pack gets one WatchRulePack row even when several candidates come
    // from it.
    val incomePacks = candidates.map { it.iconPackPackage }.distinct()

    val now = System.currentTimeMillis()

    // The suggestion is attached either to the target rule or to a newly created one.
    val suggestionRuleId = if (ruleWithDetails.apps.size <= 1) {
        // 1. Update the target rule and record the timestamp.
        execute(
            database.dao.db,
            InsertCallable(
                database.dao,
                ruleWithDetails.rule.copy(
                    completed = true,
                    completedAt = now,
                ),
                1
            )
        )
        // Steps here follow a fixed order; the suggestion insert below needs the rule id chosen in
        // this branch.
        execute(
            database.dao.db,
            RuleIdQuery(
                dao = database.dao,
                ruleId = ruleId,
                index = 2
            )
        )
        // 2. Import icon packs from the suggestion to the target rule.
        execute(
            database.dao.db,
            BulkInsertCallable(
                database.dao,
                ArrayList(incomePacks.map { icon -> WatchRulePack(ruleId = ruleId, iconPackPackage = icon) }),
                0
            )
        )
        // With zero or one app the suggestion stays on the target rule, so no app rows move.
        ruleId
    } else {
        // 1. Create a completed rule with `AppComponent(component)`.
        val newRuleId = execute(
            database.dao.db,
            InsertCallable(
                database.dao,
                WatchRule(
                    watchAllPacks = false,
                    completed = true,
                    completedAt = now,
                    profileId = ruleWithDetails.rule.profileId
                ),
                0
            )
        ) as Long
        // The component is linked to the new rule before it is removed from the target, so it is
        // never without a rule.
        execute(
            database.dao.db,
            RoomQueryCallable(
                3,
                database.dao,
                listOf(
                    WatchRuleApp(
                        ruleId = newRuleId,
                        packageName = component.packageName,
                        activityName = component.activityName
                    )
                )
            )
        )
        // 2. Import icon packs from the suggestion to the rule.
        execute(
            database.dao.db,
            BulkInsertCallable(
                database.dao,
                ArrayList(incomePacks.map { icon -> WatchRulePack(ruleId = newRuleId, iconPackPackage = icon) }),
                0
            )
        )
        // 3. Take the component off the target rule.
        execute(
            database.dao.db,
            StringParamUpdateCallable(
                database.dao,
                ruleId,
                component.packageName,
                component.activityName,
                0
            )
        )

        // The new rule now holds the component alone; the target keeps its other apps.
        newRuleId
    }

    // Insert returns the new row id, which the candidate rows below use as their foreign key.
    val exportSuggestionId = execute(
        database.dao.db,
        RoomQueryCallable(
            4,
            database.dao,
            IconSuggestion(
                ruleId = suggestionRuleId,
                packageName = component.packageName,
                activityName = component.activityName
            )
        )
    ) as Long

    // Always insert candidates.
    execute(
        database.dao.db,
        BulkInsertCallable(
            database.dao,
            ArrayList(candidates.map {
                // Two candidates with the same pack and drawable share a primary key; only one row
                // can exist for them.
                IconSuggestionCandidate(
                    suggestionId = exportSuggestionId,
                    iconPackPackage = it.iconPackPackage,
                    drawableName = it.drawableName,
                    iconHash = it.iconHash,
                )
            }),
            1
        )
    )
    execute(
        database.dao.db,
        ExecuteCallable(
            database.dao,
            0
        )
    )
    // The id of the inserted suggestion, never -1 on this path.
    return exportSuggestionId
}
