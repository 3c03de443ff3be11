/*
 * Builds Room flows and a one-shot count over the watch tables, each a raw query handed to
 * WatchQueryCallable, whose kind picks how the cursor is mapped. The flows query again whenever a
 * listed table changes, and the casts rely on each kind returning the stated type.
 */
package app.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import kotlinx.coroutines.flow.Flow

/**
 * Every rule with its apps, packs and suggestions, oldest first, again after every change to the
 * watch tables (kind 2 keeps its statement bound so Room can rerun it).
 */
@Suppress("UNCHECKED_CAST")
fun WatchRuleRepository.watchStatesFlow(): Flow<List<RuleWithDetails>> = CoroutinesRoom.createFlow(
    dao.database, true, arrayOf("watch_rule_app", "watch_rule_pack", "icon_suggestion", "watch_rule"),
    WatchQueryCallable(dao, RoomSQLiteQuery.acquire("SELECT * FROM watch_rule ORDER BY createdAt", 0), 2)
) as Flow<List<RuleWithDetails>>

/** How many suggestions are stored, again after every change to them (kind 6, rerunnable). */
@Suppress("UNCHECKED_CAST")
fun WatchRuleRepository.watchStateCountFlow(): Flow<Int> = CoroutinesRoom.createFlow(
    dao.database, false, arrayOf("icon_suggestion"),
    WatchQueryCallable(dao, RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM icon_suggestion", 0), 6)
) as Flow<Int>

/** How many suggestions are stored now; 0 when none are left. */
suspend fun WatchRuleRepository.countSuggestions(): Int {
    val statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM icon_suggestion", 0)
    // Runs once outside a transaction; the cancellation signal lets the query stop when the
    // calling coroutine is cancelled.
    return CoroutinesRoom.execute(dao.database, false, createCancellationSignal()!!, WatchQueryCallable(dao, statement, 10)) as Int
}
