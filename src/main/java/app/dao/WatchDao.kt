/*
 * Wraps the watch database's Room statements: pooled DeleteStatements and insertion adapters for
 * writes, raw RoomSQLiteQuery reads mapped by WatchQueryCallable kinds, and fetch helpers that
 * fill per-rule lists for relation reads. Every suspend write goes through CoroutinesRoom.execute
 * in its own transaction, one per call, so a change spread over several calls is not
 * all-or-nothing. Reads bind their arguments and hand the statement to runQuery; the reads that
 * also load child lists run in a transaction so a rule and its lists come from one state.
 */
package app.dao

import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.iconpack2.DeleteStatement
import dev.sytaTia.zalmeren.data.watch.WatchDatabase_Impl
import java.util.concurrent.Callable

/**
 * Room access to the watch tables: rules with their app and pack targets, the last seen state of
 * each watched icon, and the suggestions found for a rule with their candidate drawables.
 * Queries run through [WatchQueryCallable], whose kind picks the row mapping.
 */
class WatchDao(@JvmField val database: WatchDatabase_Impl) {
    /** The watch_rule insert and update of InsertCallable's kinds 0 and 1. */
    @JvmField
    val insertionAdapter = WatchInsertAdapter(database, 0)

    /**
     * Sets all six columns from the rule and finds the row by the same id, bound again at position
     * 7.
     */
    @JvmField
    val updateAdapter = WatchRuleUpdateAdapter(database)

    /**
     * Kind 1: app targets in watch_rule_app, where OR IGNORE skips a conflicting row.
     */
    @JvmField
    val listInsertAdapter = WatchInsertAdapter(database, 1)

    /**
     * Kind 2: pack targets in watch_rule_pack, also OR IGNORE.
     */
    @JvmField
    val itemsInsertionAdapter = WatchInsertAdapter(database, 2)

    /**
     * Kind 3: watch states with OR REPLACE, shared by insertBaselines and upsertWatchState.
     */
    @JvmField
    val watchStateInsertAdapter = WatchInsertAdapter(database, 3)

    /**
     * Kind 4: suggestions; insertSuggestion takes the new row id from it.
     */
    @JvmField
    val suggestionInsertAdapter = WatchInsertAdapter(database, 4)

    /**
     * Kind 5: suggestion candidates with OR REPLACE.
     */
    @JvmField
    val entriesInsertionAdapter = WatchInsertAdapter(database, 5)

    /** The list insert of BulkInsertCallable's other kinds: watch states. */
    @JvmField
    val recordsInsertionAdapter = watchStateInsertAdapter

    /**
     * The parameterless statements, under the names ExecuteCallable reads them by its kinds 0 to 7:
     * the stale-state prune, the debug reset of the states (DeleteStatement 22), then each table
     * emptied.
     */
    @JvmField
    val resetActivityStatement = DeleteStatement(database, 21)

    /**
     * Also run directly by runToken.
     */
    @JvmField
    val resetExcludedStatement = DeleteStatement(database, 22)

    /**
     * This and the five statements below are run one each by deleteAllRules through
     * deleteAllRuleEntries, in the same order.
     */
    @JvmField
    val resetRandomStatement = DeleteStatement(database, 23)

    @JvmField
    val resetSequenceStatement = DeleteStatement(database, 24)

    @JvmField
    val resetPeriodStatement = DeleteStatement(database, 25)

    @JvmField
    val resetReportStatement = DeleteStatement(database, 26)

    @JvmField
    val resetProgressStatement = DeleteStatement(database, 27)

    @JvmField
    val resetScheduleStatement = DeleteStatement(database, 28)

    /** The database, under the name the suggestion import runs its callables on. */
    val db get() = database

    /**
     * Bound with a rule id at position 1, by clearRuleTargets and by RuleIdQuery.
     */
    @JvmField
    val deleteRulePacks = DeleteStatement(database, 13)

    /** The (rule, package, activity) deletes of StringParamUpdateCallable: kind 0 the app target, kind 1 its watch states. */
    @JvmField
    val keyValueStatement = DeleteStatement(database, 14)
    /**
     * Bound with a suggestion id at position 1 by deleteCandidates.
     */
    private val deleteSuggestionCandidates = DeleteStatement(database, 15)
    /**
     * Bound with a rule id at position 1 by clearRuleExtras.
     */
    private val deleteRuleStates = DeleteStatement(database, 19)

