package app.ui2

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.drawable.BitmapIcon2
import app.iconpack.AppListRepository
import app.iconpack2.Profile
import app.launcher.AppInfo
import app.main.AppComponent
import app.main.DependencyProvider
import app.main.MainViewModel2
import dev.sytaTia.zalmeren.ZalmerenApplication
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A profile row's click switches the current profile, and the app list then shows the icons saved in that profile. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SyncActionTest {
    @After
    fun tearDown() {
        WorkManagerImpl.setDelegate(null)
        ZalmerenPackDatabase.instance?.close()
        ZalmerenPackDatabase.instance = null
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assert(condition())
    }

    @Test
    fun switchingProfileShowsItsIcons() {
        val application = ApplicationProvider.getApplicationContext<ZalmerenApplication>()
        WorkManager.initialize(application, Configuration.Builder().build())
        val component = application.generatedComponent() as AppComponent
        val viewModel = DependencyProvider(component, 1, 1).get() as MainViewModel2
        val apps = viewModel.appProvider
        val app = AppInfo("Dialer", "com.example.dialer", "com.example.dialer.Main", ColorDrawable(Color.GRAY), 0, null, 1,
            false, null, null, null, "Dialer", false, false, false, false, null, null)
        apps.apps.add(app)
        val red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // The second profile gets an icon for the app; the first has none.
        val work = runBlocking {
            apps.clock.restoreSelectedPack()
            val id = apps.createProfile("Work", "", "Work Pack", false)
            AppListRepository.syncIfNeeded(apps, id)
            apps.commitApps(id, listOf(app.copyWithCustomization(BitmapIcon2(red, false))), emptyList(), false)
            AppListRepository.syncIfNeeded(apps, 1L)
            apps.clock.packStore.loadEntry(id)!!
        }
        assertNull(apps.apps[0].userProfile)

        val error = mutableStateOf<Any?>("stale")
        SyncAction(work, viewModel.currentProfileId(), viewModel, MessageSink { }, "busy", mutableStateOf(true), error, mutableStateOf(null)).invoke()
        waitFor { viewModel.appliedVersion.value == work.id }
        assertEquals(work.id, viewModel.currentProfileId())
        assertNull(error.value)
        assertEquals(Color.RED, (apps.apps[0].userProfile as BitmapIcon2).bitmap.getPixel(4, 4))

        // Back on the first profile, the list no longer shows the second profile's icon.
        SyncAction(Profile(id = 1L, name = "Zalmeren", packLabel = "Zalmeren Pack"), work.id, viewModel, MessageSink { }, "busy", mutableStateOf(true), error, mutableStateOf(null)).invoke()
        waitFor { viewModel.appliedVersion.value == 1L }
        assertNull(apps.apps[0].userProfile)
    }
}
