package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * drawBehind block that paints the alpha checkerboard in the two given colors
 * when [showHighlight] is set.
 */
class DrawHighlight(
    private val lightColor: Color,
    private val darkColor: Color,
    private val showHighlight: Boolean,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // When off, nothing is painted, so the background behind stays visible.
        if (!showHighlight) return
        scope.drawAlphaCheckerboard(lightColor, darkColor)
    }
}
