/*
 * Draws a list's content and then, while the progress state is nonzero, overlays a scrollbar whose
 * length and position are estimated from the visible items. Because item sizes vary, the average
 * visible size stands in for every item.
 */
package app.ui2

import lazylist.ListItemInfo
import lazylist.ListScrollState
import node.ContentDrawer
import runtime.StateHolder
import scrollbar.ScrollbarPainter

class IndicatorDrawer(
    private val indicator: ListScrollState,
    private val color: Long,
    private val strokeWidth: Float,
    private val progress: StateHolder,
) : (ContentDrawer) -> Unit {

    override fun invoke(scope: ContentDrawer) {
        scope.drawContent()
        if ((progress.getValue() as Number).toFloat() != 0.0f) {
            val layoutInfo = indicator.layoutInfo()

            val items = layoutInfo.visibleItems as List<*>
            if (!items.isEmpty()) {
                val size = items.size
                val totalCount = layoutInfo.totalItemCount
                // No bar is drawn when nothing is visible or when every item is already visible.
                if (totalCount > size) {
                    var sum = 0
                    for (item in items) {
                        sum += (item as ListItemInfo).size
                    }
                    // Example: visible sizes of 100, 120 and 80 average 100. With 50 items the
                    // content length is estimated at 5000, and a first visible index of 10 with
                    // offset 30 gives a scrolled distance of 1030.
                    val averageSize = sum.toFloat() / items.size
                    // A non-positive average would give a zero or negative content length, so the
                    // bar is skipped.
                    if (!(averageSize <= 0.0f)) {
                        val e = indicator.scrollPosition
                        // Scrolled distance estimated from the first visible index and its offset
                        val scrolled = e.index.intValue() * averageSize + e.offset.intValue()
                        ScrollbarPainter.drawScrollbar(
                            scope,
                            (progress.getValue() as Number).toFloat(),
                            color,
                            strokeWidth,
                            totalCount * averageSize,
                            scrolled,
                        )
                    }
                }
            }
        }
    }
}
