/*
 * Paints a rounded 48 dp strip with a colorizer style, and gives a helper for evenly spaced
 * gradient stops. In gradient mode with at least two colours, the brush builds a linear shader at
 * the style's angle, pairing weights with colours. Otherwise the first colour fills the strip.
 */
package app.style

import app.gradient.evenPositions
import app.ui2.weightsOrDefault
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.unit.dp
import app.effect2.ColorMode
import app.effect2.ColorizerStyle
import kotlin.math.cos
import kotlin.math.sin

/** A strip painted with a colorizer style: its one colour, or its gradient at its angle. */
@Composable
fun ColorizerSwatch(style: ColorizerStyle) {
    // buildColors must give at least one colour, because both brushes read colors.first() or pair
    // the list.
    val colors = style.buildColors().map { Color(it) }
    val brush = if (style.mode == ColorMode.GRADIENT && colors.size > 1) {
        val radians = Math.toRadians(style.gradientAngle.toDouble())
        // Screen y grows downward, so 0° runs left to right and 90° runs top to bottom.
        val dx = cos(radians).toFloat()
        val dy = sin(radians).toFloat()
        val stops = weightsOrDefault(style)
        // zip stops at the shorter list, so surplus weights or colours are dropped.
        val pairs = stops.zip(colors)
        object : ShaderBrush() {
            override fun createShader(size: Size): Shader {
                val cx = size.width / 2f
                val cy = size.height / 2f
                // The line crosses the centre and reaches the box's edge on each axis. At 0° on a
                // 200 × 48 strip, it runs from (0, 24) to (200, 24).
                return LinearGradientShader(
                    from = Offset(cx - dx * cx, cy - dy * cy),
                    to = Offset(cx + dx * cx, cy + dy * cy),
                    colors = pairs.map { it.second },
                    colorStops = pairs.map { it.first }
                )
            }
        }
    } else {
        // A gradient from a colour to itself paints it flat, so both branches give a Brush.
        Brush.linearGradient(listOf(colors.first(), colors.first()))
    }
    Box(Modifier.fillMaxWidth().height(48.dp).clip(RoundedCornerShape(12.dp)).background(brush))
}

/** Positions from 0 to 1 for this many colours, evenly apart (one colour sits at 0): the gradient editor's [evenPositions]. */
fun Int.evenlySpacedFractions(): List<Float> = evenPositions(this)
