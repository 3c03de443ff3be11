package app.picker

import android.graphics.Bitmap
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import dev.sytaTia.zalmeren.R

/**
 * The colour picker a style editor opens for one colour: the colour as hex text, used when it
 * parses as a colour (#RRGGBB or #AARRGGBB, as android.graphics.Color reads it) and refused
 * otherwise. [bitmap] is the image a colour could be picked from; this dialog takes typed colours.
 */
@Composable
fun ColorPickerDialog(
    onDismiss: () -> Unit,
    initialColor: Color,
    onColorPicked: (Int) -> Unit,
    bitmap: Bitmap?,
) {
    var text by remember { mutableStateOf("#%08X".format(initialColor.toArgb())) }
    val parsed = parseHexColorOrNull(text)
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.color)) },
        text = {
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                isError = parsed == null,
                singleLine = true,
            )
        },
        confirmButton = {
            TextButton(
                onClick = {
                    if (parsed != null) {
                        onColorPicked(parsed)
                        onDismiss()
                    }
                },
                enabled = parsed != null,
            ) { Text(stringResource(R.string.apply)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}

/** The ARGB colour the text names, or null where android.graphics.Color refuses it. */
private fun parseHexColorOrNull(text: String): Int? = try {
    android.graphics.Color.parseColor(text)
} catch (e: IllegalArgumentException) {
    null
}
