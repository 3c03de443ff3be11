/*
 * Draws a lazy grid's content and then overlays a blueprint frame sized to the grid's estimated
 * full scroll height and current scroll position. The class is itself a `(ContentDrawScope) ->
 * Unit`, so it serves as a draw lambda that reads the grid state and `alphaState` on every draw.
 * The row span comes from `maxSpan`, or from the visible rows when `maxSpan` is not positive. The
 * row height, content height and offset are all derived from the visible items only.
 */
package app.ui2

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import drawing.drawBlueprintFrame

// Largest number of visible items sharing one row
private fun estimateSpan(items: List<LazyGridItemInfo>): Int = items
    .groupingBy { it.row }
    .eachCount()
    .values
    .max()

// Average height of the visible rows
private fun computeCellHeight(items: List<LazyGridItemInfo>, span: Int): Float {
    val rowCount = items.map { it.index / span }.toSet().size
    val maxEnd = items.maxOf { it.offset.y + it.size.height }
    val top = items.first().offset.y
    return (maxEnd - top).toFloat() / rowCount
}

class BlueprintGridDrawer(
    private val source: LazyGridState,
    private val maxSpan: Int,
    private val color: Color,
    private val strokeWidth: Float,
    private val alphaState: State<Float>,
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        // Content is drawn first, so the frame lands on top of it.
        drawScope.drawContent()

        val listValue = alphaState.value

        // A zero alpha skips all layout reads and drawing.
        if (listValue != 0f) {
            val layoutInfo = source.layoutInfo
            val items = layoutInfo.visibleItemsInfo

            if (items.isNotEmpty()) {
                val count = layoutInfo.totalItemsCount

                // The frame is drawn only when some items are off screen, that is, when the grid
                // can scroll.
                if (count > items.size) {
                    // For example, visible rows holding 3, 3 and 2 items give an estimated span of
                    // 3.
                    val span: Int = maxSpan
                        .takeIf { it > 0 }
                        ?: estimateSpan(items = items)

                    // Rows are counted by index / span, so with span 3, indices 6 to 14 give rows
                    // 2 to 4, which is three rows.
                    val cellHeight: Float = computeCellHeight(items, span)

                    if (cellHeight > 0f) {
                        // Estimated full content height and scroll position, in pixels
                        val contentHeight: Float = cellHeight * ((count + span - 1) / span)

                        // Whole rows above the first visible item times row height, plus its
                        // scroll offset. For example, index 7 with span 3 gives 2 * cellHeight +
                        // offset.
                        val drawnOffset: Float =
                            source.firstVisibleItemIndex / span * cellHeight + source.firstVisibleItemScrollOffset

                        drawScope.drawBlueprintFrame(
                            listValue,
                            color,
                            strokeWidth,
                            contentHeight,
                            drawnOffset,
                        )
                    }
                }
            }
        }
    }
}
