/*
 * Draws the small colored marker for the intro card. Type 0 gives a 28 dp bordered circle surface.
 * Any other type gives a 56 dp circle painted behind a centered 22 dp icon. Both take their fill
 * from the caller's color and their outline or tint from the Material color scheme.
 */
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import icons.introCardIcon

@Composable
internal fun IntroCardContent(type: Int, color: Color) {
    // Only 0 selects the bordered circle; every other value, negatives included, draws the icon
    // body.
    if (type == 0) {
        ShowIndicatorBar(color)
    } else {
        IntroCardBody(color)
    }
}

// Small bordered circle filled with the given color.
@Composable
private fun ShowIndicatorBar(color: Color) {
    Surface(
        modifier = Modifier.size(28.dp),
        shape = CircleShape,
        color = color,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
    ) {
        IndicatorDotContent()
    }
}

// Icon centered on a background drawn in the given color.
@Composable
private fun IntroCardBody(color: Color) {
    Box(
        modifier = Modifier
            .size(56.dp)
            .drawBehind { drawCircle(color) },
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = introCardIcon,
            contentDescription = stringResource(2131755418),
            modifier = Modifier.size(22.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
