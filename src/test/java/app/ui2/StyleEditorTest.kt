/*
 * openColorizer opens Mail's icon screen on a pack's red square and enters the colorizer. The test
 * switches to a gradient, turns it to 90 degrees and edits its second stop through the hex field.
 * It then applies the gradient and samples the saved icon. saveIcon is shared through the
 * companion object, and PresetPanelsTest imports it as well. The helper extensions find nodes on a
 * MainActivity by click label, text or description.
 */
package app.ui2

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.main.GlobalOptionsViewModel
import app.ui2.AppIconScreenTest.Companion.installPack
import dev.sytaTia.zalmeren.ComposeSemantics
import dev.sytaTia.zalmeren.ComposeSemantics.awaitUntil
import dev.sytaTia.zalmeren.FreshApp
import dev.sytaTia.zalmeren.MainActivity
import dev.sytaTia.zalmeren.ZalmerenApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * The colorizer's style editor, opened from an app's icon screen on the new icon (a pack's red
 * square): a gradient edited on it and applied colours the icon, and the icon is saved so.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StyleEditorTest {
    private val context: ZalmerenApplication = ApplicationProvider.getApplicationContext()

    /**
     * Takes the first match, not the last, and also accepts an OnClick action label. This is how
     * the "Angle" slider and "Edit color" buttons are found.
     */
    private fun MainActivity.actionNode(label: String): SemanticsNode = ComposeSemantics.nodes(this).first {
        it.config.getOrNull(SemanticsActions.OnClick)?.label == label || label in ComposeSemantics.texts(it) ||
            label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    /** The colour sheet's hex field: the text field whose text starts with '#'. */
    private fun MainActivity.hexField() = ComposeSemantics.nodes(this).first {
        // Identifies the hex field as the first editable field whose current text starts with '#'.
        // A field without editable text counts as empty and is skipped.
        it.config.getOrNull(SemanticsActions.SetText) != null && it.config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty().startsWith("#")
    }

    /** Types [text] into the colour sheet's hex field. */
    private fun MainActivity.type(text: String) {
        hexField().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Reads the root again after setting the text, before the field is looked up again.
        ComposeSemantics.root(this)
    }

    @Test
    fun editedGradientAppliedColoursTheSavedIcon(): Unit = ComposeSemantics.withoutInfiniteAnimations {
        val controller = openColorizer(context)
        val activity = controller.get()
        // A gradient turned to 90 degrees runs top to bottom; its second stop typed as hex (a
        // malformed one is refused) is green.
        ComposeSemantics.click(activity, "GRADIENT")
        // At 90 degrees, the first stop sits at the top and the second at the bottom.
        activity.actionNode("Angle").config[SemanticsActions.SetProgress].action!!.invoke(90f)
        ComposeSemantics.root(activity)
        // Index 1 is the second "Edit color" button in node order, so the second stop is the one
        // edited.
        ComposeSemantics.nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick)?.label == "Edit color" }[1]
            .config[SemanticsActions.OnClick].action!!.invoke()
        // With five hex digits the field must carry Error semantics.
        activity.type("#12345")
        assertTrue(activity.hexField().config.contains(SemanticsProperties.Error))
        // In ARGB, #FF00FF00 is opaque green.
        activity.type("#FF00FF00")
        ComposeSemantics.click(activity, "Apply")
        ComposeSemantics.click(activity, "done")

        // The red square now runs from the first stop (black) at the top to green at the bottom.
        val saved = activity.saveIcon()
        val top = saved.getPixel(saved.width / 2, saved.height / 8)
        val bottom = saved.getPixel(saved.width / 2, saved.height * 7 / 8)
        // Top means dark, with red and green both below 60. Bottom means green above 150 with red
        // still below 60.
        assertTrue(Integer.toHexString(top), Color.red(top) < 60 && Color.green(top) < 60)
        assertTrue(Integer.toHexString(bottom), Color.green(bottom) > 150 && Color.red(bottom) < 60)
        // Ends the activity's lifecycle before the test returns.
        controller.pause().stop().destroy()
    }

    companion object {
        /** Opens the colorizer on the Mail app's new icon, a pack's red square. */
        fun openColorizer(context: ZalmerenApplication): ActivityController<MainActivity> {
            // Sun Pack is installed in the setup block, before the activity starts.
            val controller = FreshApp.openMainActivity(context) { installPack(context, "com.example.sunpack", "Sun Pack") }
            val activity = controller.get()
            ComposeSemantics.click(activity, "Mail")
            // Waits for a node whose descriptions contain "sun" before clicking that pack's icon.
            assertTrue(awaitUntil { ComposeSemantics.nodes(activity).any { "sun" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } })
            ComposeSemantics.click(activity, "sun")
            ComposeSemantics.click(activity, "Colorize")
            return controller
        }

        /** Saves the new icon (the screen's last icon-only button) and returns it as saved. */
        fun MainActivity.saveIcon(): Bitmap {
            // Save is taken to be the last button with neither text nor description.
            ComposeSemantics.unlabelledButtons(this).last().config[SemanticsActions.OnClick].action!!.invoke()
            val options = ViewModelProvider(this)[GlobalOptionsViewModel::class.java]
            // Waits until Mail's list entry has a custom icon, then rasterises it with toBitmap.
            assertTrue(awaitUntil { options.appProvider.apps.any { it.packageName == "com.example.mail" && it.customIcon != null } })
            return options.appProvider.apps.first { it.packageName == "com.example.mail" }.customIcon!!.toBitmap()
        }
    }
}
