/*
 * Draws a pill-shaped progress bar into a DrawScope. The filled part spans offset plus length plus
 * extra, as a fraction of the width capped at 1. It is clipped to a rounded rect and filled either
 * with a shimmer positioned by relativeWidth or with colored segments from
 * ShimmerProgressBar.fixAlpha. A track fills what remains after a 4dp gap, and a small dot is
 * always drawn at the right end. The three MutableStates are read on each call, so each draw uses
 * their current values.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.unit.dp
import app.effect.ShimmerProgressBar
import app.theme.ColorPalette

class CanvasProgressDrawer(
    val trackColor: Color,
    val useDash: Boolean,
    val fillColor: Color,
    val offsetState: MutableState<Float>,
    val lengthState: MutableState<Float>,
    val extraState: MutableState<Float>,
    val relativeWidth: Float,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // Half the height as corner radius gives fully rounded, pill-shaped ends.
        val cornerRadius = drawScope.size.height / 2f
        val fullWidth = drawScope.size.width
        // The three fractions are summed. For example, 0.2 + 0.3 + 0.1 = 0.6, which on a 300px bar
        // gives scale 180px.
        val endX = extraState.value + (lengthState.value + offsetState.value)
        // Only the top is clamped, so a sum of 1.4 still yields the full width. A sum of zero or
        // less gives scale ≤ 0, and no fill is drawn.
        val scale = fullWidth * (if (endX > 1.0f) 1.0f else endX)
        val hasProgress = scale > 0.0f

        if (hasProgress) {
            val clip = Path()
            clip.addRoundRect(
                RoundRect(
                    left = 0f,
                    top = 0f,
                    right = scale,
                    bottom = drawScope.size.height,
                    cornerRadius = CornerRadius(cornerRadius, cornerRadius)
                )
            )
            // Everything drawn inside the clip is trimmed to the rounded fill. Full-size rects and
            // segments therefore never spill past scale.
            drawScope.clipPath(clip) {
                if (useDash) {
                    drawScope.drawRect(color = ColorPalette.shimmerBase)

                    // A highlight band sweeps from just left of the bar to just right of it as relativeWidth goes 0..1
                    val radius = drawScope.size.width * 0.22f
                    // Example on a 100px bar, where radius is 22. relativeWidth 0 puts the center
                    // at -22, a band from -44 to 0. relativeWidth 1 puts it at 122, a band from
                    // 100 to 144.
                    val shineCenter = (radius * 2.0f + drawScope.size.width) * relativeWidth - radius
                    drawScope.drawRect(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                Color.Transparent,
                                ColorPalette.shimmerHighlight.copy(alpha = 0.85f),
                                Color.Transparent
                            ),
                            start = Offset(
                                x = shineCenter - radius,
                                y = 0f
                            ),
                            end = Offset(
                                x = shineCenter + radius,
                                y = 0f
                            )
                        )
                    )
                } else {
                    // Each triple holds start and end fractions of the full width plus a color.
                    // Segments are placed against the whole bar, not against scale, and the clip
                    // cuts off any part beyond the fill.
                    for ((startPos, endPos, color) in ShimmerProgressBar.fixAlpha(
                        offsetState.value,
                        lengthState.value,
                        extraState.value,
                        fillColor
                    )) {
                        val left = drawScope.size.width * startPos
                        val segmentWidth = (endPos - startPos) * drawScope.size.width
                        drawScope.drawRect(
                            color = color,
                            topLeft = Offset(
                                x = left,
                                y = 0f
                            ),
                            size = Size(
                                width = segmentWidth,
                                height = drawScope.size.height
                            )
                        )
                    }
                }
            }
        }

        // The track starts 4dp past the fill. For example, scale 180px at density 2 starts the
        // track at 188px.
        val trackStart = if (hasProgress) {
            val padding = with(drawScope) { 4.dp.toPx() }
            scale + padding
        } else {
            0.0f
        }
        // When the fill reaches the right edge, trackStart is at or beyond the width and the track
        // is skipped.
        if (trackStart < drawScope.size.width) {
            val trackWidth = drawScope.size.width - trackStart
            drawScope.drawRoundRect(
                color = trackColor,
                topLeft = Offset(
                    x = trackStart,
                    y = 0f
                ),
                size = Size(
                    width = trackWidth,
                    height = drawScope.size.height
                ),
                cornerRadius = CornerRadius(cornerRadius, cornerRadius)
            )
        }

        // The dot is drawn after the track, so it sits on top, and it is drawn even at zero
        // progress. Its color follows the fill mode, and its center is inset by cornerRadius to
        // sit in the middle of the rounded right cap.
        val endColor = if (useDash) ColorPalette.shimmerBase else fillColor
        val dotRadius = with(drawScope) { 2.dp.toPx() }
        drawScope.drawCircle(
            color = endColor,
            radius = dotRadius,
            center = Offset(
                x = drawScope.size.width - cornerRadius,
                y = drawScope.size.height / 2f
            )
        )
    }
}
