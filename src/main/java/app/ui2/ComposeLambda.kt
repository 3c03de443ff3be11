/*
 * Draws a slider track for a fixed value and paint. invoke passes the given canvas and size
 * straight to drawSliderTrack.
 */
package app.ui2

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.unit.IntSize
import app.graphics.drawSliderTrack

class ComposeLambda(
    private val value: Float,
    private val paint: Paint
) {
    operator fun invoke(canvas: Canvas, size: IntSize) {
        drawSliderTrack(canvas, size, value, paint)
    }
}
