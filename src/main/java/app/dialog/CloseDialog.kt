/*
 * Shows a dialog whose only control is a done button; tapping it or dismissing the dialog calls
 * the same onClose, so both paths close the screen the same way.
 */
package app.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import dev.sytaTia.zalmeren.R

/** The global options' close dialog: its one button, and dismissing it, close the screen. */
@Composable
fun CloseDialog(onClose: () -> Unit) {
    // No title or text is given, so the dialog body is just the done button.
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = { TextButton(onClick = onClose) { Text(stringResource(R.string.done)) } },
    )
}
