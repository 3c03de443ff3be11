/*
 * Sizes a Box to a width of at most maxHeight and centres it horizontally in the scope's maxWidth,
 * keeping it within one side of a vertical hinge reported by the layout info.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AdaptiveLayoutInfo

class ConstrainedBoxContent(
    private val maxHeight: Float,
    private val padding: AdaptiveLayoutInfo?,
    private val alignment: ComposableLambda
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val availableHeight = scope.maxWidth.value
        var hinge = padding?.separatingVerticalHinge
        var available = availableHeight
        var offset = 0.0f
        // A hinge is used only when start is non-negative, end is not before start, and end fits
        // within the width; otherwise the whole width is used.
        if (hinge == null || hinge.start < 0.0f || hinge.end < hinge.start || hinge.end > available) {
            hinge = null
        }
        if (hinge == null) {
            offset = 0.0f
        } else {
            offset = hinge.end
            available -= offset
            val start = hinge.start
            // The pane after the hinge is preferred unless the one before is at least as wide;
            // e.g. width 800, hinge 300..320 gives 480 after, and 300 < 480 keeps offset 320.
            if (start >= available) {
                offset = 0.0f
                available = start
            }
        }
        // Continuing the example with maxHeight 300 gives width 300, start padding (480-300)/2+320
        // = 410 and end padding 90.
        val height = minOf(maxHeight, available)
        Box(
            modifier = Modifier
                .padding(start = ((available - height) / 2.0f + offset).dp, end = ((available - height) / 2.0f).dp)
                .width(height.dp)
                .fillMaxHeight()
        ) {
            alignment.invoke(this, currentComposer, 6)
        }
    }
}