    @JvmField
    val schedStatement = DeleteStatement(database, 20)
    /**
     * Bound with a rule id at position 1 by deleteRule.
     */
    private val deleteRuleById = DeleteStatement(database, 29)

    /**
     * Runs InsertCallable kind 0 in a transaction and casts its result to Long; through the
     * adapter's nullif, a rule whose id is 0 is stored under a new rowid rather than 0.
     */
    suspend fun insertRule(rule: WatchRule): Long = CoroutinesRoom.execute(database, true, InsertCallable(this, rule, 0)) as Long

    /**
     * The whole list is inserted inside one transaction, so on an exception none of its rows stay.
     */
    suspend fun insertAppTargets(apps: List<WatchRuleApp>) = insert { listInsertAdapter.insert(apps) }

    suspend fun insertPackTargets(packs: List<WatchRulePack>) = insert { itemsInsertionAdapter.insert(packs) }

    suspend fun insertBaselines(states: List<WatchState>) = insert { watchStateInsertAdapter.insert(states) }

    /**
     * insertAndReturnId gives the new row id, the value candidate rows carry as suggestionId.
     */
    suspend fun insertSuggestion(suggestion: IconSuggestion): Long = insert { suggestionInsertAdapter.insertAndReturnId(suggestion) }

    suspend fun insertCandidates(candidates: List<IconSuggestionCandidate>) = insert { entriesInsertionAdapter.insert(candidates) }

    /**
     * Kind 1 maps the single id column to a list of Long, in ascending id.
     */
    suspend fun ruleIdsForProfile(profileId: Long): List<Long> {
        val statement = RoomSQLiteQuery.acquire("SELECT id FROM watch_rule WHERE profileId = ? ORDER BY id", 1)
        statement.bindLong(1, profileId)
        @Suppress("UNCHECKED_CAST")
        return runQuery(statement, 1) as List<Long>
    }

    /** The ids of the suggestions found for the given rules. */
    suspend fun loadRuleKeys(ruleIds: List<Long>): List<Long> {
        // One placeholder per id: three ids give IN (?,?,?), bound at positions 1 to 3 in list
        // order.
        val sql = StringBuilder("SELECT id FROM icon_suggestion WHERE ruleId IN (")
        appendPlaceholders(sql, ruleIds.size)
        sql.append(")")
        val statement = RoomSQLiteQuery.acquire(sql.toString(), ruleIds.size)
        ruleIds.forEachIndexed { index, id -> statement.bindLong(index + 1, id) }
        @Suppress("UNCHECKED_CAST")
        return runQuery(statement, 1) as List<Long>
    }

