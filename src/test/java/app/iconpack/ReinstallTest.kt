/*
 * Runs InstallAndUninstallJob on a background coroutine while the test thread plays the system's
 * part. The test thread pumps the main looper, answers the uninstall status receiver once, and
 * records any activity started. Version code 1 marks the old pack and 2 the new one, so the
 * version found at the end shows which pack is installed. The job's outcome and the installer
 * intent are returned for each test to check.
 */
package app.iconpack

import dev.sytaTia.zalmeren.FreshApp
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Looper
import androidx.datastore.preferences.core.emptyPreferences
import androidx.test.core.app.ApplicationProvider
import app.iconpack2.InstallMethod
import app.launcher.IconPackCatalog
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Reinstalling a pack (InstallAndUninstallJob) removes the installed old pack through the system's
 * uninstaller, then hands the new APK to the system installer; a declined uninstall installs
 * nothing. The test plays the system's part on Robolectric's package installer and manager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReinstallTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val pkg = "dev.sytaTia.renkinpack.p2"
    private val packageManager = shadowOf(context.packageManager)

    @After
    fun closeDatabase() {
        FreshApp.closePackDatabase()
    }

    /**
     * longVersionCode is what the tests read back to tell the old pack from the new one.
     */
    private fun packageInfo(version: Long) = PackageInfo().apply {
        packageName = pkg
        longVersionCode = version
        applicationInfo = ApplicationInfo().apply { packageName = pkg }
    }

    /** Runs the reinstall; the system answers the uninstall with uninstallStatus. Returns the outcome and the installer intent started. */
    private fun reinstall(uninstallStatus: Int): Pair<ApkInstallOutcome, Intent?> {
        // The old pack is installed before the job starts, so there is something to uninstall.
        packageManager.installPackage(packageInfo(1))
        val store = app.iconpack2.PackRepository(context)
        val catalog = IconPackCatalog(context)
        // The installer and its helpers share one store and one catalog.
        val installer = PackageInstaller2(context, IconPackManager(context, catalog), store, SourceRegistry(context, store), PackRepository(context, store), catalog)
        // A small file in the cache directory; its path reappears in the FileProvider URI checked
        // by the first test.
        val apk = File(context.cacheDir, "p2.apk").apply { writeBytes(byteArrayOf(0x50, 0x4b, 3, 4)) }
        // The built pack carries version 2 for the same package name as the installed one.
        val pack = BuiltIconPack(Uri.fromFile(apk), pkg, false, 2L, "Pack 2", emptyPreferences(), emptyList(), emptyList())
        // The job runs on the Default dispatcher, so this thread stays free to drive the main
        // looper. async keeps its result for await.
        val job = CoroutineScope(Dispatchers.Default).async { InstallAndUninstallJob(pack, installer, InstallerSelection(InstallMethod.SYSTEM, "")).run() }

        var answered = false
        var installIntent: Intent? = null
        // The deadline makes a stuck job fail the completion assertion instead of hanging the
        // test.
        val deadline = System.currentTimeMillis() + 60_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            // idle runs whatever the job has posted to the main thread, including its uninstall
            // request.
            shadowOf(Looper.getMainLooper()).idle()
            val statusReceiver = shadowOf(context.packageManager.packageInstaller).getLastUninstalledStatusReceiver(pkg)
            // answered makes sure the uninstall is answered once. On success the package is
            // removed first, so the job sees it gone when the status arrives.
            if (!answered && statusReceiver != null) {
                if (uninstallStatus == PackageInstaller.STATUS_SUCCESS) packageManager.removePackage(pkg)
                statusReceiver.sendIntent(context, 0, Intent().putExtra(PackageInstaller.EXTRA_STATUS, uninstallStatus), null, null)
                answered = true
            }
            // Each started activity is taken from the queue once, so the same intent is not
            // handled twice.
            val started = shadowOf(context).nextStartedActivity
            if (started != null) {
                // The installer is only started once the old pack is gone; it installs the new one.
                assertTrue(answered && uninstallStatus == PackageInstaller.STATUS_SUCCESS)
                installIntent = started
                // This plays the installer finishing by installing version 2.
                packageManager.installPackage(packageInfo(2))
            }
            // The short sleep gives the background job time to move forward between polls.
            Thread.sleep(10)
        }
        assertTrue("the reinstall did not finish", job.isCompleted)
        // await rethrows any failure from the job, and the cast fails the test if the outcome has
        // another type.
        return (runBlocking { job.await() } as ApkInstallOutcome) to installIntent
    }

    @Test
    fun reinstallRemovesTheOldPackThenInstallsTheNewOne() {
        val (outcome, installIntent) = reinstall(PackageInstaller.STATUS_SUCCESS)

        assertEquals(ApkInstallStatus.SUCCESS, outcome.result)
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, installIntent!!.action)
        // The APK goes to the installer through the app's FileProvider.
        assertEquals("content://" + context.packageName + ".fileProvider/cache/p2.apk", installIntent.data.toString())
        // Version 2 being installed shows the new pack replaced the old one.
        assertEquals(2L, context.packageManager.getPackageInfo(pkg, 0).longVersionCode)
    }

    @Test
    fun aDeclinedUninstallInstallsNothing() {
        val (outcome, installIntent) = reinstall(PackageInstaller.STATUS_FAILURE_ABORTED)

        assertEquals(ApkInstallStatus.ABORTED, outcome.result)
        assertNull(installIntent)
        // Version 1 is still installed, so the declined uninstall left the old pack in place.
        assertEquals(1L, context.packageManager.getPackageInfo(pkg, 0).longVersionCode)
    }
}
