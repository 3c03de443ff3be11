/*
 * Draws a pair of actions for the two callbacks. Type 0 gives a full-width row with an
 * error-coloured button for top at the start and a text button for bottom at the end; any other
 * type hands both callbacks to ArrangeIcon.ActionRow.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import app.dialog.ArrangeIcon

class ContentSlot2(
    private val top: () -> Unit,
    private val bottom: () -> Unit,
    private val type: Int,
) {
    @Composable operator fun invoke() {
        when (type) {
            0 -> Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // Labels come from ButtonRowContent, so this class sets only placement, colours
                // and click handlers.
                Button(
                    onClick = top,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.errorContainer,
                        contentColor = MaterialTheme.colorScheme.onErrorContainer,
                    ),
                    content = ButtonRowContent.primary,
                )
                TextButton(onClick = bottom, content = ButtonRowContent.secondary)
            }
            else -> ArrangeIcon.ActionRow(top, bottom)
        }
    }
}
