/*
 * Drives the main activity under Robolectric through the top bar's dialogs. It finds Compose
 * semantics nodes by text or content description, invokes their click or set-text actions, and
 * then waits until the screen or the stored data reaches the expected state. start() also points
 * shown at that activity's texts, so a failed wait reports what was on screen. Results are read
 * from the profile store and the watch rule DAO, so the checks rest on saved data and not only on
 * drawn text. The abstract class holds the scenarios, and each annotated subclass runs exactly one
 * of them as its only test.
 */
package dev.sytaTia.zalmeren

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.iconpack2.AppSettings
import app.main.MainViewModel2
import app.main.getDataStore2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The main top bar's dialogs: profiles created, edited and deleted, a backup saved and restored from the profile menu, a watch rule saved from its editor, the report of a failed install, whose conflict replaces the installed pack. */
/** Each job runs in a test class of its own below, so that each starts the app in a JVM of its own. */
abstract class MainDialogs {
    /**
     * The application object supplies the package manager, content resolver, string resources and
     * data store used in every scenario.
     */
    private val context: ZalmerenApplication = ApplicationProvider.getApplicationContext()

    @get:Rule
    val freshApp = FreshApp.Rule(setupCompleted = true)

    /**
     * Gives failed waits their message. It stays an empty list until start() replaces it, so a
     * wait before start() reports "[]".
     */
    private var shown: () -> List<String> = { emptyList() }

    /**
     * Polls done for up to 60 000 ms and fails if it never turns true. The message is evaluated
     * first, because Kotlin evaluates arguments left to right, so it lists the texts seen before
     * the wait began.
     */
    private fun awaitUntil(done: () -> Boolean) {
        assertTrue(shown().toString(), ComposeSemantics.awaitUntil(60_000, done))
    }

    private fun start(): MainActivity {
        // The !! fails the test at once if the package manager resolves no launch intent for the
        // app's own package.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(MainActivity::class.java, launch).setup().get().also { shown = { ComposeSemantics.texts(it) } }
    }

    /**
     * Blocks until the store answers and returns names in stored order. The scenarios compare
     * against ordered lists such as ["Zalmeren", "Work"].
     */
    private fun profiles(viewModel: MainViewModel2) = runBlocking { viewModel.appProvider.source.packStore.loadProfiles().map { it.name } }

    /** Opens the menu and the action bar of the profile at [index]. */
    private fun openActions(activity: Activity, index: Int) {
        // Clicking the title opens the top bar's menu, where each profile row has its own actions
        // button.
        ComposeSemantics.click(activity, "Zalmeren")
        // ContentDescription is a list of strings, so "in" tests for an exact element, not a
        // substring. Waiting for more than index buttons means index 1 needs at least two profiles
        // listed.
        awaitUntil { ComposeSemantics.nodes(activity).count { "Profile actions" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } > index }
        // Nodes come in semantics tree order, so index 1 is the second listed profile's button.
        val button = ComposeSemantics.nodes(activity).filter { "Profile actions" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }[index]
        // Walks up from the labelled node, itself included, to the first node with a click action
        // and invokes it. The labelled node need not be the clickable one.
        generateSequence(button) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        // "Edit" appearing shows that the action bar has opened.
        awaitUntil { "Edit" in ComposeSemantics.texts(activity) }
    }

