/*
 * Paints a circular gauge into a DrawScope: a filled disc, a stroked ring, a progress arc starting
 * at the top, eight rim ticks and a two-tone dot at the arc's end. Every size derives from half
 * the shorter side of the drawing area. Colors arrive as raw Long values and are turned into
 * Compose colors only at draw time.
 */
package app.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

/**
 * Because it is a function of DrawScope, an instance can be passed directly as a draw lambda.
 * sweepAngle is in degrees, measured clockwise from the top.
 */
class GaugeDrawer(
    val backgroundColor: Long,
    val strokeColor: Long,
    val sweepAngle: Float,
    val progressColor: Long,
    val tickColor: Long,
    val dotColor: Long
) : (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit {
    // Offsets and sizes are passed as two float bit patterns packed into one long.
    override fun invoke(drawScope: androidx.compose.ui.graphics.drawscope.DrawScope) {
        val d: androidx.compose.ui.graphics.drawscope.DrawScope = drawScope
        val radius: Float = d.size.minDimension / 2.0f
        val strokeWidth: Float = with(d) { 14f.dp.toPx() }
        val inset: Float = 4f
        // For a 200 by 200 px area at density 1, radius is 100 and the stroke is 14 px, so the
        // ring's centerline sits at 100 - 7 - 4 = 89.
        val arcRadius: Float =
            radius - strokeWidth / 2.0f - with(d) { inset.dp.toPx() }
        d.drawCircle(Color(backgroundColor.toULong()), radius)
        val ringStroke: androidx.compose.ui.graphics.drawscope.Stroke = androidx.compose.ui.graphics.drawscope.Stroke(strokeWidth)
        d.drawCircle(Color(strokeColor.toULong()), arcRadius, style = ringStroke)
        if (sweepAngle > 0.0f) {
            val arcLeft: Float = radius - arcRadius
            // x and y take the same value, so the arc's box is a square starting at (11, 11) and
            // spanning 178 px in that example, centred on the disc.
            val topLeft: Long =
                (arcLeft.toRawBits().toLong() shl 32) or (arcLeft.toRawBits().toLong() and 0xffffffffL)
            val arcSize: Float = arcRadius * 2.0f
            d.drawArc(
                Color(progressColor.toULong()),
                -90.0f,
                sweepAngle,
                false,
                Offset(topLeft),
                Size((arcSize.toRawBits().toLong() shl 32) or (arcSize.toRawBits().toLong() and 0xffffffffL)),
                1.0f,
                androidx.compose.ui.graphics.drawscope.Stroke(strokeWidth, cap = StrokeCap.Round),
            )
        }
        val ticks: IntProgression = (0 until 360) step 45
        var angle: Int = ticks.first
        val last: Int = ticks.last
        val step: Int = ticks.step
        if (step > 0 && angle <= last || step < 0 && last <= angle) {
            while (true) {
                val radians: Double = Math.toRadians(angle.toDouble())
                val innerX: Float = sin(radians).toFloat()
                // The direction (sin, -cos) is (0, -1) at 0 degrees and (1, 0) at 90. Ticks at 0
                // to 315 in steps of 45 therefore run clockwise from the top, matching the arc,
                // and each spans radius 95 to 99 in the example.
                val innerY: Float = -cos(radians).toFloat()
                val direction: Long =
                    (innerX.toRawBits().toLong() shl 32) or (innerY.toRawBits().toLong() and 0xffffffffL)
                val outerRadius: Float = radius - with(d) { 1f.dp.toPx() }
                val start: Long = (d.center + Offset(direction) * (outerRadius - with(d) { inset.dp.toPx() })).packedValue
                val end: Long = (d.center + Offset(direction) * outerRadius).packedValue
                val lineWidth: Float = with(d) { 2f.dp.toPx() }
                d.drawLine(Color(tickColor.toULong()), Offset(start), Offset(end), lineWidth, StrokeCap.Round)
                if (angle == last) {
                    break
                }
                angle += step
            }
        }
        val radians2: Double = Math.toRadians(sweepAngle.toDouble())
        val centerX: Float = Float.fromBits((d.center.packedValue shr 32).toInt())
        // The tip follows the same clockwise-from-top rule on the ring radius, so a sweep of 90
        // puts it at (189, 100) in the example. The dot is drawn even when sweepAngle is 0.
        val tipX: Float = sin(radians2).toFloat() * arcRadius + centerX
        val tipY: Float = Float.fromBits((d.center.packedValue and 0xffffffffL).toInt()) - cos(radians2).toFloat() * arcRadius
        val tip: Long =
            (tipX.toRawBits().toLong() shl 32) or (tipY.toRawBits().toLong() and 0xffffffffL)
        val outerDotRadius: Float = with(d) { 13f.dp.toPx() }
        d.drawCircle(Color(dotColor.toULong()), outerDotRadius, Offset(tip))
        // This disc is drawn second and is 3 dp smaller, so a rim of dotColor stays visible around
        // it.
        d.drawCircle(Color(progressColor.toULong()), with(d) { 10f.dp.toPx() }, Offset(tip))
    }
}
