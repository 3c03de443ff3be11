/*
 * Shows an indeterminate Material 3 linear progress bar, sized and placed only by the given
 * modifier.
 */
package app.widget

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The thin bar shown while a list loads. */
@Composable
fun LoadingBar(modifier: Modifier) {
    LinearProgressIndicator(modifier)
}
