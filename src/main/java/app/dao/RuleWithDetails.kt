/*
 * Room relation type that loads a watch rule with its apps, packs and suggestions, each matched on
 * ruleId.
 */
package app.dao

import androidx.room.Embedded
import androidx.room.Relation

/**
 * importSuggestion checks apps.size here to choose between reusing the rule and moving the
 * component to a new one.
 */
data class RuleWithDetails(
    @Embedded
    val rule: WatchRule,
    @Relation(
        parentColumn = "id",
        entityColumn = "ruleId"
    )
    val apps: ArrayList<WatchRuleApp>,
    @Relation(
        parentColumn = "id",
        entityColumn = "ruleId"
    )
    val packs: ArrayList<WatchRulePack>,
    @Relation(
        parentColumn = "id",
        entityColumn = "ruleId",
        entity = IconSuggestion::class
    )
    val suggestions: ArrayList<IconSuggestion>
)
