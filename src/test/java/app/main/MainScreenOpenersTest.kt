/*
 * Tests the main activity's buttons that start the wallpaper preview and the global options for a
 * result, and how the activity handles those results. setUp resets the app with setup completed,
 * installs Mail and builds the activity from the app's launch intent. tearDown destroys it, drains
 * the main looper and clears the WorkManager delegate. Results go back through receiveResult on
 * the started intent, and assertions read importController's builtKeys, updatedKeys and
 * packChanges.
 */
package app.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import app.drawable.BitmapIcon2
import app.iconpack.ChangeKind
import app.iconpack2.BuiltIcon
import dev.sytaTia.zalmeren.ComposeSemantics
import dev.sytaTia.zalmeren.FreshApp
import dev.sytaTia.zalmeren.GlobalOptionsActivity
import dev.sytaTia.zalmeren.MainActivity
import dev.sytaTia.zalmeren.MainActivityTest.Companion.installApp
import dev.sytaTia.zalmeren.R
import dev.sytaTia.zalmeren.WallpaperPreviewActivity
import dev.sytaTia.zalmeren.ZalmerenApplication
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/** The main screen's openers of the wallpaper preview and the global options, and the results they get back. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenOpenersTest {
    private val context: ZalmerenApplication = ApplicationProvider.getApplicationContext()
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        // The reset comes before installing Mail, so the app list holds Mail alone; a test below
        // relies on that through single().
        FreshApp.reset(context, setupCompleted = true)
        installApp(context, "com.example.mail", "Mail")
        // Built with the launch intent, so the activity starts as it would from the launcher.
        controller = Robolectric.buildActivity(MainActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)).setup()
    }

    @After
    fun tearDown() {
        // The main looper is drained after destroy, so work posted during teardown runs here
        // rather than in the next test.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * A thin wrapper over ComposeSemantics.awaitUntil with its default timeout.
     */
    private fun awaitUntil(done: () -> Boolean) {
        ComposeSemantics.awaitUntil(done = done)
    }

    @Test
    fun previewOpensWithTheProfileAndALostSessionIsTold() {
        val activity = controller.get()
        // While the list loads the button only says so; it opens the preview once the apps are in.
        assertTrue(ComposeSemantics.awaitUntil { activity.importController.appProvider.apps.isNotEmpty() && !activity.importController.appProvider.isBusy() })
        // The state written on the loader's thread reaches the button at the next frames.
        Snapshot.sendApplyNotifications()
        // Advances 100 ms of looper time so the recomposed button is in place before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        ComposeSemantics.click(activity, context.getString(R.string.preview))
        // This consumes the started intent; receiveResult later needs that same intent to route
        // the result back.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(WallpaperPreviewActivity::class.java.name, started.intent.component?.className)
        // A -1 here would mean the extra was missing.
        assertEquals(activity.importController.currentProfileId(), started.intent.getLongExtra("profileId", -1L))
        // The key sets are passed as string ArrayLists, compared in their iteration order.
        assertEquals(activity.importController.builtKeys.value.toList(), started.intent.getStringArrayListExtra("builtKeys"))
        assertEquals(activity.importController.updatedKeys().toList(), started.intent.getStringArrayListExtra("updatedKeys"))

        // RESULT_CANCELED with sessionLost = true must still make the screen show the lost-session
        // message.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, Intent().putExtra("sessionLost", true))
        val message = context.getString(R.string.install_session_lost)
        awaitUntil { message in ComposeSemantics.texts(activity) }
        assertTrue(message in ComposeSemantics.texts(activity))
    }

    @Test
    fun globalOptionsOpenAndTheirEditedKeysJoinTheUpdatedOnes() {
        val activity = controller.get()
        ComposeSemantics.click(activity, context.getString(R.string.global_options))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GlobalOptionsActivity::class.java.name, started.intent.component?.className)

        // Keys have the form package/activity class.
        val keys = arrayListOf("com.example.mail/com.example.mail.Main")
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("editedKeys", keys).putExtra("globalApplied", true))
        // With globalApplied true, the returned editedKeys become the whole set of updated keys.
        assertEquals(keys.toSet(), activity.importController.updatedKeys())
    }

    @Test
    fun aGlobalApplyMarksTheIconsItChangedForTheNextBuild() {
        val activity = controller.get()
        val viewModel = activity.importController
        assertTrue(ComposeSemantics.awaitUntil { viewModel.appProvider.apps.isNotEmpty() && viewModel.appliedVersion.value != null })
        // A pack was built with Mail's icon; the global options then gave Mail another icon in the shared list.
        runBlocking {
            // The built list now says Mail was built with an icon; reloadCurrentState makes the
            // view model read it.
            viewModel.appProvider.source.packStore.saveList(listOf(BuiltIcon(viewModel.currentProfileId(), "com.example.mail", "com.example.mail.Main", "built")))
            viewModel.reloadCurrentState()
        }
        val mail = viewModel.appProvider.apps.single()
        // Mail gets an 8x8 bitmap as its custom icon, which differs from the one recorded in the
        // built list.
        viewModel.appProvider.replaceApp(mail, mail.copyWithCustomization(BitmapIcon2(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), false)))
        ComposeSemantics.click(activity, context.getString(R.string.global_options))
        val started = shadowOf(activity).nextStartedActivityForResult
        // No editedKeys are returned; globalApplied alone has to mark Mail, since its icon differs
        // from the built one.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("globalApplied", true))
        assertTrue(ComposeSemantics.awaitUntil { mail.componentKey in viewModel.updatedKeys() })
        // CHANGED rather than removed, because Mail still has a custom icon.
        assertEquals(listOf(ChangeKind.CHANGED), viewModel.packChanges().map { it.kind })
    }
}
