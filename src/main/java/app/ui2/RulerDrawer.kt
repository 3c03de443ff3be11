/*
 * Draws one frame of a horizontal ruler: a background, a tick for each index within about half a
 * view-width of the scroll position, a label under each major tick, and a fixed line at the center
 * marking the current value. Each index is placed by ComposeNodeSetter.position and mapped to a
 * value by valueFunction; the PreviewCache supplies the step size, major-tick interval and label
 * formatter.
 */
package app.ui2

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import app.util.ComposeNodeSetter
import kotlin.math.roundToInt

class RulerDrawer(
    private val backgroundColor: Color,
    private val scrollOffset: Float,
    private val maxTick: Int,
    private val valueFunction: (Float) -> Float,
    private val scale: PreviewCache,
    private val majorColor: Color,
    private val minorColor: Color,
    private val labelSize: Float,
    private val labelColor: Color,
    private val labelPaint: Paint,
    private val lineColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawRect(color = this.backgroundColor)
        val spacing = with(drawScope) { RulerSlider.paddingDp.toPx() }
        val centerX = drawScope.size.width / 2.0F
        // The number of ticks on each side of the center, plus two spare; for example a 1080 px
        // width with 24 px spacing gives 1080 / 24 / 2 = 22.5, truncated to 22, plus 2 = 24.
        val halfCount = (drawScope.size.width / spacing / 2.0F).toInt() + 2
        // With scrollOffset 10.4 and halfCount 24 the range starts at 10 - 24 = -14, clamped to 0,
        // and ends at 34 or maxTick, whichever is smaller.
        var first = this.scrollOffset.roundToInt() - halfCount
        if (first < 0) {
            first = 0
        }

        val end = this.scrollOffset.roundToInt() + halfCount
        val last = if (end <= this.maxTick) end else this.maxTick
        if (first <= last) {
            while (true) {
                val index = first.toFloat()
                val x = ComposeNodeSetter.position(index, this.scrollOffset, spacing, centerX)
                val value = this.valueFunction.invoke(index)
                val step = (value / this.scale.stepSize).roundToInt()
                // Major ticks every majorTickEvery steps, medium ticks every half of that.
                val isMajor = step % this.scale.majorTickEvery == 0
                var halfInterval = this.scale.majorTickEvery / 2
                // When majorTickEvery is 1, half of it truncates to 0; clamping it to 1 keeps the
                // modulo below from dividing by zero.
                if (halfInterval < 1) {
                    halfInterval = 1
                }

                // With majorTickEvery 10, halfInterval is 5, so step 5 is medium and step 10 is
                // major; step 10 is also a multiple of 5, but the major branch is checked first.
                val isMedium = step % halfInterval == 0
                val height: Float
                val factor: Float
                if (isMajor) {
                    height = drawScope.size.height
                    factor = 0.42F
                } else if (isMedium) {
                    height = drawScope.size.height
                    factor = 0.3F
                } else {
                    height = drawScope.size.height
                    factor = 0.2F
                }

                val tickLength = height * factor
                val tickColor = if (isMajor) this.majorColor else this.minorColor

                // Every tick starts 16% down the height; a major tick spans 42% of the height, so
                // it ends at 58%.
                val tickTop: Float = drawScope.size.height * 0.16F
                val tickBottom: Float = drawScope.size.height * 0.16F + tickLength
                drawScope.drawLine(
                    color = tickColor,
                    start = Offset(x, tickTop),
                    end = Offset(x, tickBottom),
                    strokeWidth = with(drawScope) { (if (isMajor) 2.dp else 1.dp).toPx() },
                    cap = StrokeCap.Round
                )

                if (isMajor) {
                    val label = this.scale.labelFormatter.invoke(this.valueFunction.invoke(index)) as String
                    val labelTop = drawScope.size.height * 0.16F + tickLength
                    val baseline = with(drawScope) { 6.dp.toPx() } + (labelTop + this.labelSize)
                    val argb = this.labelColor.toArgb()
                    this.labelPaint.textSize = this.labelSize
                    this.labelPaint.color = argb

                    drawScope.drawContext.canvas.nativeCanvas
                        .drawText(label, x, baseline, this.labelPaint)
                }

                if (first == last) {
                    break
                }

                first++
            }
        }

        val lineTop = drawScope.size.height * 0.1F
        val lineBottom: Float = drawScope.size.height * 0.72F

        // Drawn after the ticks, so the 3 dp center line is painted over any tick that sits at the
        // center.
        drawScope.drawLine(
            color = this.lineColor,
            start = Offset(centerX, lineTop),
            end = Offset(centerX, lineBottom),
            strokeWidth = with(drawScope) { 3.dp.toPx() },
            cap = StrokeCap.Round
        )
    }
}
