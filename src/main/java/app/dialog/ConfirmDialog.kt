/*
 * Shows a titled yes-or-no dialog with an icon; the caller supplies the wording and both outcomes,
 * and the dialog keeps no state of its own.
 */
package app.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

/** A question with an icon: OK runs [onConfirm], Cancel and dismissing run [onDismiss]. */
@Composable
fun ConfirmDialog(
    title: String,
    text: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    icon: ImageVector,
) {
    // Dismissing by tapping outside or pressing back calls the same onDismiss as Cancel, so the
    // caller only needs one no-path. The icon has no content description because the title carries
    // the meaning.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
        icon = { Icon(icon, contentDescription = null) },
        title = { Text(title) },
        text = { Text(text) },
    )
}
