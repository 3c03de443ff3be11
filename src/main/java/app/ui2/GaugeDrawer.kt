package app.ui2

import kotlin.math.cos
import kotlin.math.sin

/**
 * Draws a ring gauge whose radius is half of z0.d_2.c(d.e()). Ticks, the progress arc and the tip
 * dot are all placed from that radius.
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
        val radius: Float = z0.d_2.c(d.e()) / 2.0f
        val strokeWidth: Float = d.u(14f)
        val inset: Float = 4f
        // When d.u returns its argument, radius 100 gives 100 - 7 - 4 = 89, keeping the stroke
        // inside the inset.
        val arcRadius: Float =
            radius - strokeWidth / 2.0f - d.u(inset)
        A0.M_2.u(d, backgroundColor, radius, 0L, null, 124)
        val ringStroke: androidx.compose.ui.graphics.drawscope.Stroke = androidx.compose.ui.graphics.drawscope.Stroke(strokeWidth, 0.0f, 0, 0, null, 30)
        A0.M_2.u(d, strokeColor, arcRadius, 0L, ringStroke, 108)
        // The arc is drawn only for a positive sweep and starts at -90.
        if (sweepAngle > 0.0f) {
            val arcLeft: Float = radius - arcRadius
            val topLeft: Long =
                (arcLeft.toRawBits().toLong() shl 32) or (arcLeft.toRawBits().toLong() and 0xffffffffL)
            val arcSize: Float = arcRadius * 2.0f
            A0.M_2.t(
                d,
                progressColor,
                -90.0f,
                sweepAngle,
                topLeft,
                (arcSize.toRawBits().toLong() shl 32) or (arcSize.toRawBits().toLong() and 0xffffffffL),
                0.0f,
                androidx.compose.ui.graphics.drawscope.Stroke(strokeWidth, 0.0f, 1, 0, null, 26),
                832
            )
        }
        val ticks: w5.b_2 = Z.a_2.H(Z.a_2.L(0, 360), 45)
        var angle: Int = ticks.o
        val last: Int = ticks.p
        val step: Int = ticks.q
        // The progression's first, last and step fields drive the loop. An empty progression draws
        // no ticks, and the last value is drawn before the loop stops.
        if (step > 0 && angle <= last || step < 0 && last <= angle) {
            while (true) {
                val radians: Double = Math.toRadians(angle.toDouble())
                val innerX: Float = sin(radians).toFloat()
                // Angle 0 maps to direction (0, -1) and 90 maps to (1, 0).
                val innerY: Float = -cos(radians).toFloat()
                val direction: Long =
                    (innerX.toRawBits().toLong() shl 32) or (innerY.toRawBits().toLong() and 0xffffffffL)
                val outerRadius: Float = radius - d.u(1f)
                val start: Long = z0.a_2.i(d.K(), z0.a_2.j(outerRadius - d.u(inset), direction))
                val end: Long = z0.a_2.i(d.K(), z0.a_2.j(outerRadius, direction))
                val lineWidth: Float = d.u(2f)
                A0.M_2.w(d, tickColor, start, end, lineWidth, 1, 480)
                if (angle == last) {
                    break
                }
                angle += step
            }
        }
        // The tip uses the same sin and -cos mapping as the ticks, at arcRadius from d.K().
        val radians2: Double = Math.toRadians(sweepAngle.toDouble())
        val centerX: Float = Float.fromBits((d.K() shr 32).toInt())
        val tipX: Float = sin(radians2).toFloat() * arcRadius + centerX
        val tipY: Float = Float.fromBits((d.K() and 0xffffffffL).toInt()) - cos(radians2).toFloat() * arcRadius
        val tip: Long =
            (tipX.toRawBits().toLong() shl 32) or (tipY.toRawBits().toLong() and 0xffffffffL)
        val outerDotRadius: Float = d.u(13f)
        // The 13 dot is drawn before the 10 dot, so a rim of dotColor stays visible around it.
        A0.M_2.u(d, dotColor, outerDotRadius, tip, null, 120)
        A0.M_2.u(d, progressColor, d.u(10f), tip, null, 120)
    }
}
