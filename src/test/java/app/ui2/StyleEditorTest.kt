package app.ui2

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.drawable.BitmapIcon2
import app.effect2.ColorMode
import app.effect2.ColorizerStyle
import app.effect2.IconEffectRenderer
import app.effect2.IconSet
import app.effect2.PresetShape
import app.iconpack2.ArchiveEntry
import app.iconpack2.IconPackType
import app.iconpack2.ImageEditType
import dev.sytaTia.zalmeren.ComposeSemantics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The colorizer's style editor, hosted as its dialog calls it (style, onStyleChange, bitmap,
 * enabled): a gradient edited on it fills the icon's outline with the edited colours.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StyleEditorTest {

    private fun Activity.actionNode(label: String): SemanticsNode = ComposeSemantics.nodes(this).first {
        it.config.getOrNull(SemanticsActions.OnClick)?.label == label || label in ComposeSemantics.texts(it) ||
            label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    @Test
    fun editedGradientAndTypedHexColourTheIcon() {
        val style = mutableStateOf(ColorizerStyle(firstColor = Color.RED, gradientStops = listOf(Color.BLUE)))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MaterialTheme { Column { StyleEditor(style.value, { style.value = it }, null, true) } }
        }
        ComposeSemantics.click(activity, "GRADIENT")
        assertEquals(ColorMode.GRADIENT, style.value.mode)

        // The dial turned to 90 degrees: the gradient runs top to bottom.
        activity.actionNode("Angle").config[SemanticsActions.SetProgress].action!!.invoke(90f)
        ComposeSemantics.root(activity)
        assertEquals(90f, style.value.gradientAngle)

        // The second stop's colour typed as hex: a malformed one is refused, a well-formed one used.
        ComposeSemantics.nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick)?.label == "Edit color" }[1]
            .config[SemanticsActions.OnClick].action!!.invoke()
        ComposeSemantics.setText(activity, "#12345")
        val hex = ComposeSemantics.nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        assertTrue(hex.config.contains(SemanticsProperties.Error))
        ComposeSemantics.setText(activity, "#FF00FF00")
        ComposeSemantics.click(activity, "Apply")
        assertEquals(listOf(Color.RED, Color.GREEN), style.value.buildColors())

        val plain = IconSet(IconPackType.NONE, ImageEditType.NONE, ArchiveEntry.FULL_NAME, "", Color.BLACK, 0, false, false, false, true)
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        val icon = IconEffectRenderer(activity.resources, plain.copy(outlineShape = PresetShape.SQUARE, outlineStyle = style.value))
            .render(BitmapIcon2(bitmap)).toBitmap()
        val top = icon.getPixel(128, 2)
        val bottom = icon.getPixel(128, 253)
        assertTrue(Color.red(top) > 240 && Color.green(top) < 15)
        assertTrue(Color.green(bottom) > 240 && Color.red(bottom) < 15)
    }
}
