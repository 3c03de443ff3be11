/*
 * Builds the colour picker sheet's controls: a hex text field, a row of preset swatches,
 * red/green/blue number fields and an image palette. Each takes the composer from its caller and
 * runs a @Composable lambda on it. The preset row and channel fields act on a shared
 * ColorPickerController and select through selectByColor with the user flag set, so the picker
 * reports the change as the user's own pick. The hex field and photo palette instead hand the
 * chosen colour to a callback. The channel fields rebuild a colour through TimeCallback, which
 * reports into a TimeTarget that selects it on the controller.
 */
package app.colorpicker

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.color.TimeTarget
import app.ui2.TimeCallback
import com.github.skydoves.colorpicker.compose.ColorPickerController
import com.github.skydoves.colorpicker.compose.ImageColorPicker
import com.github.skydoves.colorpicker.compose.rememberColorPickerController

/*
 * The parts of the colour picker sheet (app.ui2.BitmapPreviewContent2), with the explicit-composer
 * signatures the sheet's compiled body calls them by.
 */

/** The arrow between the sheet's before and after swatches. */
fun arrowIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowForward

/**
 * The colour as hex text, starting at [color]: a text that android.graphics.Color.parseColor reads
 * (#RRGGBB, #AARRGGBB) is handed to [onColorChange] as a Color; any other is marked as an error and
 * refused.
 */
fun ColorHexInput(color: Long, onColorChange: (Any?) -> Unit, composer: Composer, changed: Int) {
    (@Composable {
        // The field starts as eight hex digits with alpha first, e.g. opaque red becomes
        // `#FFFF0000`. It is remembered without a key, so a later change to color does not replace
        // what the user typed.
        var text by remember { mutableStateOf("#%08X".format(Color(color.toULong()).toArgb())) }
        // Every keystroke is kept as typed, but onColorChange fires only for text that parses, so
        // a half-typed value never reaches the caller.
        OutlinedTextField(
            value = text,
            onValueChange = {
                text = it
                parseHexColorOrNull(it)?.let { parsed -> onColorChange(Color(parsed)) }
            },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
            isError = parseHexColorOrNull(text) == null,
            singleLine = true,
        )
    } as (Composer, Int) -> Unit)(composer, 0)
}

/** The ARGB colour the text names, or null where android.graphics.Color refuses it. */
private fun parseHexColorOrNull(text: String): Int? = try {
    // parseColor also accepts a few colour names, which therefore count as valid input too.
    android.graphics.Color.parseColor(text)
} catch (e: IllegalArgumentException) {
    // Either exception ends as null, so malformed text marks the field as an error instead of
    // throwing out of its change handler.
    null
} catch (e: IndexOutOfBoundsException) {
    null
}

/**
 * The basic colours ColorPresetRow uses when its presets are null.
 */
private val defaultPresets = listOf(
    Color.White, Color.Black, Color.Red, Color.Yellow, Color.Green, Color.Cyan, Color.Blue, Color.Magenta,
)

/** A row of preset colours ([presets], or the basic colours where null); a tap selects one on the picker as the user's pick. */
fun ColorPresetRow(controller: ColorPickerController, modifier: Modifier, presets: List<Color>?, composer: Composer, changed: Int) {
    (@Composable {
        Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // An empty presets list gives an empty row; only null selects the defaults.
            for (preset in presets ?: defaultPresets) {
                // Each swatch is a 28 dp circle bordered in the theme's outlineVariant role. A tap
                // passes true as the user flag, so the controller's listeners treat it as a pick.
                Box(
                    Modifier.size(28.dp).background(preset, CircleShape)
                        .border(1.dp, MaterialTheme.colorScheme.outlineVariant, CircleShape)
                        .clickable { controller.selectByColor(preset, true) }
                )
            }
        }
    } as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * The picked colour's red, green and blue channels as numbers (0 to 255); a channel typed in range
 * rebuilds the colour (`TimeCallback`) and selects it on the picker as the user's pick.
 */
fun ColorValueFields(modifier: Modifier, controller: ColorPickerController, composer: Composer, changed: Int) {
    (@Composable {
        // Reading the controller's selected colour state here recomposes the fields whenever the
        // picker's colour changes.
        val argb = controller.selectedColor.value.toArgb()
        val red = argb shr 16 and 0xFF
        val green = argb shr 8 and 0xFF
        val blue = argb and 0xFF
        // ushr keeps alpha in 0..255 even when the top bit is set, e.g. 0x80FF4020 gives alpha
        // 128, red 255, green 64 and blue 32.
        val alpha = argb ushr 24
        // Keyed on the controller, so the same target is reused across recompositions and a new
        // controller gets a new one.
        val target = remember(controller) { TimeTarget { controller.selectByColor(Color(it.toULong()), true) } }
        // Each channel's edit keeps the other two and the alpha, in the order TimeCallback takes them.
        val others = listOf(intArrayOf(green, blue), intArrayOf(red, blue), intArrayOf(red, green))
        Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // kind is 0, 1 or 2 for red, green or blue. It picks the matching pair from others and
            // tells TimeCallback which channel the typed number replaces.
            listOf("R" to red, "G" to green, "B" to blue).forEachIndexed { kind, (label, value) ->
                var text by remember(value) { mutableStateOf(value.toString()) }
                // Text that is not a number, or lies outside 0..255, stays in the field but
                // changes nothing.
                OutlinedTextField(
                    value = text,
                    onValueChange = {
                        text = it
                        val channel = it.toIntOrNull()
                        if (channel != null && channel in 0..255) TimeCallback(others[kind][0], others[kind][1], alpha, target, kind).invoke(channel)
                    },
                    modifier = Modifier.weight(1f),
                    label = { Text(label) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
            }
        }
    } as (Composer, Int) -> Unit)(composer, 0)
}

/** [bitmap] shown as a palette: a tap or drag on it hands the colour under it to [onPick]. */
fun ShowPhotoPicker(bitmap: Bitmap, onPick: (Any?) -> Unit, composer: Composer, changed: Int) {
    (@Composable {
        // The palette has its own remembered controller, separate from the sheet's, and only
        // envelopes flagged fromUser reach onPick. The bitmap is converted once per bitmap rather
        // than on every recomposition.
        ImageColorPicker(
            modifier = Modifier.fillMaxWidth().height(200.dp).padding(horizontal = 10.dp),
            controller = rememberColorPickerController(),
            paletteImageBitmap = remember(bitmap) { bitmap.asImageBitmap() },
            onColorChanged = { if (it.fromUser) onPick(it.color) },
        )
    } as (Composer, Int) -> Unit)(composer, 0)
}
