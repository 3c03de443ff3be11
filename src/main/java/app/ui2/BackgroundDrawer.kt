package app.ui2

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws a transparency checkerboard behind a color swatch.
 */
class BackgroundDrawer(
    private val argbColor: Int,
    private val topLeft: Long,
    private val size: Long
) : (DrawScope) -> Unit {
    override fun invoke(drawBehind: DrawScope) {
        // The checkerboard is only visible behind colors that are not fully opaque.
        if (argbColor ushr 24 != 255) {
            ImageEditorUi.drawAlphaCheckerboard(drawScope = drawBehind, topLeft = topLeft, size = size)
        }
    }
}
