/*
 * Overlays a scrollbar thumb on a lazy grid, recomputed from the grid's layout info on every draw
 * and measured in items, not pixels.
 */
package app.scroll

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Draws a thin thumb along the grid's right edge: its place and length follow the visible items among all. */
fun Modifier.gridScrollbar(state: LazyGridState): Modifier = drawWithContent {
    drawContent()
    val info = state.layoutInfo
    val total = info.totalItemsCount
    val visible = info.visibleItemsInfo.size
    if (total == 0 || visible >= total) return@drawWithContent
    // The thumb's length is the visible share of the height: 10 of 40 items visible on a 100 px
    // grid gives 25 px.
    val length = size.height * visible / total
    // With index 15 and 30 items beyond the visible ones, the top sits at 75 × 15 / 30 = 37.5 px.
    val top = (size.height - length) * state.firstVisibleItemIndex / (total - visible).coerceAtLeast(1)
    val width = 4.dp.toPx()
    drawRect(Color.Gray.copy(alpha = 0.5f), Offset(size.width - width, top.coerceAtMost(size.height - length)), Size(width, length))
}
