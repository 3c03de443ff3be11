/*
 * Wraps a Material list item so that the whole row is clickable, with the title as its headline
 * and the caller's composable in the trailing slot.
 */
package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** One clickable setting row: its title and, at the end, what the setting holds. */
@Composable
fun SettingItem(
    title: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    trailingContent: @Composable () -> Unit,
) {
    ListItem(
        headlineContent = { Text(title) },
        modifier = modifier.clickable(onClick = onClick),
        trailingContent = trailingContent,
    )
}
