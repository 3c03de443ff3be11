/*
 * Drives GlobalOptionsActivity with one installed app through its Compose semantics. It applies
 * the style once with the no-icon section unticked and once with it ticked. It also checks that a
 * failed preview render is retried, then presses Done and reads the activity result. awaitUntil
 * waits for the view model to settle after each action.
 */
package dev.sytaTia.zalmeren

import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.main.GlobalOptionsViewModel
import app.main.GlobalPreviewCacheKey
import dev.sytaTia.zalmeren.ComposeSemantics.awaitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** GlobalOptionsActivity, opened as the main screen opens it (ActionDispatcher's case 22). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GlobalOptionsActivityTest {
    private val context: ZalmerenApplication = ApplicationProvider.getApplicationContext()

    @get:Rule
    val freshApp = FreshApp.Rule()

    @Test
    fun styleAppliedToAllIconsChangesThemAndIsReturned() {
        // Mail is installed without an icon, so only the "apps without icon" section can change
        // it.
        MainActivityTest.installApp(context, "com.example.mail", "Mail")
        // The main screen lists the apps into the shared draft before it opens the options.
        Robolectric.buildActivity(MainActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)).setup()
        val activity = Robolectric.buildActivity(GlobalOptionsActivity::class.java, Intent(context, GlobalOptionsActivity::class.java)).setup().get()
        val viewModel = ViewModelProvider(activity)[GlobalOptionsViewModel::class.java]
        val apps = viewModel.appProvider.apps
        // The draft loads asynchronously; the app list is empty until it arrives.
        awaitUntil { !viewModel.isLoadingDraft && apps.isNotEmpty() }
        // toList snapshots the current entries, because the live list changes in place when the
        // style is applied.
        val before = apps.toList()
        // Mail has no icon yet: with "Apps without icon" unticked the apply leaves it as it is.
        val appsWithoutIcon = ComposeSemantics.nodes(activity).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }[3]
        // Toggleable nodes appear in the screen's section order, so index 3 is the no-icon
        // checkbox; clicking it unticks it.
        appsWithoutIcon.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeSemantics.click(activity, context.getString(R.string.apply_to_icons))
        // Waiting for the apply to finish, rather than for a change, proves nothing changed.
        awaitUntil { viewModel.modifiersApplied && viewModel.applyingState == null }
        assertEquals(before, apps.toList())

        // Ticking it again lets the next apply reach Mail.
        appsWithoutIcon.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeSemantics.click(activity, context.getString(R.string.apply_to_icons))
        awaitUntil { apps.toList() != before }
        assertNotEquals(before, apps.toList())

        // A failed preview render is not kept: the next request for its key renders again.
        val key = GlobalPreviewCacheKey("com.example.mail/.Main", 0, null, null, 1)
        // The render's exception propagates out of awaitPreviewBitmap.
        assertThrows(IllegalStateException::class.java) { runBlocking { viewModel.awaitPreviewBitmap(key) { error("render failed") } } }
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        // The same key runs the new render and returns that exact bitmap, so the failure was not
        // cached.
        assertSame(bitmap, runBlocking { viewModel.awaitPreviewBitmap(key) { bitmap } })

        ComposeSemantics.click(activity, context.getString(R.string.done))
        awaitUntil { activity.isFinishing }
        // -1 is Activity.RESULT_OK.
        assertEquals(-1, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        // The result lists the edited component keys in the view model's order.
        assertEquals(viewModel.editedComponents.toList(), result.getStringArrayListExtra("editedKeys"))
        // The flag is set because an apply ran during this session.
        assertTrue(result.getBooleanExtra("globalApplied", false))
    }
}
