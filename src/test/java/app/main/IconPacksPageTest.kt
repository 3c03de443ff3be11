/*
 * Drives the main activity's icon-pack page under Robolectric with native graphics. Each test
 * fakes apps and packs in the shadow package manager and writes install settings to the data
 * store. It then clicks through Compose semantics and polls with awaitUntil. awaitUntil idles the
 * main looper, records any activity the app starts, and answers it by installing the built pack's
 * package, so the app sees its install succeed. The FreshApp rule resets the app with
 * setupCompleted = true before each test builds its activity.
 */
package app.main

import dev.sytaTia.zalmeren.FreshApp
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.compose.ui.semantics.SemanticsActions
import app.iconpack2.AppSettings
import app.iconpack2.BuiltIcon
import com.reandroid.apk.ApkModule
import java.io.File
import app.iconpack2.InstallMethod
import dev.sytaTia.zalmeren.ComposeSemantics
import dev.sytaTia.zalmeren.MainActivity
import dev.sytaTia.zalmeren.MainActivityTest.Companion.installApp
import dev.sytaTia.zalmeren.R
import dev.sytaTia.zalmeren.ZalmerenApplication
import kotlinx.coroutines.flow.first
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

/** The main screen's icon-pack page: the packs grid, the build button and the installer chooser a build opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IconPacksPageTest {
    /**
     * The application cast to ZalmerenApplication, used for strings, the shadow package manager
     * and getDataStore2.
     */
    private val context: ZalmerenApplication = ApplicationProvider.getApplicationContext()

    /**
     * Resets the app state before each test with setupCompleted = true, so every test starts from
     * the same stored state.
     */
    @get:Rule
    val freshApp = FreshApp.Rule(setupCompleted = true)

    /** Runs the main looper until [done] holds, up to a minute; whenever an activity is started (the installer), the pack counts as installed. */
    private fun awaitUntil(installed: MutableList<Intent>, done: () -> Boolean): Boolean {
        // The deadline is 60 000 ms from now. The loop stops as soon as done() holds, and the
        // final done() is the result, so a timeout returns false instead of throwing.
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity takes the intent off the queue, so each start is recorded in
            // installed exactly once.
            shadowOf(context).nextStartedActivity?.let {
                installed += it
                // Installing the pack's package is how the test answers the installer, so later
                // isPackageInstalled checks find it.
                shadowOf(context.packageManager).installPackage(PackageInfo().apply {
                    packageName = "dev.sytaTia.renkinpack"
                    applicationInfo = ApplicationInfo().apply { packageName = "dev.sytaTia.renkinpack" }
                })
            }
            // The short sleep gives background threads time to progress between looper idles.
            Thread.sleep(20)
        }
        return done()
    }

    @Test
    fun buildAsksForAnInstallerThenInstallsWithTheChosenOneAndRemembersIt() {
        installApp(context, "com.example.mail", "Mail")
        // An installed icon pack, which the grid lists.
        val pack = ComponentName("com.example.pack", "com.example.pack.Main")
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = pack.packageName
            versionName = "1.2"
            applicationInfo = ApplicationInfo().apply { packageName = pack.packageName; nonLocalizedLabel = "Pixel Pack" }
        })
        shadowOf(context.packageManager).addActivityIfNotPresent(pack)
        // Registering the activity under the THEMES action is what lets the grid find this package
        // as an icon pack.
        shadowOf(context.packageManager).addIntentFilterForActivity(pack, IntentFilter("org.adw.launcher.THEMES"))
        val store = context.getDataStore2()
        // A session install is set up but no installer was chosen yet, so the build asks.
        runBlocking { AppSettings.write(store, INSTALLER_TYPE, InstallMethod.PACKAGE_INSTALLER.ordinal) }
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The activity is built after the settings write, so it starts with PACKAGE_INSTALLER as
        // the method and no installer chosen yet.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val started = mutableListOf<Intent>()
        // Polls until the text is among the activity's semantics texts, recording and answering
        // any installer started meanwhile.
        fun shows(text: String) = awaitUntil(started) { text in ComposeSemantics.texts(activity) }

        ComposeSemantics.click(activity, context.getString(R.string.icon_packs))
        assertTrue(shows("Pixel Pack"))
        assertTrue(context.getString(R.string.installed_icon_packs) in ComposeSemantics.texts(activity))

        ComposeSemantics.click(activity, context.getString(R.string.intro_build))
        assertTrue(shows(context.getString(R.string.installer_chooser_title)))
        assertTrue(shows(context.getString(R.string.installer_default)))
        // FIRST_CHOICE in installReport means the build stopped to ask for an installer instead of
        // installing.
        assertEquals(InstallerSelection.FIRST_CHOICE, activity.importController.installReport.value)

        ComposeSemantics.click(activity, context.getString(R.string.installer_default))
        // Picking the default resumes the build. installOutcome becomes non-null once awaitUntil
        // has answered the started install intent by installing the pack.
        assertTrue(awaitUntil(started) { activity.importController.installOutcome.value != null })
        // The system installer's dialog, not a session, installed the built pack.
        assertEquals(listOf(Intent.ACTION_INSTALL_PACKAGE), started.map { it.action })
        // FIRST_INSTALL because the pack's package was absent before this build.
        assertEquals(BuildOutcomeInfo(BuildOutcome.FIRST_INSTALL, "Zalmeren Pack"), activity.importController.installOutcome.value)
        val prefs = runBlocking { store.data.first() }
        // The choice replaced PACKAGE_INSTALLER with SYSTEM and set INSTALLER_CHOSEN, so a later
        // build does not ask again.
        assertEquals(InstallMethod.SYSTEM.ordinal, prefs[INSTALLER_TYPE])
        assertEquals(true, prefs[INSTALLER_CHOSEN])
    }

    @Test
    fun theChangesSheetListsWhatTheBuildChangesAndItsBuildActionBuildsThePack() {
        installApp(context, "com.example.mail", "Mail")
        // PACKAGE_INSTALLER with no INSTALLER_CHOSEN makes the build stop at the installer choice,
        // as in the first test.
        runBlocking { AppSettings.write(context.getDataStore2(), INSTALLER_TYPE, InstallMethod.PACKAGE_INSTALLER.ordinal) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = activity.importController
        val started = mutableListOf<Intent>()
        // Both the app list and the applied version must be loaded before the built list is
        // replaced below.
        assertTrue(awaitUntil(started) { viewModel.appProvider.apps.isNotEmpty() && viewModel.appliedVersion.value != null })
        // A pack was built with Mail's icon, which Mail no longer has.
        runBlocking {
            // The built entry keys Mail's component under the current profile. Mail has no custom
            // icon now, so the sheet must report its icon as removed.
            viewModel.appProvider.source.packStore.saveList(listOf(BuiltIcon(viewModel.currentProfileId(), "com.example.mail", "com.example.mail.Main", "built")))
            viewModel.reloadCurrentState()
        }
        ComposeSemantics.click(activity, context.getString(R.string.icon_packs))
        ComposeSemantics.click(activity, context.getString(R.string.intro_build))
        assertTrue(awaitUntil(started) { context.getString(R.string.pack_changes_title) in ComposeSemantics.texts(activity) })
        val texts = ComposeSemantics.texts(activity)
        assertTrue("Mail" in texts)
        // A change row joins the change kind and its detail with " · ".
        assertTrue(context.getString(R.string.pack_change_removed) + " · " + context.getString(R.string.pack_change_icon_removed) in texts)

        // The sheet's own Build (the last of the two) closes it and builds the pack, which waits on the installer choice.
        val build = ComposeSemantics.nodes(activity).last { context.getString(R.string.intro_build) in ComposeSemantics.texts(it) }
        // The Build text node need not carry the click itself, so the walk climbs parents to the
        // first with OnClick and invokes that action directly.
        generateSequence(build) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(awaitUntil(started) { viewModel.installReport.value != null })
        assertEquals(InstallerSelection.FIRST_CHOICE, viewModel.installReport.value)
        // The pending install's uri path is the built APK. Its manifest shows the build produced
        // the renkinpack package.
        val apk = ApkModule.loadApkFile(File(viewModel.pendingInstall.value!!.pack.uri.path!!))
        assertEquals("dev.sytaTia.renkinpack", apk.androidManifest.packageName)
        assertTrue(context.getString(R.string.pack_changes_title) !in ComposeSemantics.texts(activity))
    }

    @Test
    fun uninstallRemovesTheProfilesPackOrSaysThatNoneIsInstalled() {
        installApp(context, "com.example.mail", "Mail")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val started = mutableListOf<Intent>()
        ComposeSemantics.click(activity, context.getString(R.string.icon_packs))
        // With no pack package installed, the uninstall only shows the none message.
        ComposeSemantics.click(activity, context.getString(R.string.uninstall_pack))
        assertTrue(awaitUntil(started) { context.getString(R.string.package_none_message) in ComposeSemantics.texts(activity) })

        // Installed, the pack is removed through the system's uninstaller, which the test answers.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "dev.sytaTia.renkinpack"
            applicationInfo = ApplicationInfo().apply { packageName = "dev.sytaTia.renkinpack" }
        })
        ComposeSemantics.click(activity, context.getString(R.string.uninstall_pack))
        assertTrue(awaitUntil(started) {
            // Once an uninstall was requested (a status receiver exists) and the package is still
            // present, the test removes it and sends STATUS_SUCCESS. After the removal the takeIf
            // fails, so the answer is sent only once.
            shadowOf(context.packageManager.packageInstaller).getLastUninstalledStatusReceiver("dev.sytaTia.renkinpack")?.takeIf { activity.importController.isPackageInstalled("dev.sytaTia.renkinpack") }?.let {
                shadowOf(context.packageManager).removePackage("dev.sytaTia.renkinpack")
                it.sendIntent(context, 0, Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS), null, null)
            }
            // The poll ends when the uninstalled message is shown.
            context.getString(R.string.uninstall_pack_message) in ComposeSemantics.texts(activity)
        })
        assertTrue(!activity.importController.isPackageInstalled("dev.sytaTia.renkinpack"))
    }
}