    /**
     * Kind 0 maps the one rule row the id matches; read outside a transaction.
     */
    suspend fun loadRuleById(ruleId: Long): WatchRule? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM watch_rule WHERE id = ?", 1)
        statement.bindLong(1, ruleId)
        return runQuery(statement, 0) as WatchRule?
    }

    /**
     * Kind 5 also loads the rule's child lists, so it runs in a transaction to read them together
     * with the rule.
     */
    suspend fun getRuleWithDetails(ruleId: Long): RuleWithDetails? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM watch_rule WHERE id = ?", 1)
        statement.bindLong(1, ruleId)
        return runQuery(statement, 5, inTransaction = true) as RuleWithDetails?
    }

    /**
     * Only rules with completed = 0, the value bindRule stores for false, oldest createdAt first.
     */
    suspend fun getActiveRules(): List<RuleWithDetails> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM watch_rule WHERE completed = 0 ORDER BY createdAt", 0)
        @Suppress("UNCHECKED_CAST")
        return runQuery(statement, -1, inTransaction = true) as List<RuleWithDetails>
    }

    /**
     * completed = 1 is the value bindRule stores for true; kind 3 maps the rules with their
     * details, in a transaction.
     */
    suspend fun getCompletedRules(): List<RuleWithDetails> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM watch_rule WHERE completed = 1 ORDER BY createdAt", 0)
        @Suppress("UNCHECKED_CAST")
        return runQuery(statement, 3, inTransaction = true) as List<RuleWithDetails>
    }

    /**
     * Looks up one state by rule, app package, activity and pack package, bound at positions 1 to
     * 4 in that order.
     */
    suspend fun getWatchState(ruleId: Long, packageName: String, activityName: String, iconPackPackage: String): WatchState? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM watch_state WHERE ruleId = ? AND packageName = ? AND activityName = ? AND iconPackPackage = ?", 4)
        statement.bindLong(1, ruleId)
        statement.bindString(2, packageName)
        statement.bindString(3, activityName)
        statement.bindString(4, iconPackPackage)
        return runQuery(statement, 11) as WatchState?
    }

    /**
     * Kind 7 maps one icon_suggestion row.
     */
    suspend fun loadSuggestion(suggestionId: Long): IconSuggestion? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM icon_suggestion WHERE id = ?", 1)
        statement.bindLong(1, suggestionId)
        return runQuery(statement, 7) as IconSuggestion?
    }

    /** Stores the state, replacing the row of the same rule, app and pack. */
    suspend fun upsertWatchState(state: WatchState) = insert { watchStateInsertAdapter.insert(state) }

    /** Removes the candidates of one suggestion. */
    suspend fun deleteCandidates(suggestionId: Long) = execute(deleteSuggestionCandidates) { it.bindLong(1, suggestionId) }

    /**
     * Kind 8 maps every candidate row of the suggestion; with no ORDER BY their order is not
     * fixed.
     */
    suspend fun candidatesForSuggestion(suggestionId: Long): List<IconSuggestionCandidate> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM icon_suggestion_candidate WHERE suggestionId = ?", 1)
        statement.bindLong(1, suggestionId)
        @Suppress("UNCHECKED_CAST")
        return runQuery(statement, 8) as List<IconSuggestionCandidate>
    }

    /**
     * Kind 12 maps all states of the rule, across its apps and packs, in no fixed order.
     */
    suspend fun watchStatesForRule(ruleId: Long): List<WatchState> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM watch_state WHERE ruleId = ?", 1)
        statement.bindLong(1, ruleId)
        @Suppress("UNCHECKED_CAST")
        return runQuery(statement, 12) as List<WatchState>
    }

    /** Removes the suggestions of the given rules, candidates first. */
    suspend fun deleteSuggestionsForRules(ruleIds: List<Long>) {
        // One placeholder list serves both statements, since each has a single IN list of
        // ruleIds.size entries.
        val placeholders = StringBuilder()
        appendPlaceholders(placeholders, ruleIds.size)
        CoroutinesRoom.execute(database, true, Callable {
            val db = database.openHelper.writableDatabase
            // Candidates go first because their subquery finds suggestion ids through the
            // icon_suggestion rows that the second statement removes; both run in one transaction.
            for (sql in listOf(
                "DELETE FROM icon_suggestion_candidate WHERE suggestionId IN (SELECT id FROM icon_suggestion WHERE ruleId IN ($placeholders))",
                "DELETE FROM icon_suggestion WHERE ruleId IN ($placeholders)",
            )) {
                val statement = db.compileStatement(sql)
                // Each compiled statement gets every id, at positions 1 to n in list order.
                ruleIds.forEachIndexed { index, id -> statement.bindLong(index + 1, id) }
                statement.executeUpdateDelete()
            }
        })
    }

    /** Stores every field of [rule] over the row with its id. */
    suspend fun updateWatchRule(rule: WatchRule) {
        // InsertCallable kind 1 goes through updateAdapter; a rule whose id matches no row changes
        // nothing.
        CoroutinesRoom.execute(database, true, InsertCallable(this, rule, 1))
    }

    /** Removes the app targets of the rule with [ruleId]. */
    suspend fun deleteRuleApps(ruleId: Long) = executeBound("DELETE FROM watch_rule_app WHERE ruleId = ?", ruleId)

    /** Removes the pack targets of the rule with [ruleId]. */
    suspend fun clearRuleTargets(ruleId: Long) = execute(deleteRulePacks) { it.bindLong(1, ruleId) }

    /** Removes the watch states (baselines) of the rule with [ruleId]. */
    suspend fun clearRuleExtras(ruleId: Long) = execute(deleteRuleStates) { it.bindLong(1, ruleId) }

    /** Removes the rule row itself. */
    suspend fun deleteRule(ruleId: Long) = execute(deleteRuleById) { it.bindLong(1, ruleId) }

    /** Removes one app target of the rule. */
    suspend fun deleteRuleApp(ruleId: Long, packageName: String, activityName: String) {
        CoroutinesRoom.execute(database, true, StringParamUpdateCallable(this, ruleId, packageName, activityName, 0))
    }

    /** Removes the watch states one app has under the rule. */
    suspend fun deleteWatchStatesFor(ruleId: Long, packageName: String, activityName: String) {
        CoroutinesRoom.execute(database, true, StringParamUpdateCallable(this, ruleId, packageName, activityName, 1))
    }

    /**
     * Removes every watch state that no active rule still targets (its app, and its pack unless the
     * rule watches all packs).
     */
    suspend fun clearCandidates() = execute(resetActivityStatement)

    /**
     * Marks every watch state as changed (pack version -1, hash "debug-force"), so the next check
     * reads each pack again and reports every watched icon it has.
     */
    suspend fun runToken() = execute(resetExcludedStatement)

    /**
     * Each of these calls is its own transaction, so emptying every table takes six calls, and a
     * failure part way leaves the tables already emptied empty.
     */
    suspend fun deleteAllRules() = execute(resetRandomStatement)

    suspend fun deleteAllRuleApps() = execute(resetSequenceStatement)

    suspend fun deleteAllRulePacks() = execute(resetPeriodStatement)

    suspend fun deleteAllRuleSuggestions() = execute(resetReportStatement)

    suspend fun deleteAllRuleTargets() = execute(resetProgressStatement)

    suspend fun deleteAllRuleEntries() = execute(resetScheduleStatement)

    /** Fills each rule's list with its app targets. */
    fun fetchApps(map: LongSparseArray<ArrayList<WatchRuleApp>>) {
        // Each matching row becomes one WatchRuleApp, appended to the list of its rule id.
        fetch(map, "SELECT * FROM watch_rule_app WHERE ruleId IN (") { cursor ->
            WatchRuleApp(
                cursor.getLong(getColumnIndexOrThrow(cursor, "ruleId")),
                cursor.getString(getColumnIndexOrThrow(cursor, "packageName")),
                cursor.getString(getColumnIndexOrThrow(cursor, "activityName")),
            )
        }
    }

    /** Fills each rule's list with its pack targets. */
    fun fetchPacks(map: LongSparseArray<ArrayList<WatchRulePack>>) {
        fetch(map, "SELECT * FROM watch_rule_pack WHERE ruleId IN (") { cursor ->
            WatchRulePack(
                cursor.getLong(getColumnIndexOrThrow(cursor, "ruleId")),
                cursor.getString(getColumnIndexOrThrow(cursor, "iconPackPackage")),
            )
        }
    }

    /** Fills each rule's list with its suggestions. */
    fun fetchSuggestions(map: LongSparseArray<ArrayList<IconSuggestion>>) {
        fetch(map, "SELECT * FROM icon_suggestion WHERE ruleId IN (") { cursor ->
            IconSuggestion(
                cursor.getLong(getColumnIndexOrThrow(cursor, "id")),
                cursor.getLong(getColumnIndexOrThrow(cursor, "ruleId")),
                cursor.getString(getColumnIndexOrThrow(cursor, "packageName")),
                cursor.getString(getColumnIndexOrThrow(cursor, "activityName")),
                cursor.getLong(getColumnIndexOrThrow(cursor, "createdAt")),
            )
        }
    }

    /**
     * The map must already hold a list under every rule id to load; fetch only appends to those
     * lists and never creates one.
     */
    private fun <T> fetch(map: LongSparseArray<ArrayList<T>>, prefix: String, row: (android.database.Cursor) -> T) {
        // An empty map returns before any SQL is built, which would otherwise end in an empty IN
        // list.
        if (map.isEmpty()) return
        val sql = StringBuilder(prefix)
        // Keys are bound in the map's index order: ids 4 and 9 give IN (?,?) with 4 at position 1
        // and 9 at position 2.
        appendPlaceholders(sql, map.size())
        sql.append(")")
        val statement = RoomSQLiteQuery.acquire(sql.toString(), map.size())
        for (index in 0 until map.size()) {
            statement.bindLong(index + 1, map.keyAt(index))
        }
        val cursor = query(database, statement, false)
        try {
            val ruleIdIndex = getColumnIndexOrThrow(cursor, "ruleId")
            while (cursor.moveToNext()) {
                // A row whose ruleId has no list in the map is skipped.
                map.get(cursor.getLong(ruleIdIndex))?.add(row(cursor))
            }
        } finally {
            // Both are released in finally, so an exception while mapping still closes the cursor
            // and hands the statement back.
            cursor.close()
            statement.release()
        }
    }

    /**
     * kind picks WatchQueryCallable's row mapping; inTransaction is set only by the reads that
     * also load child lists.
     */
    private suspend fun runQuery(statement: RoomSQLiteQuery, kind: Int, inTransaction: Boolean = false): Any? =
        CoroutinesRoom.execute(database, inTransaction, createCancellationSignal()!!, WatchQueryCallable(this, statement, kind))

    /**
     * Runs body in a transaction and returns the adapter's result, such as a new row id,
     * unchanged.
     */
    private suspend fun <T> insert(body: () -> T): T =
        CoroutinesRoom.execute(database, true, Callable { body() })

    private suspend fun executeBound(sql: String, vararg args: Any?) {
        CoroutinesRoom.execute(database, true, Callable { runBound(sql, *args) })
    }

    /** Compiles [sql] and runs it with [args] bound in order (null, Long or text). */
    private fun runBound(sql: String, vararg args: Any?) {
        val statement = database.openHelper.writableDatabase.compileStatement(sql)
        args.forEachIndexed { index, value ->
            when (value) {
                // null binds NULL, a Long binds an integer and anything else binds its text, so an
                // Int 5 is bound as the string 5.
                null -> statement.bindNull(index + 1)
                is Long -> statement.bindLong(index + 1, value)
                else -> statement.bindString(index + 1, value.toString())
            }
        }
        statement.executeUpdateDelete()
    }

    /**
     * Runs run in a transaction; bind defaults to binding nothing, for the parameterless
     * statements.
     */
    private suspend fun execute(statement: DeleteStatement, bind: (SupportSQLiteStatement) -> Unit = {}) {
        CoroutinesRoom.execute(database, true, Callable { run(statement, bind) })
    }

    /** Runs a shared statement with the arguments [bind] sets, then hands it back to its pool. */
    fun run(statement: DeleteStatement, bind: (SupportSQLiteStatement) -> Unit = {}) {
        // Taking the statement from its pool and releasing it in finally keeps it reusable even
        // when binding or running throws.
        val bound: SupportSQLiteStatement = statement.acquire()
        try {
            bind(bound)
            bound.executeUpdateDelete()
        } finally {
            statement.release(bound)
        }
    }
}

