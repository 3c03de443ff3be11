/*
 * Shows how many items a list holds, in one of two styles picked by type. Type 0 draws a padded
 * row with a selection count in tertiary-container text colour and a small trailing icon, and
 * switches to a separate no-selection string for an empty list. Any other type prints a plain
 * count, which reads zero for an empty list.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.dialog.ArrangeIcon

class ItemCountLabel(private val type: Int, private val items: List<Any?>, ) {
    @Composable operator fun invoke() {
        when (type) {
            0 -> Row(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // n_selected gets the size as its format argument, e.g. three items pass 3.
                val value = if (items.isNotEmpty()) stringResource(R.string.n_selected, items.size) else {
                    stringResource(R.string.no_screens_selected)
                }
                Text(text = value, color = MaterialTheme.colorScheme.onTertiaryContainer, style = MaterialTheme.typography.labelMedium)
                Icon(ArrangeIcon.trailingIcon(), contentDescription = null, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onTertiaryContainer)
            }
            else -> Text(text = stringResource(R.string.item_count, items.size))
        }
    }
}
