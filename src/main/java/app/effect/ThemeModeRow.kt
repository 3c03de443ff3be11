/*
 * Draws the settings row that switches dark mode. The whole row is the control, and the switch in
 * it only shows the state. The row keeps no state: the caller stores the new value and passes it
 * back as darkMode.
 */
package app.effect

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import dev.sytaTia.zalmeren.R

/**
 * The settings screen's dark mode row, in the explicit-composer form SettingsScreen calls: its
 * switch shows [darkMode], and a tap hands the other value to [onDarkModeSelected].
 */
fun ThemeModeRow(darkMode: Boolean, onDarkModeSelected: (Boolean) -> Unit, composer: Composer, changed: Int) {
    (@Composable {
        // toggleable makes the full row one switch for touch and accessibility, and it passes the
        // opposite of darkMode to onDarkModeSelected.
        Row(
            Modifier.fillMaxWidth().toggleable(darkMode, role = Role.Switch, onValueChange = onDarkModeSelected).padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) takes the free width, which pushes the switch to the end.
            Text(stringResource(R.string.dark_mode), Modifier.weight(1f))
            // A null onCheckedChange keeps the switch from handling taps itself, so a tap reaches
            // only the row and the value toggles once.
            Switch(darkMode, null)
        }
    } as (Composer, Int) -> Unit)(composer, 0)
}
