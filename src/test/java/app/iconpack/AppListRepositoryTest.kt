/*
 * Gets the real AppListRepository from the application's generated component and adds one app to
 * it. The test then checks that commitApps stores a custom icon only for the selected profile and
 * that restoreSavedIcons puts it back on the app. The database is closed and the main looper
 * drained after each test, so later tests start clean.
 */
package app.iconpack

import dev.sytaTia.zalmeren.FreshApp
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.drawable.BitmapIcon2
import app.launcher.AppInfo
import app.main.AppComponent
import dev.sytaTia.zalmeren.ZalmerenApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The app list saves the icons given to its apps in the selected profile and puts them back when it reloads. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppListRepositoryTest {

    @After
    fun closeDatabase() {
        // Closes the pack database the repository wrote to, so the next test opens its own.
        FreshApp.closePackDatabase()
        // Once a screen has run in this process, each change to the app list posts Compose's
        // snapshot notice to the main thread; it runs before the looper is reset, or Compose's
        // dispatcher waits on it in every later test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anIconGivenToAnAppComesBackWhenTheListReloads() = runBlocking {
        // No application is set in @Config, so the test runs with ZalmerenApplication, whose
        // component provides the repository.
        val component = ApplicationProvider.getApplicationContext<ZalmerenApplication>().generatedComponent() as AppComponent
        // The cast reaches apps, clock, commitApps and restoreSavedIcons on the concrete class.
        val apps = component.appListRepositoryProvider.get() as AppListRepository
        val profile = apps.clock.getSelectedPackId()
        val app = AppInfo("Dialer", "com.example.dialer", "com.example.dialer.Main", ColorDrawable(Color.GRAY), 0, null, 1,
            false, null, null, null, "Dialer", false, false, false, false, null, null)
        // restoreSavedIcons looks for the app in this list when it applies saved icons.
        apps.apps.add(app)
        val red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

        // A profile other than the selected one is not written.
        apps.commitApps(profile + 1, listOf(app.copyWithCustomization(BitmapIcon2(red, false))), emptyList(), false)
        apps.restoreSavedIcons(profile)
        assertNull(apps.apps[0].userProfile)

        apps.commitApps(profile, listOf(app.copyWithCustomization(BitmapIcon2(red, false))), emptyList(), false)
        apps.restoreSavedIcons(profile)
        val restored = apps.apps[0].userProfile as BitmapIcon2
        // The stored bitmap is all red, so pixel (4, 4) being red shows the saved image was read
        // back.
        assertEquals(Color.RED, restored.bitmap.getPixel(4, 4))
    }
}
