package app.dao

import java.util.concurrent.Callable

/** Room callable on one rule row: kind 0 inserts [rule] and returns its id, any other kind stores it over the row with its id. */
class WatchRuleQuery(val dao: WatchDao, val rule: WatchRule, val index: Int) : Callable<Any> {
    override fun call(): Any = if (index == 0) {
        dao.ruleInsertAdapter.insertAndReturnId(rule)
    } else {
        dao.runBound(
            "UPDATE `watch_rule` SET `watchAllPacks` = ?,`completed` = ?,`createdAt` = ?,`completedAt` = ?,`profileId` = ? WHERE `id` = ?",
            if (rule.watchAllPacks) 1L else 0L, if (rule.completed) 1L else 0L, rule.createdAt, rule.completedAt, rule.profileId, rule.id,
        )
    }
}

/** Room callable on a rule id; the suggestion import's kind 2 drops the rule's pack targets before its new ones go in. */
class RuleIdQuery(val dao: WatchDao, val ruleId: Long, val index: Int) : Callable<Unit> {
    override fun call() = dao.run(dao.deleteRulePacks) { it.bindLong(1, ruleId) }
}

/** Room callable taking one app target off the rule with [ruleId]. */
class RuleAppQuery(val dao: WatchDao, val ruleId: Long, val packageName: String, val activityName: String, val index: Int) : Callable<Unit> {
    override fun call() = dao.run(dao.deleteRuleApp) {
        it.bindLong(1, ruleId)
        it.bindString(2, packageName)
        it.bindString(3, activityName)
    }
}
