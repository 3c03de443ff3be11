/*
 * Fills a fixed 160dp centered box with one of three views: a replace confirmation when the
 * success flag is set, a spinner while the pack status is still null, and the status details once
 * a status exists.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.iconpack2.utils.panefilterUtils.PackStatusContent
import app.main.PackStatus
import app.pack.IconPack
import app.vectors.confirmIcon

@Composable
fun StatusContent(
    dismissState: MutableState<Boolean>,
    accentColor: Color,
    iconPack: IconPack,
    showSuccessState: MutableState<Boolean>,
    status: MutableState<PackStatus?>,
) {
    Box(modifier = Modifier.padding(16.dp).size(160.dp), contentAlignment = Alignment.Center) {
        // The success flag is checked first, so the confirmation hides any status even when one is
        // present.
        if (showSuccessState.value) {
            val icon = confirmIcon
            val footerString = stringResource(R.string.confirm_replace_text)
            val buttonString = stringResource(R.string.replace_label)
            // Confirming only sets dismissState to false and leaves the success and status states
            // unchanged.
            ConfirmDialog(
                footerString,
                icon = icon,
                echoString = buttonString,
                onConfirm = { dismissState.value = false }
            )
        } else {
            if (status.value == null) {
                CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
            } else {
                // The pack's label is passed along with the status and accent color for
                // PackStatusContent to show.
                PackStatusContent(status.value, accentColor, iconPack.label())
            }
        }
    }
}
