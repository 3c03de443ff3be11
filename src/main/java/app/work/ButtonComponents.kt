/*
 * Lays out a Material 3 button whose row holds the caller's icon, an 8 dp gap and the label text;
 * a click calls onClick.
 */
package app.work

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Buttons of the editor dialogs (the colorizer's done, StyledButton).
object ButtonComponents {
    /** A filled button: [icon], then [label]. */
    @Composable
    fun button(label: String, modifier: Modifier, onClick: () -> Unit, icon: @Composable () -> Unit) {
        Button(onClick, modifier) {
            icon()
            // The gap is added even when icon draws nothing.
            Spacer(Modifier.width(8.dp))
            Text(label)
        }
    }
}
