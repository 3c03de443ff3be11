/*
 * Drives an app's icon screen through its helper functions. press clicks a node's nearest
 * clickable ancestor and then idles the main looper, so each lookup sees the composition after the
 * previous action. click and type pick the last matching node, which belongs to the top window.
 * The test saves a modifier preset, loads it back, then renames and deletes it. In the colorizer
 * it applies a colour preset and then a gradient preset, and samples the saved icon.
 */
package app.ui2

import android.graphics.Color
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.effect2.ColorizerStyle
import app.main.GlobalOptionsViewModel
import app.ui2.AppIconScreenTest.Companion.installPack
import app.ui2.StyleEditorTest.Companion.saveIcon
import app.util.AppHelpers
import dev.sytaTia.zalmeren.ComposeSemantics
import dev.sytaTia.zalmeren.ComposeSemantics.awaitUntil
import dev.sytaTia.zalmeren.FreshApp
import dev.sytaTia.zalmeren.MainActivity
import dev.sytaTia.zalmeren.ZalmerenApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The preset panels on an app's icon screen: a modifier preset saved from the image editor's
 * settings loads back into the editor, is renamed and deleted; in the colorizer, a colour preset
 * and a gradient preset replace its style, and the gradient colours the saved icon.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PresetPanelsTest {
    private val context: ZalmerenApplication = ApplicationProvider.getApplicationContext()
    /**
     * Set at the start of the test; every helper reads it, so none of them may run before it is
     * assigned.
     */
    private lateinit var activity: MainActivity

    /**
     * Walks from the node up to its first parent with OnClick, because texts and icons are often
     * not clickable themselves. Idling the main looper afterwards lets dialogs open before the
     * next search.
     */
    private fun press(node: SemanticsNode) {
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the last node (the top window's) whose text or description is [label]. */
    private fun click(label: String) = press(ComposeSemantics.nodes(activity).last {
        // Both checks are list membership, so the label must equal a whole text or description
        // entry, not a substring of one.
        label in ComposeSemantics.texts(it) || label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    })

    private fun type(text: String) {
        // The last SetText node is the field of the topmost dialog.
        ComposeSemantics.nodes(activity).last { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Takes the first node whose descriptions include "Edge sensitivity". The same slider is
     * written by setEdgeSensitivity and read when the preset is checked.
     */
    private fun edgeSensitivity() = ComposeSemantics.nodes(activity).first { "Edge sensitivity" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    /** The image editor opened, its edge sensitivity slider set to [value], and closed. */
    private fun setEdgeSensitivity(value: Float) {
        click("Edit")
        edgeSensitivity().config[SemanticsActions.SetProgress].action!!.invoke(value)
        click("Cancel")
    }

    @Test
    fun presetsSavedPickedAndAppliedOnTheIconScreen(): Unit = ComposeSemantics.withoutInfiniteAnimations {
        // Installs Sun Pack in the setup block before the activity starts, so the pack is
        // available when Mail's icon screen opens.
        val controller = FreshApp.openMainActivity(context) { installPack(context, "com.example.sunpack", "Sun Pack") }
        activity = controller.get()
        val options = ViewModelProvider(activity)[GlobalOptionsViewModel::class.java]
        // The colour preset is saved through the view model as an encoded ColorizerStyle with a
        // blue first colour. Its hex text is checked later in the colorizer.
        options.saveColorPreset("Blue", AppHelpers.encode(ColorizerStyle(firstColor = Color.BLUE)))
        assertTrue(awaitUntil { options.colorPresets.value.size == 1 })
        ComposeSemantics.click(activity, "Mail")
        // Waits for a node whose descriptions contain "sun". Here "in" tests each description
        // string as a substring.
        assertTrue(awaitUntil { ComposeSemantics.nodes(activity).any { "sun" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } })
        click("sun")

        // The editor's lowest edge sensitivity saved as a preset; loaded after a change, it is back in the editor.
        fun names() = options.modifierPresets.value.map { it.name }
        // 0 is the slider's lowest value. The later load must bring exactly this value back.
        setEdgeSensitivity(0f)
        click("Modifier preset")
        click("Save preset")
        type("Dark")
        click("OK")
        // Waits for both the view model's list and the panel's text, so the saved name is in state
        // and on screen.
        assertTrue(awaitUntil { names() == listOf("Dark") && "Dark" in ComposeSemantics.texts(activity) })
        click("Close")
        // Moving the slider to 1 means that loading Dark must visibly reset it to 0.
        setEdgeSensitivity(1f)
        click("Modifier preset")
        click("Dark")
        // Compares the slider's current value to 0 within 0.01.
        assertEquals(0f, edgeSensitivity().config[SemanticsProperties.ProgressBarRangeInfo].current, 0.01f)
        click("Cancel")

        // The manage dialog opens from the panel's button beside "Recent presets"; its row's menu renames and deletes.
        click("Modifier preset")
        // Takes one snapshot and drops every node before "Recent presets". The first clickable
        // node without a label after that is the manage button.
        val all = ComposeSemantics.nodes(activity)
        press(all.drop(all.indexOfFirst { "Recent presets" in ComposeSemantics.texts(it) }).first { it.config.getOrNull(SemanticsActions.OnClick) != null && !ComposeSemantics.labelled(it) })
        assertTrue(awaitUntil { "Manage presets" in ComposeSemantics.texts(activity) })
        // With one preset there is one row, and its menu is the last unlabelled clickable node on
        // screen.
        fun rowMenu() = press(ComposeSemantics.nodes(activity).last { it.config.getOrNull(SemanticsActions.OnClick) != null && !ComposeSemantics.labelled(it) })
        rowMenu()
        click("Rename")
        type("Darker")
        click("OK")
        assertTrue(awaitUntil { names() == listOf("Darker") && "Darker" in ComposeSemantics.texts(activity) })
        rowMenu()
        click("Delete")
        click("OK")
        // After the delete, both the model list and the empty-state text must show that no presets
        // remain.
        assertTrue(awaitUntil { names().isEmpty() && "No presets yet" in ComposeSemantics.texts(activity) })
        // This OK closes the manage dialog, which the next wait confirms.
        click("OK")
        assertTrue(awaitUntil { "Manage presets" !in ComposeSemantics.texts(activity) })
        click("Close")

        // In the colorizer the colour preset replaces the style, then a three-colour gradient at 90 degrees.
        click("Colorize")
        click("presets")
        click("Blue")
        // Checked without waiting, because press has already idled the looper after the pick.
        assertTrue("#0000FF" in ComposeSemantics.texts(activity))
        click("Gradient presets")
        assertTrue(awaitUntil { "Twilight" in ComposeSemantics.texts(activity) })
        // "3" narrows the list to three-colour gradients, so Twilight can be picked.
        click("3")
        click("Twilight")
        val slider = ComposeSemantics.nodes(activity).last { it.config.getOrNull(SemanticsActions.SetProgress) != null }
        // The last SetProgress node is the detail dialog's angle slider. 90 makes the gradient run
        // from top to bottom.
        slider.config[SemanticsActions.SetProgress].action!!.invoke(90f)
        shadowOf(Looper.getMainLooper()).idle()
        // The detail dialog's buttons are icons: check (use) comes last.
        press(ComposeSemantics.nodes(activity).last { it.config.getOrNull(SemanticsActions.OnClick) != null })
        click("done")

        // Saved, the red square runs from Twilight's blue at the top to its orange at the bottom.
        val saved = activity.saveIcon()
        // Samples the centre column at one eighth and seven eighths of the height; for 256 px
        // these are rows 32 and 224.
        val top = saved.getPixel(saved.width / 2, saved.height / 8)
        val bottom = saved.getPixel(saved.width / 2, saved.height * 7 / 8)
        // Requires a margin of 40 between channels so that an even blend fails. The hex string in
        // the message shows the pixel that failed.
        assertTrue(Integer.toHexString(top), Color.blue(top) > Color.red(top) + 40)
        assertTrue(Integer.toHexString(bottom), Color.red(bottom) > Color.blue(bottom) + 40)
        controller.pause().stop().destroy()
    }
}
