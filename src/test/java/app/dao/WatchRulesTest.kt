/*
 * Drives WatchRuleRepository against a new watch database per test. It covers bulk import, where
 * completed rules with no suggestions are dropped, and the update, move and replace operations on
 * a single rule's apps, packs and baseline states. It also checks how adding a suggestion for one
 * of several apps splits that app off into a completed rule. Each test clears
 * `WatchDatabase.instance` before building the repository, and the @After hook closes it again.
 */
package app.dao

import dev.sytaTia.zalmeren.FreshApp
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import dev.sytaTia.zalmeren.data.watch.WatchDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Watch rules are saved with their targets, baselines and suggestions, read back, and reset. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WatchRulesTest {
    /**
     * Closes the watch database and clears the static field so each test opens a new one.
     */
    @After
    fun closeDatabase() {
        // Closes the watch database instance through FreshApp.
        FreshApp.close(WatchDatabase.instance)
        // Clears the static field so the next access builds a new instance.
        WatchDatabase.instance = null
    }

    /**
     * Builds one rule for a single app with two packs and one baseline. createdAt is 1000 plus the
     * profile id, completedAt is 2000 only when completed, and there is an optional
     * single-candidate suggestion.
     */
    private fun rule(profileId: Long, completed: Boolean, app: String, withSuggestion: Boolean) = WatchRuleImport(
        profileId = profileId,
        watchAllPacks = false,
        completed = completed,
        createdAt = 1000L + profileId,
        completedAt = if (completed) 2000L else null,
        apps = listOf(AppComponent(app, "$app.Main")),
        packs = listOf("pack.one", "pack.two"),
        baselines = arrayListOf(BaselineInput(app, "$app.Main", "pack.one", 7L, "icon_a", "hash-a", 1500L)),
        suggestions = if (withSuggestion) {
            // One suggestion holding a single candidate, "icon_b" from pack.one.
            arrayListOf(SuggestionImport(app, "$app.Main", 1600L, arrayListOf(CandidateInput("pack.one", "icon_b", "hash-b"))))
        } else {
            // No suggestions; for a completed rule this makes the import skip it.
            arrayListOf()
        },
    )

    @Test
    fun saveReadAndResetRules() = runBlocking {
        // Clearing the instance forces a new database for this test.
        WatchDatabase.instance = null
        val repository = WatchRuleRepository(ApplicationProvider.getApplicationContext())

        // A completed rule without suggestions is not imported.
        repository.importRules(arrayListOf(rule(1, false, "com.mail", true), rule(1, true, "com.old", false), rule(2, false, "com.maps", false)))
        // Active rules come back in import order, mail then maps, and the dropped com.old rule is
        // missing.
        val active = repository.dao.getActiveRules()
        assertEquals(listOf(listOf("com.mail"), listOf("com.maps")), active.map { r -> r.apps.map { it.packageName } })
        val mail = active[0]
        // The pack order is not relied on, so the list is sorted before comparing.
        assertEquals(listOf("pack.one", "pack.two"), mail.packs.map { it.iconPackPackage }.sorted())
        assertEquals(1, mail.suggestions.size)
        assertEquals(listOf("icon_b"), repository.getSuggestionCandidates(mail.suggestions[0].id).map { it.drawableName })
        // The single baseline became a watch state carrying its hash.
        assertEquals(listOf("hash-a"), repository.getWatchStates(mail.rule.id).map { it.lastIconHash })
        // The state is found by the exact rule, package, activity and pack, and keeps version code
        // 7.
        assertEquals(7L, repository.dao.getWatchState(mail.rule.id, "com.mail", "com.mail.Main", "pack.one")!!.lastPackVersionCode)
        // Returns true when the suggestion exists, and replaces its candidates rather than adding
        // to them.
        assertTrue(repository.updateSuggestionCandidates(mail.suggestions[0].id, listOf(CandidateInput("pack.one", "icon_c", "hash-c"))))
        assertEquals(listOf("icon_c"), repository.getSuggestionCandidates(mail.suggestions[0].id).map { it.drawableName })
        // An id that names no suggestion gives false.
        assertFalse(repository.updateSuggestionCandidates(-5L, emptyList()))
        // Nothing completed was stored, which confirms the com.old rule was skipped rather than
        // saved as completed.
        assertTrue(repository.dao.getCompletedRules().isEmpty())

        // Deleting a profile's rules removes their suggestions.
        assertEquals(listOf(mail.rule.id), repository.deleteRulesForProfile(1))
        // The call returned the mail rule's id, the only rule of profile 1. The details lookup for
        // that id still returns a row, and its suggestion list is empty.
        assertTrue(repository.dao.getRuleWithDetails(mail.rule.id)!!.suggestions.isEmpty())

        // Reset drops everything and imports the new list.
        repository.resetRules(arrayListOf(rule(3, false, "com.chat", true)))
        // Only the rule from the reset list remains.
        val after = repository.dao.getActiveRules()
        assertEquals(listOf(3L), after.map { it.rule.profileId })
        assertEquals(listOf("com.chat"), after[0].apps.map { it.packageName })
        // Its one baseline became one watch state.
        assertEquals(1, repository.getWatchStates(after[0].rule.id).size)
    }

    @Test
    fun updateRuleAndMoveApp() = runBlocking {
        // Clearing the instance forces a new database for this test.
        WatchDatabase.instance = null
        val repository = WatchRuleRepository(ApplicationProvider.getApplicationContext())
        val mail = AppComponent("com.mail", "com.mail.Main")
        // Builds a one-element baseline list for any component, so the same state can follow an
        // app as it moves.
        val baseline = { app: AppComponent -> arrayListOf(BaselineInput(app.packageName, app.activityName, "pack.one", 7L, "icon_a", "hash-a", 1500L)) }

        // A new rule, then an update of it that replaces its targets and baselines.
        val id = repository.updateRule(null, false, 4L, listOf(mail), listOf("pack.one"), baseline(mail))
        // Passing the id updates in place and returns the same id instead of creating a new rule.
        assertEquals(id, repository.updateRule(id, true, 4L, listOf(mail), listOf("pack.two"), baseline(mail)))
        val updated = repository.dao.getRuleWithDetails(id)!!
        assertTrue(updated.rule.watchAllPacks)
        // With watchAllPacks set, the pack list stays empty even though "pack.two" was passed.
        assertTrue(updated.packs.isEmpty())
        // The update replaced the baselines, so there is still one state and not two.
        assertEquals(1, repository.getWatchStates(id).size)

        // The rule moves off a component it holds, and only then.
        val next = AppComponent("com.mail", "com.mail.Next")
        // The rule does not hold com.other/X, so the move is refused and nothing changes.
        assertFalse(repository.ruleMatches(id, AppComponent("com.other", "X"), next, baseline(next)))
        // It holds com.mail.Main, so that target is swapped for com.mail.Next.
        assertTrue(repository.ruleMatches(id, mail, next, baseline(next)))
        assertEquals(listOf("com.mail.Next"), repository.dao.getRuleWithDetails(id)!!.apps.map { it.activityName })
        // The watch state moved together with the app to the new activity.
        assertEquals(listOf("com.mail.Next"), repository.getWatchStates(id).map { it.activityName })

        // Replacing the rule's apps, then removing the rule with its rows.
        assertTrue(repository.loadRuleConditions(id, arrayListOf(mail)))
        // Returns true and replaces the apps with the given list, so com.mail.Main is back and
        // Next is gone.
        assertEquals(listOf("com.mail.Main"), repository.dao.getRuleWithDetails(id)!!.apps.map { it.activityName })
        // An empty list comes back, and the rule named by the given id is deleted.
        assertEquals(emptyList<Long>(), repository.cleanupSuggestions(listOf(id)))
        // The rule and its rows are gone, so the lookup returns null.
        assertNull(repository.dao.getRuleWithDetails(id))
    }

    @Test
    fun aSuggestionForOneOfSeveralAppsMovesItToACompletedRule() = runBlocking {
        // Clearing the instance forces a new database for this test.
        WatchDatabase.instance = null
        val repository = WatchRuleRepository(ApplicationProvider.getApplicationContext())
        val mail = AppComponent("com.mail", "com.mail.Main")
        val maps = AppComponent("com.maps", "com.maps.Main")
        // The baselines carry no icon name and no hash; only the structure matters here.
        val baseline = { app: AppComponent -> BaselineInput(app.packageName, app.activityName, "pack.one", 1L, null, null, 1L) }
        repository.importRules(arrayListOf(WatchRuleImport(1, false, false, 1L, null, listOf(mail, maps), listOf("pack.one"),
            arrayListOf(baseline(mail), baseline(maps)), arrayListOf())))
        // `single` also asserts that exactly one active rule was created.
        val ruleId = repository.dao.getActiveRules().single().rule.id

        // Returns the new suggestion's id, which is compared with the completed rule's suggestion
        // below.
        val id = repository.addSuggestion(ruleId, listOf(CandidateInput("pack.one", "mail", "hash-m")), mail)
        // The other app stays watched, with its state; the suggested one moves to a completed rule of the same profile.
        val active = repository.dao.getActiveRules().single()
        // The active rule keeps only maps after mail is split off.
        assertEquals(listOf("com.maps"), active.apps.map { it.packageName })
        // The mail baseline state left together with the app.
        assertEquals(listOf("com.maps"), repository.getWatchStates(ruleId).map { it.packageName })
        // A completed rule now exists, made for the split-off app.
        val completed = repository.dao.getCompletedRules().single()
        assertEquals(listOf("com.mail"), completed.apps.map { it.packageName })
        // The completed rule copies the source rule's pack.
        assertEquals(listOf("pack.one"), completed.packs.map { it.iconPackPackage })
        // It stays in the same profile as the source rule.
        assertEquals(1L, completed.rule.profileId)
        // The suggestion belongs to the new completed rule, not the source rule.
        assertEquals(listOf(id), completed.suggestions.map { it.id })
        // Its candidate is the one passed to addSuggestion.
        assertEquals(listOf("mail"), repository.getSuggestionCandidates(id).map { it.drawableName })
        // A completed rule, or an app the rule does not hold, takes no suggestion.
        assertEquals(-1L, repository.addSuggestion(completed.rule.id, emptyList(), mail))
        // -1 again, because the active rule no longer holds mail after the split.
        assertEquals(-1L, repository.addSuggestion(ruleId, emptyList(), mail))
    }
}
