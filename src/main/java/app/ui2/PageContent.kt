/*
 * Composable dialog body that shows a title, a description, a labelled selectable item and two
 * actions inside a scrolling, padded surface. Tapping the item passes the given selection string
 * to onSelect. The main button hands context, scope, platformService, actionText and messageSink
 * to performTextAction, and the text button calls onDismiss. The item and button contents come
 * from the shared PickerDialogSlots, so only click handling is wired here.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.MessageSink
import kotlinx.coroutines.CoroutineScope

// ===== PickerEmptySearch =====
@Composable
fun PickerEmptySearch(
    onSelect: (String) -> Unit,
    selection: String,
    context: Context,
    scope: CoroutineScope,
    platformService: U0.q0_2,
    actionText: String,
    messageSink: MessageSink,
    onDismiss: () -> Unit,
) {
    Surface(
        shape = AppShapes.dialog,
        color = MaterialTheme.colorScheme.surfaceContainerHigh,
        tonalElevation = 6.dp,
    ) {
        // Scroll is applied before padding, so the 24 dp padding sits inside the scrolled content
        // and scrolls with it.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
        ) {
            Text(
                text = stringResource(2131755193),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.headlineSmall,
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(2131755192),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.height(20.dp))
            SectionLabel(stringResource(2131755174))
            Spacer(modifier = Modifier.height(8.dp))
            // This uses the clickable Surface overload, and each tap sends the same selection that
            // was passed in as a parameter.
            Surface(
                onClick = { onSelect(selection) },
                shape = AppShapes.item,
                color = MaterialTheme.colorScheme.surfaceContainerHighest,
                content = PickerDialogSlots.item,
            )
            Spacer(modifier = Modifier.height(24.dp))
            // SpaceEvenly splits the free width evenly around the two buttons in the full-width
            // row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This click does not call onDismiss itself; only the text button does.
                Button(
                    onClick = { performTextAction(context, scope, platformService, actionText, messageSink) },
                    content = PickerDialogSlots.actionButton,
                )
                TextButton(
                    onClick = onDismiss,
                    content = PickerDialogSlots.dismissButton,
                )
            }
        }
    }
}