/**
 * Insertion adapters of the watch tables, picked by [kind]: 0 watch_rule, 1 watch_rule_app,
 * 2 watch_rule_pack, 3 watch_state, 4 icon_suggestion, 5 icon_suggestion_candidate.
 */
class WatchInsertAdapter(database: WatchDatabase_Impl, @JvmField val kind: Int) : EntityInsertionAdapter<Any?>(database) {
    /**
     * Each kind's column list must match the positions bind writes for the entity type that goes
     * with that kind.
     */
    override fun createQuery(): String = when (kind) {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite picks a new rowid; OR ABORT fails the
        // insert on a clashing id.
        0 -> "INSERT OR ABORT INTO `watch_rule` (`id`,`watchAllPacks`,`completed`,`createdAt`,`completedAt`,`profileId`) VALUES (nullif(?, 0),?,?,?,?,?)"
        // OR IGNORE skips a row that would break a constraint of the table, such as a unique key.
        1 -> "INSERT OR IGNORE INTO `watch_rule_app` (`ruleId`,`packageName`,`activityName`) VALUES (?,?,?)"
        2 -> "INSERT OR IGNORE INTO `watch_rule_pack` (`ruleId`,`iconPackPackage`) VALUES (?,?)"
        // OR REPLACE deletes the conflicting row and inserts this one in its place.
        3 -> "INSERT OR REPLACE INTO `watch_state` (`ruleId`,`packageName`,`activityName`,`iconPackPackage`,`lastPackVersionCode`,`lastIconName`,`lastIconHash`,`lastCheckedAt`) VALUES (?,?,?,?,?,?,?,?)"
        4 -> "INSERT OR ABORT INTO `icon_suggestion` (`id`,`ruleId`,`packageName`,`activityName`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `icon_suggestion_candidate` (`suggestionId`,`iconPackPackage`,`drawableName`,`iconHash`) VALUES (?,?,?,?)"
    }

