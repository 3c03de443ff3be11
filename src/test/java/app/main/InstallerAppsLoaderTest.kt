/*
 * Checks the option list InstallerAppsLoader builds from installed apps that can open APKs.
 * installer registers such apps in the shadow package manager with the given flags and enabled
 * state. The test gets MainViewModel2 from DependencyProvider and runs the loader once. tearDown
 * clears the WorkManager delegate and closes the pack database, so the next test can initialize
 * both again.
 */
package app.main

import dev.sytaTia.zalmeren.FreshApp
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.iconpack.InstallerSelection
import app.iconpack2.InstallMethod
import dev.sytaTia.zalmeren.ZalmerenApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The installer chooser's options: the system installer and Shizuku first, then the other installer apps by name. */
@RunWith(RobolectricTestRunner::class)
class InstallerAppsLoaderTest {
    private val context = ApplicationProvider.getApplicationContext<ZalmerenApplication>()

    @After
    fun tearDown() {
        // WorkManager.initialize in the test sets a process-wide instance; clearing the delegate
        // lets a later test initialize it again.
        WorkManagerImpl.setDelegate(null)
        FreshApp.closePackDatabase()
    }

    /** Installs [packageName] with an activity that opens APKs. */
    private fun installer(packageName: String, label: String, flags: Int = 0, enabled: Boolean = true) {
        // The component is named after the package plus ".Install".
        val component = ComponentName(packageName, "$packageName.Install")
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName; this.flags = flags; this.enabled = enabled }
        })
        shadowOf(context.packageManager).addActivityIfNotPresent(component).nonLocalizedLabel = label
        // The filter matches VIEW on content URIs with the APK MIME type, which marks the app as
        // one that opens APKs.
        shadowOf(context.packageManager).addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("content")
            addDataType("application/vnd.android.package-archive")
        })
    }

    @Test
    fun systemInstallerIsTheDefaultAndOtherEnabledInstallersFollowByName() {
        WorkManager.initialize(context, Configuration.Builder().build())
        installer("com.vendor.installer", "Vendor", ApplicationInfo.FLAG_SYSTEM)
        // This package appears only as the default (SYSTEM, "") entry, never as a named one.
        installer("com.android.packageinstaller", "Package installer", ApplicationInfo.FLAG_SYSTEM)
        installer("com.example.zeta", "zeta")
        installer("com.example.alpha", "Alpha")
        // The disabled app is absent from the expected list.
        installer("com.example.off", "Off", enabled = false)
        // The app itself is also absent from the expected list.
        installer(context.packageName, "Self")
        // The arguments 1 and 1 are passed as they stand.
        val viewModel = DependencyProvider(context.generatedComponent() as AppComponent, 1, 1).get() as MainViewModel2

        val options = runBlocking { InstallerAppsLoader(viewModel).run() }

        // The preferred system installer is the default; the other system app stays an installer of its own.
        assertEquals(
            listOf(
                InstallerSelection(InstallMethod.SYSTEM, ""), InstallerSelection(InstallMethod.SHIZUKU, ""),
                InstallerSelection(InstallMethod.SYSTEM, "com.example.alpha"), InstallerSelection(InstallMethod.SYSTEM, "com.vendor.installer"),
                InstallerSelection(InstallMethod.SYSTEM, "com.example.zeta"),
            ),
            options.map { it.selection },
        )
        // The first two entries are the fixed ones, so they are dropped. The rest sort by label
        // case-insensitively, so "zeta" follows "Vendor".
        assertEquals(listOf("Alpha", "Vendor", "zeta"), options.drop(2).map { it.label })
    }
}
