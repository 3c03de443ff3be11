/*
 * Deletes a rule's pack targets from inside a Room callable.
 */
package app.dao

import java.util.concurrent.Callable

/** Room callable on a rule id; the suggestion import's kind 2 drops the rule's pack targets before its new ones go in. */
class RuleIdQuery(val dao: WatchDao, val ruleId: Long, val index: Int) : Callable<Unit> {
    /**
     * Binds ruleId to position 1 of the shared deleteRulePacks statement.
     */
    override fun call() = dao.run(dao.deleteRulePacks) { it.bindLong(1, ruleId) }
}
