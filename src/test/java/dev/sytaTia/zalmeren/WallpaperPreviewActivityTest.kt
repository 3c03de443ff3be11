/*
 * Runs WallpaperPreviewActivity under Robolectric with an intent carrying a profile id, one built
 * component key and an empty list of updated keys. The first launch passes a saved-state Bundle
 * before any app list has loaded, and must end at once as cancelled with sessionLost set. The test
 * then starts MainActivity so that the app list repository loads the two installed apps, destroys
 * it, and launches the preview afresh with the selected pack's id. That launch must show only the
 * built app and hand the profile id back when Apply is pressed.
 */
package dev.sytaTia.zalmeren

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.main.AppComponent
import app.iconpack.AppListRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** WallpaperPreviewActivity, started with the extras OpenPreviewAction puts in its intent. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallpaperPreviewActivityTest {
    private val context: ZalmerenApplication = ApplicationProvider.getApplicationContext()

    @get:Rule
    val freshApp = FreshApp.Rule()

    private fun awaitUntil(done: () -> Boolean) {
        ComposeSemantics.awaitUntil(done = done)
    }

    /**
     * builtKeys holds only the given key and updatedKeys is empty, so Maps, though installed, is
     * never named in the intent.
     */
    private fun previewIntent(profileId: Long, built: String) = Intent(context, WallpaperPreviewActivity::class.java)
        .putExtra("profileId", profileId)
        .putStringArrayListExtra("builtKeys", arrayListOf(built))
        .putStringArrayListExtra("updatedKeys", arrayListOf())

    @Test
    fun showsTheBuiltIconsAndReturnsTheProfileOrTheLostSession() {
        MainActivityTest.installApp(context, "com.example.mail", "Mail")
        MainActivityTest.installApp(context, "com.example.maps", "Maps")
        val key = "com.example.mail/com.example.mail.Main"

        // Restored after the process died: the main screen's app list is gone.
        val restored = Robolectric.buildActivity(WallpaperPreviewActivity::class.java, previewIntent(1L, key)).setup(Bundle()).get()
        // setup(Bundle()) hands onCreate a non-null saved state, as after process death, while no
        // app list has loaded yet.
        assertTrue(restored.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(restored).resultCode)
        assertTrue(shadowOf(restored).resultIntent.getBooleanExtra("sessionLost", false))

        val main = Robolectric.buildActivity(MainActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)).setup()
        val apps = (context.generatedComponent() as AppComponent).appListRepositoryProvider.get() as AppListRepository
        // Waits until the repository has finished loading and contains the mail component, since
        // the preview launched next must find that key.
        awaitUntil { apps.isLoaded() && apps.apps.any { it.componentKey == key } }
        // The selected pack's id is what goes into profileId, and it must come back unchanged
        // after Apply.
        val profileId = apps.source.getSelectedPackId()
        // The main screen's window goes, so that only the preview's texts are read.
        main.pause().stop().destroy()

        val activity = Robolectric.buildActivity(WallpaperPreviewActivity::class.java, previewIntent(profileId, key)).setup().get()
        awaitUntil { "Mail" in ComposeSemantics.texts(activity) }
        val texts = ComposeSemantics.texts(activity)
        assertTrue(texts.toString(), "Mail" in texts && "Maps" !in texts)
        // The built app's icon is drawn.
        assertTrue(ComposeSemantics.nodes(activity).any { "Mail" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })

        ComposeSemantics.click(activity, context.getString(R.string.apply))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(profileId, shadowOf(activity).resultIntent.getLongExtra("profileId", -1L))
    }
}
