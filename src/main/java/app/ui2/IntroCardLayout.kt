/*
 * Renders the intro overlay: a full-screen scrim drawn by drawIntroScrim around the highlight and
 * anchor bounds, then a floating card that steps through the intro sections. On each composition
 * the card's top is computed from its measured height, the window insets and the obstacle
 * rectangles, so the card sits in free space, and its offset animates to each new value. The Back
 * and Next actions edit the step index, which the caller owns.
 */
package app.ui2

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.max
import kotlin.math.roundToInt

@Composable
internal fun BoxWithConstraintsScope.IntroCardLayout(
    scrimColor: Color,
    highlightBounds: Rect,
    anchorBounds: Rect,
    cornerRadius: CornerRadius,
    density: Density,
    cardAlpha: State<Float>,
    obstacles: List<Rect>,
    insets: WindowInsets,
    step: IntroStep,
    stepIndex: MutableIntState,
    onFinish: () -> Unit,
) {
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen),
    ) {
        drawIntroScrim(scrimColor, highlightBounds, anchorBounds, cornerRadius)
    }
    // The height is 0 until onSizeChanged reports it, so the first pass places the card as if it
    // had no height and a recomposition then corrects it.
    val cardHeight = remember { mutableIntStateOf(0) }
    val margin = with(density) { IntroCardMargin.roundToPx() }
    val clearance = with(density) { (HighlightPadding + HighlightSpacing).roundToPx() }
    // Each obstacle becomes a pixel range widened by the clearance on both ends; top 300, bottom
    // 400 and clearance 20 give 280..420.
    val blocked = obstacles.map { bounds ->
        (bounds.top.roundToInt() - clearance)..(bounds.bottom.roundToInt() + clearance)
    }
    val height = cardHeight.intValue
    var top = insets.getTop(density) + margin
    val bottom = constraints.maxHeight - insets.getBottom(density) - margin
    if (blocked.isNotEmpty()) {
        // Free vertical ranges between the blocked areas.
        val gaps = buildList {
            var cursor = top
            // Sorting by start lets one cursor sweep skip overlaps; with top 50 and ranges
            // 100..200 and 150..300, the gaps are 50..100 and then 300 to bottom.
            for (range in blocked.sortedBy { it.first }) {
                if (range.first > cursor) {
                    add(cursor..range.first)
                }
                // max stops the cursor moving back when a range ends inside an earlier, longer
                // one.
                cursor = max(cursor, range.last)
            }
            if (bottom > cursor) {
                add(cursor..bottom)
            }
        }
        // Largest gap that can hold the card.
        val largest = gaps
            .filter { it.last - it.first >= height }
            .maxByOrNull { it.last - it.first }
        // When no gap fits, the card goes to the bottom edge if that is still at or below top;
        // otherwise it stays at the top inset margin.
        if (largest == null) {
            val lowest = bottom - height
            if (lowest >= top) {
                top = lowest
            }
        } else if (largest.first == top) {
            // A gap that starts at the top edge puts the card at its lower end, against the next
            // obstacle; any other gap puts it at its start, just below an obstacle.
            top = largest.last - height
        } else {
            top = largest.first
        }
    } else {
        // Centers the card in the free band; top 100, bottom 900 and height 200 give 100 + 300 =
        // 400.
        top += (bottom - top - height) / 2
    }
    val animatedTop = animateIntAsState(top, label = "introCardTop")
    Box(
        modifier = Modifier
            .align(Alignment.TopCenter)
            .offset { IntOffset(0, animatedTop.value) }
            .padding(horizontal = IntroCardMargin)
            .width(IntroCardWidth)
            .onSizeChanged { cardHeight.intValue = it.height }
            .graphicsLayer { alpha = cardAlpha.value },
    ) {
        // The step number shown is one-based, and the first and last flags compare the index with
        // 0 and with sections.lastIndex.
        IntroCard(
            stepIndex.intValue + 1,
            step,
            stepIndex.intValue == 0,
            stepIndex.intValue == sections.lastIndex,
            { stepIndex.intValue -= 1 },
            {
                // Next acts as finish on the last step, so the index never goes past
                // sections.lastIndex.
                if (stepIndex.intValue == sections.lastIndex) {
                    onFinish()
                } else {
                    stepIndex.intValue += 1
                }
            },
            onFinish,
        )
    }
}
