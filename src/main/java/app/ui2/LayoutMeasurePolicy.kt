/*
 * Measures one child and places it at the top-left, keeping the child's width. Kind 0 reads the
 * provider's value as a height fraction, and any other kind reads it as a minimum height in Dp.
 */
package app.ui2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import kotlin.math.roundToInt

// Layout modifier body: kind 0 scales the child's height by a fraction,
// other kinds give the child a minimum height in Dp.
class LayoutMeasurePolicy(
    private val sizeProvider: () -> Any,
    private val kind: Int,
) {
    fun MeasureScope.measureChild(measurable: Measurable, constraints: Constraints): MeasureResult =
        when (kind) {
            0 -> {
                val placeable = measurable.measure(constraints)
                // The reported height is the fraction times the measured height, so 0.5 × 200 px
                // rounds to 100. The child is still placed at its full measured height.
                layout(
                    placeable.width,
                    ((sizeProvider() as Number).toFloat() * placeable.height).roundToInt(),
                    emptyMap(),
                ) { placeable.placeRelative(0, 0) }
            }

            else -> {
                val sizeDp = sizeProvider() as Dp
                // An unspecified (NaN) Dp gives 0. The value is clamped into the incoming height
                // range before it becomes the child's minimum height.
                val minHeight = constraints.constrainHeight(if (!sizeDp.value.isNaN()) sizeDp.roundToPx() else 0)
                val placeable = measurable.measure(
                    constraints.copy(minHeight = minHeight)
                )
                layout(placeable.width, placeable.height, emptyMap()) {
                    placeable.placeRelative(0, 0)
                }
            }
        }
}
