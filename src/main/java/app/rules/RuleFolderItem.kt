/*
 * Draws one watch rule as a clickable row holding a checkbox, its folder names and a close button.
 * The row and the checkbox both report a toggle, the button reports a reset, and the checked state
 * is worked out from the two name lists on each composition.
 */
package app.rules

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dao.RuleWithDetails

/**
 * A watch rule's row among the folders: the folder names shown for it, checked while the rule is
 * in the selected folders; a click toggles it, the close button resets its folder.
 */
@Composable
fun RuleFolderItem(
    rule: RuleWithDetails,
    displayFolderNames: List<String>,
    selectedFolderNames: ArrayList<String>,
    onToggleFolder: () -> Unit,
    onResetFolder: () -> Unit,
) {
    // joinToString uses its default ", " separator, so ["Work", "Games"] shows as "Work, Games".
    val names = displayFolderNames.joinToString()
    // clickable comes before padding, so the padding area also reacts to taps.
    Row(Modifier.fillMaxWidth().clickable(onClick = onToggleFolder).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Checked as soon as one shown name is selected, and unchecked when there are no names.
        // The checkbox's new value is ignored because the caller owns the state.
        Checkbox(displayFolderNames.any { it in selectedFolderNames }, { onToggleFolder() })
        Text(names, Modifier.weight(1f))
        IconButton(onResetFolder) { Icon(Icons.Filled.Close, null) }
    }
}
