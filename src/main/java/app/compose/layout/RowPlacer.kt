/*
 * Places the children from `startIndex` up to, but not including, `endIndex`. Each child goes at
 * `sizes[i - startIndex]` on one axis, and on the other at a base offset plus an alignment offset.
 * The base offset is `offsets[offsetIndex]`, or 0 when there are no offsets.
 */
package app.compose.layout

import app.compose.measure.MeasuredChild
import app.compose.measure.Placement
import app.compose.unit.LayoutDir

class RowPlacer(
    val offsets: IntArray?,
    val offsetIndex: Int,
    val startIndex: Int,
    val endIndex: Int,
    val children: Array<MeasuredChild?>,
    val measurer: RowMeasurer,
    val maxWidth: Int,
    val spacing: LayoutDir,
    val sizes: IntArray,
) : Function1<Placement, Unit> {
    override fun invoke(scope: Placement) {
        val baseX = if (offsets != null) offsets[offsetIndex] else 0
        for (i in startIndex until endIndex) {
            // Every slot in the range must hold a child, or `!!` throws.
            val child = children[i]!!
            val alignModifier: RowMeasurer = measurer
            // A child's own alignment wins over the measurer's default.
            val data = child.parentData()
            val horizontalAlignment =
                (data as? RowChildData)
                    ?.takeIf { it.alignment != null }
                    ?.alignment
                    ?: alignModifier.defaultAlignment
            // Aligns within the space left after the child, maxWidth minus `child.height()`. For
            // example, 100 minus 40 leaves 60 to align in.
            val mappedValue = horizontalAlignment.align(maxWidth - child.height(), spacing)

            val yOffset = baseX + mappedValue
            val placementIndex = i - startIndex
            val size = sizes[placementIndex]
            Placement.place(scope, child, size, yOffset)
        }
    }
}
