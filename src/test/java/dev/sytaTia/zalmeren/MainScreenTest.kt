/*
 * Starts the main activity under Robolectric and checks three behaviours. Choosing a profile in
 * the top bar applies that profile's stored icons, importing a backup selects the profile that was
 * current when it was made, and the dark mode switch stores its setting and darkens the drawn
 * screen. startWithRedMailInWork is the shared setup for the first two: it builds Work with a red
 * Mail icon, runs an optional step while Work is synced, and then syncs profile 1 again. Each test
 * therefore begins with an uncustomized Mail showing. Checks read MainViewModel2, the data store,
 * or pixels of the drawn window.
 */
package dev.sytaTia.zalmeren

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.backup.BackupExporter
import app.backup.OutputStreamProvider
import app.drawable.BitmapIcon2
import app.iconpack.AppListRepository
import app.iconpack2.AppSettings
import app.main.MainViewModel2
import app.main.getDataStore2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The main screen's top bar switches profiles and imports a settings backup, and its settings tab switches dark mode. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest {
    private val context: ZalmerenApplication = ApplicationProvider.getApplicationContext()

    @get:Rule
    val freshApp = FreshApp.Rule(setupCompleted = true)

    private fun awaitUntil(done: () -> Boolean) {
        // Polls for up to 60 000 ms and fails without a message if done never turns true.
        assertTrue(ComposeSemantics.awaitUntil(60_000, done))
    }

    private fun start(): MainActivity {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
    }

    /**
     * Starts the app with Mail installed and gives it a second profile, Work, in which Mail has a red icon; [whileWork]
     * runs while Work is selected, then profile 1, which leaves Mail as it is, is selected again.
     */
    private fun startWithRedMailInWork(whileWork: suspend (MainViewModel2) -> Unit = {}): Triple<MainActivity, MainViewModel2, Long> {
        MainActivityTest.installApp(context, "com.example.mail", "Mail")
        val activity = start()
        awaitUntil { "Mail" in ComposeSemantics.texts(activity) }
        val viewModel = ViewModelProvider(activity)[MainViewModel2::class.java]
        val apps = viewModel.appProvider
        // The 8×8 bitmap is filled with red, so any pixel, for example (4, 4), reads Color.RED.
        val red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val work = runBlocking {
            val id = apps.createProfile("Work", "", "Work Pack", false)
            // Syncing the new profile first means the apps.apps[0] copied below comes from Work's
            // list.
            AppListRepository.syncIfNeeded(apps, id)
            // Commits Mail with the red bitmap as its customization to Work only.
            apps.commitApps(id, listOf(apps.apps[0].copyWithCustomization(BitmapIcon2(red, false))), emptyList(), false)
            whileWork(viewModel)
            // Syncing profile 1 reloads the list without the customization, which the assertNull
            // below checks.
            AppListRepository.syncIfNeeded(apps, 1L)
            id
        }
        assertNull(apps.apps[0].userProfile)
        return Triple(activity, viewModel, work)
    }

    @Test
    fun switchingProfileInTheTopBarShowsThatProfilesIcons() = ComposeSemantics.withoutInfiniteAnimations {
        val (activity, viewModel, work) = startWithRedMailInWork()

        ComposeSemantics.click(activity, "Zalmeren")
        awaitUntil { "Work" in ComposeSemantics.texts(activity) }
        ComposeSemantics.click(activity, "Work")
        // appliedVersion equals Work's id once its icons are applied. The title is awaited as
        // well.
        awaitUntil { viewModel.appliedVersion.value == work && "Work" in ComposeSemantics.texts(activity) }
        assertEquals(work, viewModel.currentProfileId())
        val shown = viewModel.applicationsFlow.value.single { it.appName == "Mail" }
        // The centre pixel of Mail's icon must be the red committed to Work.
        assertEquals(Color.RED, (shown.userProfile as BitmapIcon2).bitmap.getPixel(4, 4))
    }

    /** A settings backup imported (MainViewModel2.importBackup) selects the backup's profile, and that profile's saved icons show. */
    @Test
    fun importedBackupSelectsItsProfileWithItsIcons() = ComposeSemantics.withoutInfiniteAnimations {
        val file = File(context.cacheDir, "settings.zalmeren")
        val uri = Uri.parse("content://dev.sytaTia.zalmeren.test/${file.name}")
        shadowOf(context.contentResolver).registerOutputStreamSupplier(uri) { file.outputStream() }
        shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        // The backup is made while Work is selected.
        val (_, viewModel, work) = startWithRedMailInWork {
            // The export runs while Work is synced, so the backup records Work as the current
            // profile.
            BackupExporter(it.backupManager, OutputStreamProvider(it.backupManager, uri, 0)).export()
        }
        val apps = viewModel.appProvider

        // importBackup is a suspend call, so it is launched in the view model's scope and its end
        // is observed by the wait below.
        viewModel.viewModelScope.launch { viewModel.importBackup(uri) }
        // Both conditions are needed: the profile switch and Mail's icon loading can land at
        // different times.
        awaitUntil { viewModel.currentProfileId() == work && apps.apps[0].userProfile != null }
        assertEquals(Color.RED, (apps.apps[0].userProfile as BitmapIcon2).bitmap.getPixel(4, 4))
    }

    @Test
    fun darkModeSettingDarkensTheScreen() {
        val activity = start()
        fun background(): Int {
            // Twenty idles of the main looper with 10 ms pauses, about 200 ms in all, let pending
            // recomposition and drawing run before capture.
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Samples the horizontal centre two thirds down the window. A luminance above 0.5
            // counts as light, below as dark.
            return bitmap.getPixel(root.width / 2, root.height * 2 / 3)
        }
        ComposeSemantics.click(activity, "Settings")
        assertTrue(ComposeSemantics.texts(activity).contains("Dark mode"))
        assertTrue(Color.luminance(background()) > 0.5f)

        ComposeSemantics.click(activity, "Dark mode")
        // Waits until DARK_MODE reads true in the data store before the screen is sampled again.
        awaitUntil { runBlocking { getDataStore2(context).data.first()[AppSettings.DARK_MODE] } == true }
        assertTrue(Color.luminance(background()) < 0.5f)
    }
}
