/*
 * Installs four apps with set first-install times and opens the main activity. The test checks
 * which names the list shows as the search text, the sort order and the filters change. It edits
 * the repository's entries in place and deletes one package to get a hidden app, an app with an
 * icon and a vanished app. listed polls the semantics texts because the list fills from background
 * work. tearDown destroys the activity, drains the main looper and resets WorkManager and the pack
 * database, so the next test starts clean.
 */
package app.ui2

import dev.sytaTia.zalmeren.FreshApp
import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.drawable.BitmapIcon2
import app.iconpack.AppListRepository
import app.main.AppComponent
import dev.sytaTia.zalmeren.ComposeSemantics
import dev.sytaTia.zalmeren.MainActivity
import dev.sytaTia.zalmeren.MainActivityTest.Companion.installApp
import dev.sytaTia.zalmeren.ZalmerenApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/** The main screen's app list: the search text, the sort orders and the filters decide which apps show, in which order. */
@RunWith(RobolectricTestRunner::class)
// LauncherActivityInfo.getLabel trims invisible characters by asking Paint for glyphs.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppListScreenTest {
    private val context: ZalmerenApplication = ApplicationProvider.getApplicationContext()
    private var controller: ActivityController<MainActivity>? = null

    /** Compose's main dispatcher outlives the test: the screen is taken down and its last background work let back onto the main thread. */
    @After
    fun tearDown() {
        // The controller is null when the test failed before it opened the activity.
        controller?.pause()?.stop()?.destroy()
        // For one second the main looper is idled every 20 ms, so tasks posted back from
        // background work run before the next test starts.
        val end = System.currentTimeMillis() + 1_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Clearing the delegate drops the WorkManager instance the test initialized, so the next
        // test can initialize it again.
        WorkManagerImpl.setDelegate(null)
        // The pack database is a process-wide singleton: the next test starts on a fresh one.
        FreshApp.closePackDatabase()
    }

    /** The app names the list shows, once it shows [expected] (apps, the order and install dates land from background work). */
    private fun Activity.listed(expected: List<String>): List<String> {
        // Only these four names count; other texts on screen are dropped and the rest keep their
        // on-screen order.
        val names = setOf("Camera", "Mail", "Maps", "Notes")
        var shown = emptyList<String>()
        // Polls every 20 ms for up to 20 s; on timeout it returns the last list shown, so the
        // failing assert prints what actually appeared.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shown = ComposeSemantics.texts(this).filter { it in names }
            if (shown == expected) break
            Thread.sleep(20)
        }
        return shown
    }

    @Test
    fun searchSortAndFiltersDecideWhichAppsShow() {
        WorkManager.initialize(context, Configuration.Builder().build())
        val packages = shadowOf(context.packageManager)
        // Install times of 3000, 2000, 1000 and 0 ms put Mail, Notes, Camera, Maps in newest-first
        // order.
        listOf("Mail" to 3_000L, "Camera" to 1_000L, "Notes" to 2_000L, "Maps" to 0L).forEach { (label, installed) ->
            installApp(context, "com.example.${label.lowercase()}", label)
            packages.getInternalMutablePackageInfo("com.example.${label.lowercase()}").firstInstallTime = installed
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // setup takes the activity through create, start and resume; the controller is kept for
        // tearDown.
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().also { controller = it }.get()
        assertEquals(listOf("Camera", "Mail", "Maps", "Notes"), activity.listed(listOf("Camera", "Mail", "Maps", "Notes")))

        // Camera is hidden, Notes has an icon, and Maps is gone from the package manager.
        val repository = (context.generatedComponent() as AppComponent).appListRepositoryProvider.get() as AppListRepository
        // replaceAll changes the repository's list in place, with no reload.
        repository.apps.replaceAll {
            when (it.appName) {
                "Camera" -> it.withCustomLabels(null, null, true)
                "Notes" -> it.copyWithCustomization(BitmapIcon2(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), false))
                else -> it
            }
        }
        // Maps stays in the repository's list but can no longer be looked up in the package
        // manager.
        packages.deletePackage("com.example.maps")

        // The search text is trimmed and matched in any case.
        ComposeSemantics.setText(activity, "mA ")
        // "mA " trims to "mA", which matches Mail and Maps in any case but neither Camera nor
        // Notes.
        assertEquals(listOf("Mail", "Maps"), activity.listed(listOf("Mail", "Maps")))
        ComposeSemantics.setText(activity, "")

        // Newest install first; a package that cannot be looked up counts as installed at 0.
        ComposeSemantics.click(activity, "Sort by")
        ComposeSemantics.click(activity, "By install date")
        assertEquals(listOf("Mail", "Notes", "Camera", "Maps"), activity.listed(listOf("Mail", "Notes", "Camera", "Maps")))

        // Without icon: Notes has one. Hidden: only Camera. All apps: every app again.
        ComposeSemantics.click(activity, "Sort by")
        ComposeSemantics.click(activity, "Without icon")
        // The list keeps install-date order, with Notes filtered out.
        assertEquals(listOf("Mail", "Camera", "Maps"), activity.listed(listOf("Mail", "Camera", "Maps")))
        ComposeSemantics.click(activity, "Sort by")
        // A second click on Without icon turns that filter off before Hidden is picked.
        ComposeSemantics.click(activity, "Without icon")
        ComposeSemantics.click(activity, "Sort by")
        ComposeSemantics.click(activity, "Hidden")
        assertEquals(listOf("Camera"), activity.listed(listOf("Camera")))
        ComposeSemantics.click(activity, "Sort by")
        ComposeSemantics.click(activity, "All apps")
        // Every app shows again, still in install-date order.
        assertEquals(listOf("Mail", "Notes", "Camera", "Maps"), activity.listed(listOf("Mail", "Notes", "Camera", "Maps")))

        ComposeSemantics.click(activity, "Sort by")
        // Alphabetical order brings back the list's starting order.
        ComposeSemantics.click(activity, "Alphabetically")
        assertEquals(listOf("Camera", "Mail", "Maps", "Notes"), activity.listed(listOf("Camera", "Mail", "Maps", "Notes")))
    }
}
