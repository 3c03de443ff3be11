/*
 * Drives the settings writers against a real preferences DataStore file named settings_test,
 * created by open on a scope the caller owns. The test writes a profile's settings, saves and
 * restores defaults, and applies a JSON snapshot. It then closes the first store by cancelling its
 * scope, opens a second store on the same file to read what persisted, and finally uses the
 * one-line writers. The first store must be fully cancelled before the second opens, because
 * DataStore allows only one active instance per file.
 */
package app.iconpack2

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings writers store into a real DataStore, and flows read the values back, also from a new store on the same file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsStoreTest {
    /**
     * The scope owns the store; cancelling it releases the file for another store.
     */
    private fun open(scope: CoroutineScope): DataStore<Preferences> {
        val context = ApplicationProvider.getApplicationContext<Application>()
        return PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("settings_test") }
    }

    /**
     * Casts a writer object to the block type DataStore.edit takes, so each writer can be handed
     * to edit unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    private fun block(body: Any) = body as suspend (MutablePreferences) -> Unit

    @Test
    fun writersStoreAndFlowsReadBack() = runBlocking {
        val firstScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = open(firstScope)

        // A profile's settings are copied in; absent ones get their defaults.
        val profile = mutablePreferencesOf(AppSettings.KEY_A to 2, AppSettings.KEY_D to "com.example.pack", AppSettings.KEY_N to 9)
        // KEY_W and KEY_L0, absent from the profile, come back as 100 and true, while KEY_J stays
        // unset.
        store.edit(block(WriteProfileSettings(profile, null)))
        assertEquals(2, store.data.map { AppSettings.getInt(it, AppSettings.KEY_A, AppSettings.DEFAULT_MODE.ordinal) }.first())
        assertEquals(9, store.data.map { AppSettings.getInt(it, AppSettings.KEY_N, 6) }.first())
        assertEquals(100, store.data.first()[AppSettings.KEY_W])
        assertEquals(true, store.data.first()[AppSettings.KEY_L0])
        assertNull(store.data.first()[AppSettings.KEY_J])

        // The current source is kept as the default, then restored from it.
        store.edit(block(WriteDefaultSettings(store.data.first().toMutablePreferences(), null)))
        store.edit { it[AppSettings.KEY_A] = 0; it[AppSettings.KEY_D] = "other" }
        // WriteProfileFlags restores KEY_A to 2 and KEY_D to the saved pack, undoing the
        // overwrite.
        store.edit(block(WriteProfileFlags(store.data.first().toMutablePreferences(), null)))
        assertEquals(2, store.data.first()[AppSettings.KEY_A])
        assertEquals("com.example.pack", store.data.map { AppSettings.getString(it, AppSettings.KEY_D) }.first())

        // A snapshot replaces the profile settings and stamps the time.
        store.edit { it.applySnapshot("{\"key_m\": true, \"key_u\": 3, \"key_x\": \"label\"}", 1234L) }
        // The first store is closed before the file is opened again.
        firstScope.coroutineContext.job.cancelAndJoin()

        val secondScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store2 = open(secondScope)
        val reopened = store2.data.first()
        assertEquals(true, AppSettings.getBoolean(reopened, AppSettings.KEY_M, false))
        assertEquals(3, AppSettings.getInt(reopened, AppSettings.KEY_U, 0))
        assertEquals("label", reopened[AppSettings.KEY_X])
        assertEquals(1234L, reopened[AppSettings.timestampKey])
        // Keys missing from the snapshot are removed.
        assertNull(reopened[AppSettings.KEY_A])
        // KEY_N was 9 before the snapshot; the snapshot removed it, so the fallback 6 is read.
        assertEquals(6, AppSettings.getInt(reopened, AppSettings.KEY_N, 6))

        // One-line writers store through the editor.
        AppSettings.write(store2, AppSettings.DARK_MODE, true)
        AppSettings.write(store2, AppSettings.modeKey, 2)
        val written = AppSettings.readPreferences(store2)
        assertEquals(true, written[AppSettings.DARK_MODE])
        assertEquals(2, written[AppSettings.modeKey])
        // writeString is an extension on the store itself rather than on AppSettings.
        store2.writeString(uriKey, "content://backups")
        assertEquals("content://backups", store2.data.first()[uriKey])
        // Cancelling the second scope closes its store and frees the file for later tests.
        secondScope.cancel()
    }
}
