/*
 * Renders one settings-style action row in one of two layouts chosen by an integer variant, both
 * driven by the same toggle callback and checked flag. Variant 0 passes the toggle to
 * ActionRowLabel inside a weighted slot and adds a trailing clear-filters label. Every other value
 * builds an icon, a two-line title and subtitle, and a Switch.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import app.widgets.ContentSlot
import app.widgets.SettingIcon

/**
 * Holds no state of its own, so the caller must supply a new checked value after each change;
 * onToggle only reports the requested value.
 */
class ActionRowContent(private val variant: Int, private val onToggle: (Boolean) -> Unit, private val checked: Boolean) {
    @Composable
    operator fun invoke() {
        // Only 0 selects the compact row; any other number, negatives included, falls through to
        // the else layout.
        when (variant) {
            0 -> Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight lets the slot take all the width left after the trailing label and
                // the 12dp gap.
                ContentSlot(Modifier.weight(1f)) { ActionRowLabel(onToggle, checked) }
                Text(text = stringResource(R.string.panel_action_clear_filters), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelLarge)
            }
            else -> Row(
                modifier = Modifier.padding(horizontal = 18.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(imageVector = SettingIcon, contentDescription = null, modifier = Modifier.size(26.dp), tint = MaterialTheme.colorScheme.primary)
                Spacer(Modifier.width(16.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = stringResource(R.string.panel_action_validate_images), fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodyLarge)
                    Text(text = stringResource(R.string.panel_action_validate_images_sub), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                }
                // The switch shows checked as given and passes the flipped value to onToggle.
                Switch(checked = checked, onCheckedChange = onToggle)
            }
        }
    }
}
