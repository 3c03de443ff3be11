/*
 * Checks the setting writers against a real Preferences DataStore kept in a file under the test
 * application's files directory. It runs the job writers and the extension writers, reads one
 * snapshot of the store after each batch, and compares the stored value under each key. The second
 * batch writes false over the earlier true values and adds two keys through AppSettings.putValue.
 * The store runs on a scope the test creates, and the test cancels that scope at the end.
 */
package app.main

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.iconpack2.AppSettings
import app.iconpack2.FallbackSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The one-line setting writers of app.main store their value under their key, and a later write replaces it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingWritersTest {
    /**
     * The caller owns the scope the store works on and must cancel it; preferencesDataStoreFile
     * turns "writers_test" into a file under the app's files directory.
     */
    private fun open(scope: CoroutineScope): DataStore<Preferences> {
        val context = ApplicationProvider.getApplicationContext<Application>()
        return PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("writers_test") }
    }

    @Test
    fun writersStoreUnderTheirKeys() = runBlocking {
        // With a SupervisorJob, a failing child coroutine does not cancel the scope the store
        // keeps using.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = open(scope)

        PlayerFlagJob(store, true).execute()
        ToggleFlagJob(store, true).execute()
        // The mode is stored as the enum's ordinal, so the last entry is stored as entries.size -
        // 1.
        ModeSwitchJob(store, FallbackSource.entries.last()).execute()
        store.setupFlowCollector(true)
        // first() takes a single snapshot of the store's preferences, read after all the writes
        // above.
        var prefs = store.data.first()
        assertEquals(true, prefs[AppSettings.styleKey])
        assertEquals(true, prefs[AppSettings.flagKey])
        assertEquals(FallbackSource.entries.last().ordinal, prefs[AppSettings.modeKey])
        assertEquals(true, prefs[AppSettings.setupCompletedKey])

        // Passing false overwrites the earlier true.
        store.setFlag(false)
        store.setupFlowCollector(false)
        // Both values are put inside one edit transaction, so they are committed together.
        store.edit { AppSettings.putValue(it, AppSettings.stateKey, true); AppSettings.putValue(it, AppSettings.messageKey, "hello") }
        prefs = store.data.first()
        assertEquals(false, prefs[AppSettings.flagKey])
        assertEquals(false, prefs[AppSettings.setupCompletedKey])
        assertEquals(true, prefs[AppSettings.stateKey])
        assertEquals("hello", prefs[AppSettings.messageKey])
        // Cancelling the scope ends the store's work on Dispatchers.IO.
        scope.cancel()
    }
}