    /**
     * Entities are matched by type, not by kind, so an adapter must be given the type its kind's
     * SQL expects; any other type binds nothing.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        when (entity) {
            is WatchRule -> bindRule(statement, entity)
            is WatchRuleApp -> {
                statement.bindLong(1, entity.ruleId)
                statement.bindString(2, entity.packageName)
                statement.bindString(3, entity.activityName)
            }
            is WatchRulePack -> {
                statement.bindLong(1, entity.ruleId)
                statement.bindString(2, entity.iconPackPackage)
            }
            is WatchState -> {
                statement.bindLong(1, entity.ruleId)
                statement.bindString(2, entity.packageName)
                statement.bindString(3, entity.activityName)
                statement.bindString(4, entity.iconPackPackage)
                statement.bindLong(5, entity.lastPackVersionCode)
                val iconName = entity.lastIconName
                // A missing icon name or hash is stored as NULL.
                if (iconName == null) statement.bindNull(6) else statement.bindString(6, iconName)
                val iconHash = entity.lastIconHash
                if (iconHash == null) statement.bindNull(7) else statement.bindString(7, iconHash)
                statement.bindLong(8, entity.lastCheckedAt)
            }
            is IconSuggestion -> {
                // An id of 0 becomes NULL through the query's nullif.
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.ruleId)
                statement.bindString(3, entity.packageName)
                statement.bindString(4, entity.activityName)
                statement.bindLong(5, entity.createdAt)
            }
            is IconSuggestionCandidate -> {
                statement.bindLong(1, entity.suggestionId)
                statement.bindString(2, entity.iconPackPackage)
                statement.bindString(3, entity.drawableName)
                statement.bindString(4, entity.iconHash)
            }
        }
    }
}

/** The six watch_rule columns of [rule], in table order, as the insert and the update bind them. */
private fun bindRule(statement: SupportSQLiteStatement, rule: WatchRule) {
    // Positions 1 to 6 follow both the insert's column list and the update's SET list.
    statement.bindLong(1, rule.id)
    // Booleans are stored as 1 or 0, the values getActiveRules and getCompletedRules filter on.
    statement.bindLong(2, if (rule.watchAllPacks) 1L else 0L)
    statement.bindLong(3, if (rule.completed) 1L else 0L)
    statement.bindLong(4, rule.createdAt)
    val completedAt = rule.completedAt
    // A rule with no completedAt stores NULL.
    if (completedAt == null) statement.bindNull(5) else statement.bindLong(5, completedAt)
    statement.bindLong(6, rule.profileId)
}

/** A baseline row for the rule with [ruleId]. */
fun BaselineInput.toEntity(ruleId: Long): WatchState =
    WatchState(ruleId, packageName, activityName, iconPackPackage, lastPackVersionCode, lastIconName, lastIconHash, lastCheckedAt)

/** The watch_rule update of InsertCallable's kind 1: every column of the rule, matched by its id. */
class WatchRuleUpdateAdapter(database: WatchDatabase_Impl) : EntityDeletionOrUpdateAdapter<WatchRule>(database) {
    // The id is set to its own value, so the row keeps its key.
    override fun createQuery(): String =
        "UPDATE OR ABORT `watch_rule` SET `id` = ?,`watchAllPacks` = ?,`completed` = ?,`createdAt` = ?,`completedAt` = ?,`profileId` = ? WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: WatchRule) {
        bindRule(statement, entity)
        // Position 7 is the WHERE id, the same id bindRule wrote at position 1.
        statement.bindLong(7, entity.id)
    }

    /** Stores [entity] over the row with its id (Room's handle, under the name InsertCallable calls). */
    fun update(entity: WatchRule): Int = handle(entity)
}
