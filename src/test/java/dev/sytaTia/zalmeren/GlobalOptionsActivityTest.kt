/*
 * Checks that the global options screen applies its modifiers to every listed icon and then
 * returns what it changed. MainActivity is built first only so that it fills the shared draft. The
 * options activity reads that draft through its view model, and the test polls the view model's
 * flags and lists rather than the screen.
 */
package dev.sytaTia.zalmeren

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.main.GlobalOptionsViewModel
import dev.sytaTia.zalmeren.ComposeSemantics.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
        MainActivityTest.installApp(context, "com.example.mail", "Mail")
        // The main screen lists the apps into the shared draft before it opens the options.
        Robolectric.buildActivity(MainActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)).setup()
        val activity = Robolectric.buildActivity(GlobalOptionsActivity::class.java, Intent(context, GlobalOptionsActivity::class.java)).setup().get()
        val viewModel = ViewModelProvider(activity)[GlobalOptionsViewModel::class.java]
        val apps = viewModel.appProvider.apps
        // The draft loads in the background, so the test waits for both the loading flag and a
        // non-empty list before taking the snapshot.
        awaitUntil { !viewModel.isLoadingDraft && apps.isNotEmpty() }
        // toList copies the current elements, so the later comparison sees the values from before
        // the apply.
        val before = apps.toList()

        ComposeSemantics.click(activity, context.getString(R.string.apply_to_icons))
        // The list is compared only after modifiersApplied turns true.
        awaitUntil { viewModel.modifiersApplied }
        assertNotEquals(before, apps.toList())

        ComposeSemantics.click(activity, context.getString(R.string.done))
        awaitUntil { activity.isFinishing }
        // -1 is Activity.RESULT_OK.
        assertEquals(-1, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        // The result carries the edited keys in the view model's order, together with the
        // globalApplied flag.
        assertEquals(viewModel.editedComponents.toList(), result.getStringArrayListExtra("editedKeys"))
        assertTrue(result.getBooleanExtra("globalApplied", false))
    }
}
