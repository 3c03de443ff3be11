/*
 * Checks the settings backup round trip: data is exported from one fresh set of stores, then
 * previewed and imported into a second fresh set that already holds rows of its own.
 * `freshRepository` wipes both database files each time. `document` makes a plain cache file
 * readable and writable through the content resolver. The same file URI carries the export into
 * the preview and the import. A second test writes a zip by hand whose data has no profiles and
 * expects both the preview and the import to refuse it without touching the stores.
 */
package app.backup

import dev.sytaTia.zalmeren.FreshApp
import android.app.Application
import android.net.Uri
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.dao.AppComponent
import app.dao.BaselineInput
import app.dao.WatchRuleImport
import app.dao.WatchRuleRepository
import app.iconpack2.AppSettings
import app.iconpack2.ColorPreset
import app.iconpack2.DbApplication
import app.iconpack2.ModifierPreset
import app.iconpack2.PackRepository
import app.iconpack2.Profile
import app.launcher.IconPackCatalog
import app.main.getDataStore2
import dev.sytaTia.zalmeren.data.watch.WatchDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.io.IOException
import java.util.zip.ZipOutputStream

/** A settings backup carries the profiles, their apps and watch rules, the presets and the settings back into fresh stores, in place of their own rules and presets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupTest {
    /**
     * The app's application context; its cache dir holds the backup files and its DataStore holds
     * the settings.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Also called from `freshRepository`, so a repository built afterwards never shares an open
     * database with an earlier one.
     */
    @After
    fun closeDatabases() {
        // The pack database is closed through FreshApp's own helper.
        FreshApp.closePackDatabase()
        // Closes the watch database instance and then clears the static field, so the next
        // `WatchDatabase` access builds a new one.
        FreshApp.close(WatchDatabase.instance)
        WatchDatabase.instance = null
    }

    /** New databases on new files, as the app component builds the repository. */
    private fun freshRepository(): ProfileRepository {
        // Databases must be closed before their files are deleted, or the old instances would keep
        // serving stale data.
        closeDatabases()
        // Both database files are deleted so the next repository starts from an empty schema.
        context.deleteDatabase("zalmerenPack")
        context.deleteDatabase("watch")
        // The repository is wired the same way the app component wires it.
        return ProfileRepository(context, PackRepository(context), WatchRuleRepository(context), IconPackCatalog(context))
    }

    /** A document the content resolver serves from [file], as a picked backup file. */
    private fun document(file: File): Uri {
        // The authority is arbitrary; only the Robolectric resolver shadow answers for it.
        val uri = Uri.parse("content://dev.sytaTia.zalmeren.test/${file.name}")
        // Each open creates a new stream on the file, so an output open truncates the file before
        // writing.
        shadowOf(context.contentResolver).registerOutputStreamSupplier(uri) { file.outputStream() }
        // Each read opens the file anew, so the preview and the import can both read it from the
        // start.
        shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        return uri
    }

    /**
     * Only the package name and the profile id (the tenth argument) change between calls; every
     * other field is fixed text or a flag.
     */
    private fun app(packageName: String, profileId: Long) = DbApplication(
        packageName, "$packageName.Main", true, false, "icon_$packageName", false, "", "", "pack.one", profileId,
        "drawable_$packageName", false, false, "", false, false, "", false,
    )

    @Test
    fun exportAndRestoreSettings() = runBlocking {
        // An empty install: it starts with only the built-in profile, id 1.
        val repository = freshRepository()
        // `insertProfile` returns the new row id. That id is reused below as the selected pack and
        // expected again after the restore, so ids must survive the backup.
        val work = repository.packRepository.insertProfile(Profile(name = "Work", packLabel = "Work Pack", prefsSnapshot = "{\"key_v\":true}"))
        // One app for each profile: com.mail in profile 1 and com.maps in the new one.
        repository.packRepository.saveApps(listOf(app("com.mail", 1L), app("com.maps", work)))
        // One active watch rule for the second profile, with one baseline that carries "hash-a".
        repository.watchRuleRepository.importRules(arrayListOf(WatchRuleImport(
            work, false, false, 1000L, null, listOf(AppComponent("com.maps", "com.maps.Main")), listOf("pack.one"),
            arrayListOf(BaselineInput("com.maps", "com.maps.Main", "pack.one", 7L, "icon_a", "hash-a", 1500L)), arrayListOf(),
        )))
        // A color preset and a modifier preset; the restore must bring back the modifier's schema
        // version 2.
        repository.packRepository.insertColorPreset(ColorPreset(name = "Sea", style = "{\"hue\":200}", createdAt = 10L))
        repository.packRepository.insertModifierPreset(ModifierPreset(name = "Round", payload = "{}", schemaVersion = 2, createdAt = 20L))
        // Both exporter and importer use the same DataStore, so it is cleared by hand to imitate
        // two devices.
        val store = getDataStore2(context)
        store.edit {
            // Clearing first keeps keys from earlier tests out of the export.
            it.clear()
            it[AppSettings.KEY_D] = "icons"
            it[AppSettings.DARK_MODE] = true
            // Points the selection at the second profile's id.
            it[AppSettings.SELECTED_PACK_KEY] = work
            // The backup carries version 55, which the device's later 60 must outlast.
            it[AppSettings.PREFS_VERSION] = 55
        }

        // The exporter writes the zip through the content resolver into this cache file.
        val file = document(File(context.cacheDir, "settings.zalmeren"))
        // The export is given 0 as its third argument; the preview and import below use 1.
        BackupExporter(repository, OutputStreamProvider(repository, file, 0)).export()

        // A new device: empty databases and settings of its own.
        store.edit {
            // The clear and the new version imitate another device with settings of its own.
            it.clear()
            // The device's own version, which the restore must not replace.
            it[AppSettings.PREFS_VERSION] = 60
        }
        // Deleting both database files leaves the backup file in the cache dir untouched.
        val restored = freshRepository()
        // A fresh install has a single profile.
        assertEquals(listOf("Zalmeren"), restored.packRepository.loadProfiles().map { it.name })
        // The device's own rule and presets are replaced by the backup's.
        restored.watchRuleRepository.importRules(arrayListOf(WatchRuleImport(1L, true, false, 500L, null, listOf(AppComponent("com.old", "com.old.Main")), listOf(), arrayListOf(), arrayListOf())))
        // A device preset that the restore must drop.
        restored.packRepository.insertColorPreset(ColorPreset(name = "Old", style = "{}", createdAt = 5L))
        // A second device preset, also to be dropped by the restore.
        restored.packRepository.insertModifierPreset(ModifierPreset(name = "Old", payload = "{}", schemaVersion = 1, createdAt = 5L))

        // Reading source over the same file that the export wrote.
        val source = OutputStreamProvider(restored, file, 1)
        // The preview only reads the zip; it changes nothing in the stores.
        val preview = BackupPreviewParser(restored, source).parse()
        assertEquals(BackupType.SETTINGS, preview.kind)
        // Icon counts come from the apps saved per profile: one in profile 1 and one in the second
        // profile.
        assertEquals(listOf("Zalmeren" to 1, "Work" to 1), preview.backup!!.profiles.map { it.name to it.iconCount })
        // One action, matching the single watch rule exported.
        assertEquals(1, preview.backup!!.actions)

        // The import writes everything the preview described.
        val result = ProfileImportAction(restored, source).run()
        // The kind, two counts both equal to 2, and a null last field.
        assertEquals(ImportResult(BackupType.SETTINGS, 2, 2, null), result)

        // Profile ids come back as exported, so the apps, the rule and the selected pack that
        // refer to `work` still match.
        assertEquals(listOf(1L to "Zalmeren", work to "Work"), restored.packRepository.loadProfiles().map { it.id to it.name })
        // The export stored the live settings into the selected profile first.
        assertEquals("{\"key_d\":\"icons\"}", restored.packRepository.loadEntry(work)!!.prefsSnapshot)
        // Apps return under the profile id they were saved with.
        assertEquals(listOf("com.maps"), restored.packRepository.loadApps(work).map { it.packageName })
        // Only the backup's rule is left; the device's rule for com.old is gone.
        val rules = restored.watchRuleRepository.dao.getActiveRules()
        assertEquals(listOf(work), rules.map { it.rule.profileId })
        assertEquals(listOf("com.maps"), rules[0].apps.map { it.packageName })
        // The watch state built from the baseline travels with the rule.
        assertEquals(listOf("hash-a"), restored.watchRuleRepository.getWatchStates(rules[0].rule.id).map { it.lastIconHash })
        // "Old" is replaced by the backup's preset.
        assertEquals(listOf("Sea"), restored.packRepository.loadColorPresets().map { it.name })
        // The modifier preset keeps its schema version.
        assertEquals(listOf("Round" to 2), restored.packRepository.loadModifierPresets().map { it.name to it.schemaVersion })

        // The restore wrote the backup's keys back into the live DataStore.
        val settings = store.data.first()
        // The display key comes back from the backup.
        assertEquals("icons", settings[AppSettings.KEY_D])
        // Dark mode comes back from the backup.
        assertEquals(true, settings[AppSettings.DARK_MODE])
        // The selected pack again names the restored second profile.
        assertEquals(work, settings[AppSettings.SELECTED_PACK_KEY])
        // The device's own prompt version is kept, not the backup's.
        assertEquals(60, settings[AppSettings.PREFS_VERSION])
    }

    @Test
    fun backupWithoutProfilesIsRejected() = runBlocking {
        // An empty store, so anything written by a wrongly accepted import would show up below.
        val repository = freshRepository()
        // A zip built by hand with only the two entries the reader needs.
        val file = File(context.cacheDir, "empty.zalmeren")
        ZipOutputStream(file.outputStream()).use { zip ->
            zip.writeEntry("manifest.json", JSONObject().put("kind", "backup").toString())
            // A data entry with no profiles and empty maps and lists, serialized the same way the
            // exporter does.
            zip.writeEntry("data.json", ProfileRepository.toJson(BackupData(emptyList(), emptyMap(), emptyMap(), emptyList(), emptyList())))
        }
        // The document is registered after the zip is written, so the input supplier reads the
        // finished file.
        val source = OutputStreamProvider(repository, document(file), 1)
        // The preview and the import run the same check, and each must throw.
        for (step in listOf<suspend () -> Any>({ BackupPreviewParser(repository, source).parse() }, { ProfileImportAction(repository, source).run() })) {
            try {
                step()
                // `fail` throws an AssertionError, which is not an IOException, so the catch below
                // does not swallow it.
                fail("a backup without profiles was accepted")
            } catch (e: IOException) {
                // The exact message is what the user sees, so it is compared literally.
                assertEquals("The backup holds no profiles", e.message)
            }
        }
        // Nothing was replaced.
        assertEquals(listOf(1L), repository.packRepository.loadProfiles().map { it.id })
        // No second profile exists, which shows the refusal happened before any profile was
        // written.
        assertNull(repository.packRepository.loadEntry(2L))
        // No watch rules were imported either.
        assertTrue(repository.watchRuleRepository.dao.getActiveRules().isEmpty())
    }
}
