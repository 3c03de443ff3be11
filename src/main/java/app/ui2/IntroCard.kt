/*
 * Supplies the intro tour's spacing constants, a wrapper that turns IntroCard's step number,
 * counted from 1, into introCard's index from 0, and the scrim drawn behind the cards, with the
 * highlighted parts cut out.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** IntroCardLayout's spacing: the card's margin and width, and the room kept around a highlight. */
val IntroCardMargin = paddingLarge
val IntroCardWidth = introMaxWidth
val HighlightPadding = paddingSmall
val HighlightSpacing = spacingSmall

/** The tour's step card for the step numbered [number], counted from 1. */
@Composable
internal fun IntroCard(number: Int, step: IntroStep, isFirst: Boolean, isLast: Boolean, onBack: () -> Unit, onNext: () -> Unit, onFinish: () -> Unit) =
    introCard(number - 1, step, isFirst, isLast, onBack, onNext, onFinish)

/** The scrim over the whole screen with the highlight and its anchor cut out (drawn offscreen, so the cut-outs clear it). */
internal fun DrawScope.drawIntroScrim(scrimColor: Color, highlightBounds: Rect, anchorBounds: Rect, cornerRadius: CornerRadius) {
    // The scrim is painted first, since the Clear blend mode below only removes what is already in
    // the layer.
    drawRect(scrimColor)
    for (bounds in listOf(highlightBounds, anchorBounds)) {
        // Clear ignores the colour; Color.Black only fills the argument.
        drawRoundRect(Color.Black, bounds.topLeft, bounds.size, cornerRadius, blendMode = BlendMode.Clear)
    }
}
