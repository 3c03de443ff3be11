/*
 * Runs PackRepository against a real Room file under Robolectric. One test covers profile CRUD and
 * the seeded default profile. One covers upgrading a hand-made older file, and one covers
 * switching the selected profile. Each test clears the database singleton first and closes the
 * database afterwards, so no test sees another's open instance.
 */
package app.iconpack2

import dev.sytaTia.zalmeren.FreshApp
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Profiles live in the Room database: a new file holds profile 1, and profiles can be added, renamed and removed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfilesTest {
    @After
    fun closeDatabase() {
        // Closing after each test lets the next one open the file anew rather than reuse a handle.
        FreshApp.closePackDatabase()
    }

    @Test
    fun createRenameDeleteProfiles() = runBlocking {
        // Clearing the singleton makes the repository open the database itself instead of reusing
        // one from an earlier test.
        ZalmerenPackDatabase.instance = null
        val repository = PackRepository(ApplicationProvider.getApplicationContext())

        // A brand new file is seeded with exactly one profile, id 1.
        val seeded = repository.loadProfiles()
        assertEquals(listOf(1L), seeded.map { it.id })
        assertEquals("Zalmeren", seeded[0].name)
        assertEquals("Zalmeren Pack", repository.insertDefault().packLabel)

        val id = repository.insertProfile(Profile(name = "Work", packLabel = "Work Pack"))
        // The new profile's id follows 1 in load order.
        assertEquals(listOf(1L, id), repository.loadProfiles().map { it.id })

        val created = repository.loadEntry(id)!!
        // saveItem rewrites the whole row from the copy, so the renamed name and the
        // unbuilt-changes flag must both persist.
        repository.saveItem(created.copy(name = "Office", hasUnbuiltChanges = true))
        val renamed = repository.loadEntry(id)!!
        assertEquals("Office", renamed.name)
        assertEquals(true, renamed.hasUnbuiltChanges)

        // The first emission of the flow already reflects the rename.
        assertEquals(listOf("Zalmeren", "Office"), repository.observeProfiles().first().map { it.name })

        repository.deleteEntry(id)
        assertNull(repository.loadEntry(id))
        // The default profile is never deleted.
        repository.deleteEntry(1L)
        assertNotNull(repository.loadEntry(1L))
    }

    @Test
    fun aFileFromAnOlderVersionGainsTheColumnsAddedSince() = runBlocking {
        ZalmerenPackDatabase.instance = null
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The file is created under the name the repository opens; its parent directory may not
        // exist yet under Robolectric.
        val file = context.getDatabasePath("zalmerenPack").apply { parentFile!!.mkdirs() }
        android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null).use {
            // This table has only three of Profile's current columns, like a file written by an
            // older schema.
            it.execSQL("CREATE TABLE `Profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `packLabel` TEXT NOT NULL)")
            it.execSQL("INSERT INTO `Profile` (`id`, `name`, `packLabel`) VALUES (1, 'Zalmeren', 'Zalmeren Pack')")
            // Setting version 17 makes Room run the migrations from 17 upward when the repository
            // opens the file. IndexedMigration adds the missing columns to Profile while keeping
            // the existing row.
            it.version = 17
        }
        val repository = PackRepository(context)

        val kept = repository.loadEntry(1L)!!
        assertEquals("Zalmeren Pack", kept.packLabel)
        // Saving a description only works if the migration added that column.
        repository.saveItem(kept.copy(description = "Home"))
        assertEquals("Home", repository.loadEntry(1L)!!.description)
    }

    @Test
    fun switchCurrentProfile() = runBlocking {
        ZalmerenPackDatabase.instance = null
        val context = ApplicationProvider.getApplicationContext<Application>()
        val profiles = app.iconpack.PackRepository(context, PackRepository(context))
        // With nothing stored, restoring selects the default profile, id 1.
        profiles.restoreSelectedPack()
        assertEquals(1L, profiles.getSelectedPackId())

        val id = profiles.packStore.insertProfile(Profile(name = "Work", packLabel = "Work Pack"))
        assertTrue(profiles.selectPack(id))
        assertEquals(id, profiles.getSelectedPackId())
        // The selection is also written to the settings store under SELECTED_PACK_KEY, not only
        // held in memory.
        assertEquals(id, profiles.settingsStore.data.first()[AppSettings.SELECTED_PACK_KEY])
        // Reselecting the current profile changes nothing.
        assertFalse(profiles.selectPack(id))
        // The selected id stays the same after the no-op reselect.
        assertEquals(id, profiles.getSelectedPackId())
    }
}
