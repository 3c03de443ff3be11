package app.ui2

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import app.effect2.PresetShape
import app.iconpack2.ImageEditType
import app.main.GlobalOptionsViewModel
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import app.effect2.ColorMode
import app.effect2.ColorizerStyle
import app.iconpack2.ColorPreset
import app.util.AppHelpers
import dev.sytaTia.zalmeren.ComposeSemantics
import dev.sytaTia.zalmeren.ComposeSemantics.awaitUntil
import dev.sytaTia.zalmeren.FreshApp
import dev.sytaTia.zalmeren.GlobalOptionsActivity
import dev.sytaTia.zalmeren.ZalmerenApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The preset panels, shown in a Hilt activity (the gradient browser takes MainViewModel from it) and driven through their controls. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PresetPanelsTest {
    private val context: ZalmerenApplication = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        FreshApp.reset(context)
    }

    @After
    fun tearDown() {
        WorkManagerImpl.setDelegate(null)
    }

    private fun activity(): GlobalOptionsActivity =
        Robolectric.buildActivity(GlobalOptionsActivity::class.java, Intent(context, GlobalOptionsActivity::class.java)).setup().get()

    private fun colorPreset(id: Long, name: String, color: Int) =
        ColorPreset(id = id, name = name, style = AppHelpers.encode(ColorizerStyle(firstColor = color)))

    @Test
    fun colourPresetIsSearchedAndPicked() {
        val red = colorPreset(1, "Red", Color.RED)
        val blue = colorPreset(2, "Blue", Color.BLUE)
        var picked: ColorPreset? = null
        val activity = activity()
        activity.setContent {
            PresetList(listOf(red, blue), { _, _ -> }, {}) {
                showPresetPicker(onPick = { picked = it }, onDismiss = {})
            }
        }
        assertTrue("Red" in ComposeSemantics.texts(activity))
        ComposeSemantics.setText(activity, "blu")
        assertFalse("Red" in ComposeSemantics.texts(activity))
        ComposeSemantics.click(activity, "Blue")
        assertEquals(blue, picked)
    }

    @Test
    fun gradientPresetAppliesAtTheChosenAngle() {
        var used: ColorizerStyle? = null
        val activity = activity()
        activity.setContent { PresetPanel(onUse = { used = it }, onDismiss = {}) }
        awaitUntil { "Twilight" in ComposeSemantics.texts(activity) }
        // Three-colour gradients only: Twilight alone stays.
        ComposeSemantics.click(activity, "3")
        assertFalse("Ocean" in ComposeSemantics.texts(activity))
        ComposeSemantics.click(activity, "Twilight")
        val slider = ComposeSemantics.nodes(activity).first { it.config.getOrNull(SemanticsActions.SetProgress) != null }
        slider.config[SemanticsActions.SetProgress].action!!.invoke(90f)
        shadowOf(Looper.getMainLooper()).idle()
        // The detail dialog's buttons are icons: check (use) comes last.
        val dialogRoot = generateSequence(slider) { it.parent }.last()
        clickables(dialogRoot).last().config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val style = used!!
        assertEquals(ColorMode.GRADIENT, style.mode)
        assertEquals(listOf(0xFF0B486B.toInt(), 0xFF6A3093.toInt(), 0xFFF56217.toInt()), style.buildColors())
        assertEquals(90f, style.gradientAngle, 0.01f)
    }

    @Test
    fun modifierPresetIsSavedAppliedRenamedAndDeleted() = ComposeSemantics.withoutInfiniteAnimations {
        val activity = activity()
        // Hosted as ModifierPresetContent hosts the editor: the store is the view model's presets and callbacks.
        val viewModel = ViewModelProvider(activity)[GlobalOptionsViewModel::class.java]
        val editor = EditorStateHolder()
        editor.exposure.floatValue = 0.8f
        editor.toolMode.value = PresetShape.CIRCLE
        editor.lockAspect.value = true
        activity.setContent {
            val presets = viewModel.modifierPresets.collectAsState().value
            PresetStoreProvider(presets, viewModel::saveModifierPreset, viewModel::updateModifierPreset, viewModel::renameModifierPreset, viewModel::markModifierPresetUsed, viewModel::deleteModifierPreset) {
                PresetsPanel(editor, ImageEditType.NONE, 0L, null, Modifier, onPresetLoaded = {})
            }
        }
        fun names() = viewModel.modifierPresets.value.map { it.name }
        ComposeSemantics.click(activity, "Save preset")
        // Icon scale, shape and shadow are set and offered ticked; the shadow is left out.
        ComposeSemantics.click(activity, "Shadow")
        ComposeSemantics.setText(activity, "Round")
        ComposeSemantics.click(activity, "OK")
        assertTrue(awaitUntil { names() == listOf("Round") && "Round" in ComposeSemantics.texts(activity) })

        editor.exposure.floatValue = 1f
        editor.toolMode.value = PresetShape.NONE
        editor.lockAspect.value = false
        ComposeSemantics.click(activity, "Round")
        assertEquals(0.8f, editor.exposure.floatValue, 0f)
        assertEquals(PresetShape.CIRCLE, editor.toolMode.value)
        assertFalse(editor.lockAspect.value)

        // The manage dialog opens from the panel's first icon button; its row's menu renames and deletes.
        iconButtons(activity).first().config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(awaitUntil { "Manage presets" in ComposeSemantics.texts(activity) })
        iconButtons(activity).last().config[SemanticsActions.OnClick].action!!.invoke()
        ComposeSemantics.click(activity, "Rename")
        val field = ComposeSemantics.nodes(activity).first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Round" }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Circle"))
        clickIn(field, "OK")
        assertTrue(awaitUntil { names() == listOf("Circle") && "Circle" in ComposeSemantics.texts(activity) })

        iconButtons(activity).last().config[SemanticsActions.OnClick].action!!.invoke()
        ComposeSemantics.click(activity, "Delete")
        val message = ComposeSemantics.nodes(activity).first { "Delete the preset “Circle”?" in ComposeSemantics.texts(it) }
        clickIn(message, "OK")
        assertTrue(awaitUntil { names().isEmpty() && "No presets yet" in ComposeSemantics.texts(activity) })
    }

    /** Clickable nodes with no text under them: the icon buttons, in screen then window order. */
    private fun iconButtons(activity: GlobalOptionsActivity) = ComposeSemantics.nodes(activity).filter { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsActions.SetText) == null &&
            generateSequence(listOf(node)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten().none { ComposeSemantics.texts(it).isNotEmpty() }
    }

    /** Clicks [label] in the window that shows [node]. */
    private fun clickIn(node: SemanticsNode, label: String) {
        val root = generateSequence(node) { it.parent }.last()
        generateSequence(listOf(root)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten()
            .first { label in ComposeSemantics.texts(it) }
            .let { generateSequence(it) { n -> n.parent }.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        listOfNotNull(node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null }) + node.children.flatMap(::clickables)
}
