package app.ui2

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color

internal fun Modifier.colorSwatchBackground(color: Color, checkerColor1: Color, checkerColor2: Color): Modifier =
    drawBehind {
        // Translucent colors get a pattern underneath before the color itself is drawn.
        if (color.alpha < 1f) {
            // The checkerboard goes first so that the translucent color is blended over it and not
            // over whatever is behind the swatch.
            drawCheckerboard(checkerColor1, checkerColor2)
        }
        drawRect(color)
    }
