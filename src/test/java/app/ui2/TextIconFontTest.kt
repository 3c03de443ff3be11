/*
 * Sets the icon source to the app's name, then places a Robolectric font in /system/fonts.
 * pickAndExport opens Mail's icon screen, picks a font, waits until save is enabled, exports the
 * picture and goes back. It runs twice, once for the script font and once for Default, and the two
 * exports must differ. removeFont deletes the font, and deletes the directories only if the test
 * created them.
 */
package app.ui2

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import app.iconpack2.AppSettings
import app.iconpack2.IconPackType
import app.main.getDataStore2
import app.ui2.UploadsPanelTest.Companion.exportedPicture
import dev.sytaTia.zalmeren.ComposeSemantics
import dev.sytaTia.zalmeren.FreshApp
import dev.sytaTia.zalmeren.MainActivity
import dev.sytaTia.zalmeren.ZalmerenApplication
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Where the icon source is the app's name, the per-app icon screen's font list picks the font the
 * name is drawn in: the new icon (exported) differs from the one in the default font.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextIconFontTest {
    private val context: ZalmerenApplication = ApplicationProvider.getApplicationContext()

    // The device's font directory, which the app lists, gets one of Robolectric's fonts.
    private val fonts = File("/system/fonts")
    /**
     * Evaluated at construction, before the test's mkdirs, so it records whether the directory
     * existed beforehand.
     */
    private val createdFonts = !fonts.exists()
    private val font = File(fonts, "DancingScript-Regular.ttf")

    @After
    fun removeFont() {
        // The font goes first because File.delete does not remove a directory that is not empty.
        // The parent is removed only when createdFonts is true.
        font.delete()
        if (createdFonts) {
            fonts.delete()
            fonts.parentFile?.delete()
        }
    }

    /** Opens Mail's icon screen, picks [label] in the font list once it is there, and returns the exported new icon. */
    private fun pickAndExport(activity: MainActivity, label: String): Bitmap {
        // Waits for Mail on the list, since the second call starts from the screen that the back
        // press returns to.
        assertTrue(ComposeSemantics.awaitUntil { "Mail" in ComposeSemantics.texts(activity) })
        ComposeSemantics.click(activity, "Mail")
        assertTrue(ComposeSemantics.awaitUntil { "Font" in ComposeSemantics.texts(activity) })
        ComposeSemantics.click(activity, "Font")
        assertTrue(ComposeSemantics.awaitUntil { label in ComposeSemantics.texts(activity) })
        ComposeSemantics.click(activity, label)
        // The new icon turns save on: both of the screen's buttons with neither text nor description (back and save) are on.
        assertTrue(ComposeSemantics.awaitUntil { ComposeSemantics.unlabelledButtons(activity).let { it.size == 2 && it.none { b -> b.config.contains(SemanticsProperties.Disabled) } } })
        // Export saves it among the pictures.
        val exported = activity.exportedPicture { ComposeSemantics.click(activity, "Export") }
        // Leaves the icon screen so the next call can open Mail again from the list.
        activity.onBackPressedDispatcher.onBackPressed()
        return exported
    }

    @Test
    fun aFontPickedForAnAppNameIconDrawsTheNameInIt(): Unit = ComposeSemantics.withoutInfiniteAnimations {
        val controller = FreshApp.openMainActivity(context) {
            // Written to the data store inside the setup block, so the app starts with its name as
            // the icon source.
            runBlocking { AppSettings.write(context.getDataStore2(), AppSettings.KEY_A, IconPackType.APPLICATION_NAME.ordinal) }
        }
        val activity = controller.get()
        fonts.mkdirs()
        // Copied from Robolectric's native-runtime font directory before the font list is opened
        // for the first time.
        File(System.getProperty("robolectric.nativeruntime.fontdir"), font.name).copyTo(font, overwrite = true)

        // The script font is picked first and Default second, so the same screen gives one export
        // in each font.
        val script = pickAndExport(activity, "DancingScript Regular")
        val plain = pickAndExport(activity, "Default")

        // At least one pixel must be non-transparent, so the sameAs check never compares two blank
        // exports.
        assertTrue(IntArray(script.width * script.height).also { script.getPixels(it, 0, script.width, 0, 0, script.width, script.height) }.any { Color.alpha(it) > 0 })
        assertFalse(script.sameAs(plain))
        // Ends the activity's lifecycle before removeFont runs.
        controller.pause().stop().destroy()
    }
}