    /** Types [text] into the dialog's name field (the Apps tab's search field comes first on the screen). */
    private fun setName(activity: Activity, text: String) {
        // The label text finds the name field. The walk up then reaches the node that owns the
        // SetText action.
        val label = ComposeSemantics.nodes(activity).first { "Profile name" in ComposeSemantics.texts(it) }
        generateSequence(label) { it.parent }.first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Accepts either the new text among the screen texts or a node whose EditableText equals
        // it, since a field's value may show only as editable text.
        awaitUntil { text in ComposeSemantics.texts(activity) || ComposeSemantics.nodes(activity).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text } }
    }

    /**
     * Creates Work through the confirmation that a pending icon change brings up, renames it to
     * Office, and deletes it, checking the stored list after each dialog.
     */
    fun profileCreatedEditedAndDeleted() = ComposeSemantics.withoutInfiniteAnimations {
        val activity = start()
        // ViewModelProvider on the activity returns the instance held in the activity's store, the
        // same one its screen uses.
        val viewModel = ViewModelProvider(activity)[MainViewModel2::class.java]
        // The title must be shown before it can be clicked.
        awaitUntil { "Zalmeren" in ComposeSemantics.texts(activity) }

        ComposeSemantics.click(activity, "Zalmeren")
        awaitUntil { "New profile" in ComposeSemantics.texts(activity) }
        ComposeSemantics.click(activity, "New profile")
        awaitUntil { "Profile name" in ComposeSemantics.texts(activity) }
        setName(activity, "Work")
        // With an updated icon pending the new profile waits for the warning to be confirmed.
        viewModel.updatedKeysState.value = setOf("com.example.mail/com.example.mail.Main")
        ComposeSemantics.click(activity, "Create")
        val warning = context.getString(R.string.warning_unsaved_changes)
        awaitUntil { warning in ComposeSemantics.texts(activity) }
        // While the warning is open nothing has been saved, so only the default profile is stored.
        assertEquals(listOf("Zalmeren"), profiles(viewModel))
        ComposeSemantics.click(activity, context.getString(R.string.continue_anyway))
        // The new profile is appended after the existing one.
        awaitUntil { profiles(viewModel) == listOf("Zalmeren", "Work") }

        openActions(activity, 1)
        ComposeSemantics.click(activity, "Edit")
        awaitUntil { "Edit profile" in ComposeSemantics.texts(activity) }
        // The same dialog in edit mode takes a new name for the second profile.
        setName(activity, "Office")
        ComposeSemantics.click(activity, "Save")
        awaitUntil { profiles(viewModel) == listOf("Zalmeren", "Office") }

        openActions(activity, 1)
        ComposeSemantics.click(activity, "Delete")
        awaitUntil { "Delete profile" in ComposeSemantics.texts(activity) }
        // The message must match exactly, typographic quotes included.
        assertTrue("Delete the profile “Office” and all of its icons?" in ComposeSemantics.texts(activity))
        // Confirms the deletion, after which only the default profile remains stored.
        ComposeSemantics.click(activity, "Delete")
        awaitUntil { profiles(viewModel) == listOf("Zalmeren") }
    }

    fun backupSavedFromTheMenuRestoresTheProfiles() = ComposeSemantics.withoutInfiniteAnimations {
        // The shadow content resolver serves the content URI from one cache file for both writing
        // and reading. The export therefore writes the same bytes the import reads back.
        val file = File(context.cacheDir, "backup.zalmeren")
        val uri = Uri.parse("content://dev.sytaTia.zalmeren.test/backup.zalmeren")
        shadowOf(context.contentResolver).registerOutputStreamSupplier(uri) { file.outputStream() }
        shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        val activity = start()
        val viewModel = ViewModelProvider(activity)[MainViewModel2::class.java]
        // Work is created directly through the provider, and its id is kept so it can be deleted
        // after the backup.
        val work = runBlocking { viewModel.appProvider.createProfile("Work", "", "Work Pack", false) }
        awaitUntil { "Zalmeren" in ComposeSemantics.texts(activity) }

        ComposeSemantics.click(activity, "Zalmeren")
        awaitUntil { "Back up to file" in ComposeSemantics.texts(activity) }
        ComposeSemantics.click(activity, "Back up to file")
        // The menu action starts a document picker for a result, which Robolectric records instead
        // of showing.
        val save = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.intent.action)
        // Answers the picker with the registered URI, so the backup is written to the cache file.
        shadowOf(activity).receiveResult(save.intent, Activity.RESULT_OK, Intent().setData(uri))
        awaitUntil { "Backup saved" in ComposeSemantics.texts(activity) }

        // Deleting Work outside the UI leaves only the default profile, so the restore has
        // something to bring back.
        runBlocking { viewModel.appProvider.source.packStore.deleteEntry(work) }
        awaitUntil { profiles(viewModel) == listOf("Zalmeren") }

        ComposeSemantics.click(activity, "Zalmeren")
        awaitUntil { "Import from file" in ComposeSemantics.texts(activity) }
        ComposeSemantics.click(activity, "Import from file")
        val open = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.intent.action)
        shadowOf(activity).receiveResult(open.intent, Activity.RESULT_OK, Intent().setData(uri))
        // "2 profiles" confirms that the backup holds both profiles as they were before the
        // delete.
        awaitUntil { "Restore the backup of 2 profiles? It replaces the profiles and settings on this device." in ComposeSemantics.texts(activity) }
        ComposeSemantics.click(activity, "Import")
        // The restore brings back both profiles in their stored order.
        awaitUntil { profiles(viewModel) == listOf("Zalmeren", "Work") }
    }

    /**
     * Installs Mail and Maps, then creates a watch rule that selects Mail for all icon packs. It
     * checks the single active rule stored by the DAO.
     */
    fun watchRuleSavedFromTheEditorIsListed() = ComposeSemantics.withoutInfiniteAnimations {
        MainActivityTest.installApp(context, "com.example.mail", "Mail")
        MainActivityTest.installApp(context, "com.example.maps", "Maps")
        val activity = start()
        // Maps in the list shows that the installed apps have loaded.
        awaitUntil { "Maps" in ComposeSemantics.texts(activity) }

        ComposeSemantics.click(activity, "Watched icons")
        awaitUntil { "No icon packs are watched" in ComposeSemantics.texts(activity) }
        ComposeSemantics.click(activity, "New rule")
        awaitUntil { "All icon packs" in ComposeSemantics.texts(activity) }
        // The editor's rows come after the app list's, in the dialog's window.
        val row = ComposeSemantics.nodes(activity).last { "Mail" in ComposeSemantics.texts(it) }
        // Same ancestor walk as openActions, here clicking the Mail row to select it.
        generateSequence(row) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeSemantics.click(activity, "Save")
        // Back in the list, the rule shows its app over "All icon packs".
        awaitUntil { ComposeSemantics.texts(activity).let { "New rule" in it && "All icon packs" in it } }
        val rules = runBlocking { ViewModelProvider(activity)[MainViewModel2::class.java].watchRepo.dao.getActiveRules() }
        // Exactly one active rule, and it holds exactly Mail's package.
        assertEquals(listOf(listOf("com.example.mail")), rules.map { rule -> rule.apps.map { it.packageName } })
        assertTrue(rules.single().rule.watchAllPacks)
    }

    /**
     * A pack already installed under the pack's package name makes the build's install end in
     * CONFLICT. The test checks the report, then the Replace path through uninstall and reinstall.
     */
    fun failedInstallReport() = ComposeSemantics.withoutInfiniteAnimations {
        MainActivityTest.installApp(context, "com.example.mail", "Mail")
        // A pack of the same package, not built with this app's key, is installed already.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "dev.sytaTia.renkinpack"
            versionName = "1.0"
            applicationInfo = ApplicationInfo().apply { packageName = "dev.sytaTia.renkinpack" }
        })
        // The setting is written before start(), so it is already stored when the activity
        // launches.
        runBlocking { AppSettings.write(getDataStore2(context), AppSettings.installerSelectedKey, true) }
        val activity = start()
        ComposeSemantics.click(activity, "Icon packs")
        ComposeSemantics.click(activity, context.getString(R.string.intro_build))
        awaitUntil { "CONFLICT: No additional details were provided by Android." in ComposeSemantics.texts(activity) }
        // single fails unless exactly one report text is shown.
        val report = ComposeSemantics.texts(activity).single { it.startsWith("Zalmeren icon pack installation report") }
        // The report must name the pack, the requested installer and the CONFLICT result.
        assertTrue(report, "Pack: Zalmeren Pack\nRequested installer:" in report && "Result: CONFLICT" in report)

        // Replace, offered for a conflict, removes the installed pack through the system's uninstaller, then installs the build.
        val viewModel = activity.importController
        ComposeSemantics.click(activity, context.getString(R.string.replace_label))
        var uninstalled = false
        val started = mutableListOf<Intent>()
        // Each poll does the system's part. Once an uninstall status receiver is recorded for the
        // pack, it removes the package and sends STATUS_SUCCESS. Any activity started afterwards
        // is recorded and answered by installing version 2.0. The wait ends when installOutcome is
        // set.
        awaitUntil {
            // The last receiver stays recorded, so the uninstalled flag keeps the success from
            // being sent twice.
            shadowOf(context.packageManager.packageInstaller).getLastUninstalledStatusReceiver("dev.sytaTia.renkinpack")?.takeIf { !uninstalled }?.let {
                shadowOf(context.packageManager).removePackage("dev.sytaTia.renkinpack")
                it.sendIntent(context, 0, Intent().putExtra(android.content.pm.PackageInstaller.EXTRA_STATUS, android.content.pm.PackageInstaller.STATUS_SUCCESS), null, null)
                uninstalled = true
            }
            // nextStartedActivity takes each intent off the queue, so every start is counted once.
            shadowOf(context).nextStartedActivity?.let {
                started += it
                shadowOf(context.packageManager).installPackage(PackageInfo().apply {
                    packageName = "dev.sytaTia.renkinpack"
                    versionName = "2.0"
                    applicationInfo = ApplicationInfo().apply { packageName = "dev.sytaTia.renkinpack" }
                })
            }
            viewModel.installOutcome.value != null
        }
        assertTrue(uninstalled)
        // Exactly one activity was started, and it was the install intent.
        assertEquals(listOf(Intent.ACTION_INSTALL_PACKAGE), started.map { it.action })
        // Version 2.0 shows that the build was installed after the old pack was removed.
        assertEquals("2.0", context.packageManager.getPackageInfo("dev.sytaTia.renkinpack", 0).versionName)
        // The report leaves the screen once the outcome arrives.
        awaitUntil { ComposeSemantics.texts(activity).none { it.startsWith("Zalmeren icon pack installation report") } }
    }
}

/**
 * Each subclass runs one scenario with native graphics, so Compose lays out and draws as it would
 * on a device.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileDialogsTest : MainDialogs() {
    @Test
    fun createdEditedAndDeleted() = profileCreatedEditedAndDeleted()
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackupOptionsTest : MainDialogs() {
    @Test
    fun savedAndRestored() = backupSavedFromTheMenuRestoresTheProfiles()
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WatchRulesDialogTest : MainDialogs() {
    @Test
    fun savedRuleIsListed() = watchRuleSavedFromTheEditorIsListed()
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InstallFailureReportTest : MainDialogs() {
    @Test
    fun failedInstallShowsItsReport() = failedInstallReport()
}
