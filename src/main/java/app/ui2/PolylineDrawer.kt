/*
 * Paints the background, then draws the stroke currently held in the shared state, if any, in one
 * of two colors. Points and width are stored as fractions of the canvas and scaled to pixels on
 * each draw. Fewer than two points yield a dot; more yield a path with rounded caps and joins.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Polyline drawer that renders a polyline drawing onto the canvas.
 */
class PolylineDrawer(
    val backgroundColor: Color,
    val dataState: MutableState<BrushStroke?>,
    val firstColor: Color,
    val secondColor: Color,
) : Function1<DrawScope, Unit> {

    /** Draws the canvas background and the polyline for the current data. */
    override fun invoke(canvas: DrawScope) {
        canvas.drawBackground(backgroundColor)
        // With no stroke, only the background is drawn.
        val drawing = dataState.value ?: return
        val canvasWidth = canvas.size.width
        val canvasHeight = canvas.size.height
        // Width is a fraction of the canvas width only, so 0.01 on a 1080 px wide canvas gives a
        // 10.8 px stroke whatever the height.
        val strokeWidth = drawing.width * canvasWidth
        // Action ordinal 0 picks the first color and 1 the second; any other ordinal throws.
        val strokeColor = when (drawing.action.ordinal) {
            0 -> firstColor
            1 -> secondColor
            else -> throw NoWhenBranchMatchedException()
        }
        val vertices = drawing.points
        if (vertices.size < 2) {
            // Nothing to connect: draw a single dot at the first vertex, if any.
            val dot = vertices.firstOrNull() ?: return
            val dotCenter: Offset = Offset(dot.x * canvasWidth, dot.y * canvasHeight)
            // The radius is half the stroke width, so the dot is as thick as a line would be.
            canvas.drawCircle(strokeColor, strokeWidth / 2f, dotCenter)
            return
        }
        // Each x is scaled by the canvas width and each y by its height.
        val path = Path()
        vertices.forEachIndexed { index, vertex ->
            val point = Offset(vertex.x * canvasWidth, vertex.y * canvasHeight)
            if (index == 0) {
                path.moveTo(point.x, point.y)
            } else {
                path.lineTo(point.x, point.y)
            }
        }
        canvas.drawPath(
            path,
            strokeColor,
            style = Stroke(width = strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round)
        )
    }
}
