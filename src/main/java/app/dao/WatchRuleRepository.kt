/*
 * Wraps the shared watch database and groups DAO calls into rule-level operations. The database is
 * built once and kept in WatchDatabase.instance, so every repository works on the same instance.
 * An import inserts the rule first, then uses its generated id for the app and pack targets,
 * baselines, suggestions and candidates. Candidate replacement runs in one transaction.
 */
package app.dao

import android.content.Context
import androidx.room.Room
import androidx.room.withTransaction
import dev.sytaTia.zalmeren.data.watch.WatchDatabase

class WatchRuleRepository(context: Context) {
    /**
     * Double-checked: the unlocked read is the fast path, and the second read under the lock stops
     * two threads that both saw null from building two databases.
     */
    private val database: WatchDatabase =
        WatchDatabase.instance ?: synchronized(WatchDatabase::class.java) {
            WatchDatabase.instance ?: Room.databaseBuilder(context.applicationContext, WatchDatabase::class.java, "watch")
                .addMigrations(*WatchDatabase.migrations)
                .build()
                .also { WatchDatabase.instance = it }
        }
    val dao: WatchDao = database.watchDao()

    suspend fun importRules(rules: ArrayList<WatchRuleImport>) {
        // Completed rules without suggestions are skipped
        rules.filter { !it.completed || it.suggestions.isNotEmpty() }.forEach { rule ->
            val ruleId = dao.insertRule(WatchRule(watchAllPacks = rule.watchAllPacks, completed = rule.completed, createdAt = rule.createdAt, completedAt = rule.completedAt, profileId = rule.profileId))
            insertRuleTargets(ruleId, rule.apps, rule.watchAllPacks, rule.packs)
            dao.insertBaselines(rule.baselines.map { it.toEntity(ruleId) })
            // Each suggestion is inserted before its candidates because they need its generated
            // id.
            rule.suggestions.forEach { suggestion ->
                val suggestionId = dao.insertSuggestion(IconSuggestion(ruleId = ruleId, packageName = suggestion.packageName, activityName = suggestion.activityName, createdAt = suggestion.createdAt))
                dao.insertCandidates(suggestion.candidates.map { IconSuggestionCandidate(suggestionId = suggestionId, iconPackPackage = it.iconPackPackage, drawableName = it.drawableName, iconHash = it.iconHash) })
            }
        }
    }

    suspend fun deleteRulesForProfile(profileId: Long): List<Long> {
        // The ids are read before the transaction; a profile with no rules returns an empty list
        // without opening one.
        val ruleIds = dao.ruleIdsForProfile(profileId)
        if (ruleIds.isEmpty()) return emptyList()
        return database.withTransaction {
            // Only the suggestions of these rules are deleted here; the ids are then returned to
            // the caller.
            dao.deleteSuggestionsForRules(ruleIds)
            ruleIds
        }
    }

    /** Stores a suggestion of [candidates] for [component] under the rule (see importSuggestion); its id, or -1. */
    suspend fun addSuggestion(ruleId: Long, candidates: List<CandidateInput>, component: AppComponent): Long =
        importSuggestion(this, ruleId, candidates, component)

    suspend fun getSuggestionCandidates(suggestionId: Long): List<IconSuggestionCandidate> = dao.candidatesForSuggestion(suggestionId)

    /**
     * Replaces the candidates of the suggestion with [suggestionId]; false when the suggestion no
     * longer exists.
     */
    suspend fun updateSuggestionCandidates(suggestionId: Long, candidates: List<CandidateInput>): Boolean =
        database.withTransaction {
            // A missing suggestion yields false before anything is deleted.
            if (dao.loadSuggestion(suggestionId) == null) return@withTransaction false
            // Inside the transaction, the delete and insert commit together or not at all, so
            // readers never see the candidates half replaced.
            dao.deleteCandidates(suggestionId)
            // An empty list leaves the suggestion with no candidates.
            dao.insertCandidates(candidates.map { IconSuggestionCandidate(suggestionId, it.iconPackPackage, it.drawableName, it.iconHash) })
            true
        }

    suspend fun getWatchStates(ruleId: Long): List<app.dao.WatchState> = dao.watchStatesForRule(ruleId)

    suspend fun insertRuleTargets(ruleId: Long, apps: List<AppComponent>, watchAllPacks: Boolean, packs: List<String>) {
        dao.insertAppTargets(apps.map { WatchRuleApp(ruleId, it.packageName, it.activityName) })
        // With watchAllPacks set, packs is ignored and no pack rows are written; for example true
        // with ["a"] writes only app rows.
        if (!watchAllPacks) dao.insertPackTargets(packs.map { WatchRulePack(ruleId, it) })
    }
}
