/*
 * Draws TypefaceCreator.faceIcon inside a full-width box, tinted from the theme color scheme, with
 * half of padding passed to the modifier built for the icon.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.typeface.creator.TypefaceCreator

class PaddedLabel(val padding: Float) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Icon(
                imageVector = TypefaceCreator.faceIcon,
                contentDescription = null,
                modifier = androidx.compose.foundation.layout.d_2.m(Modifier, padding / 2),
                tint = MaterialTheme.colorScheme.A
            )
        }
    }
}
