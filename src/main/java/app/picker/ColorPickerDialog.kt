/*
 * Wraps a colour picker body in an alert dialog. The body reports each change into picked, and
 * Apply passes picked to onColorPicked as an ARGB int before dismissing. Cancel and an outside tap
 * dismiss without reporting any colour.
 */
package app.picker

import android.graphics.Bitmap
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import app.ui2.BitmapPreviewContent2
import com.github.skydoves.colorpicker.compose.rememberColorPickerController
import dev.sytaTia.zalmeren.R

/**
 * The colour picker a style editor opens for one colour: the first commit's sheet body
 * ([BitmapPreviewContent2]: wheel, alpha and brightness sliders, the colour before and after, hex
 * input, presets, RGB fields and, given a [bitmap], a pick from it), starting at [initialColor].
 * Apply hands the last colour picked on it to [onColorPicked].
 */
@Composable
fun ColorPickerDialog(
    onDismiss: () -> Unit,
    initialColor: Color,
    onColorPicked: (Int) -> Unit,
    bitmap: Bitmap?,
) {
    val controller = rememberColorPickerController()
    // Starts at initialColor, so Apply without touching the picker returns that colour.
    var picked by remember { mutableStateOf(initialColor) }
    // remember keeps one body across recompositions and rebuilds it only when controller or bitmap
    // changes; it keeps the initialColor from its first creation.
    val sheet = remember(controller, bitmap) {
        val packed = initialColor.value.toLong()
        // The callback casts each reported value to Color, so the body must report Color values.
        BitmapPreviewContent2(controller, { picked = it as Color }, packed, bitmap, packed)
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.color)) },
        text = { sheet(currentComposer, 0) },
        confirmButton = {
            TextButton(
                onClick = {
                    onColorPicked(picked.toArgb())
                    onDismiss()
                },
            ) { Text(stringResource(R.string.apply)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}
