/*
 * Fills a lazy grid in a fixed order when invoked with its scope. First comes an optional "editor"
 * item, added only when `foregroundBitmap` is non-null. Then a "gallery_header" item, then one
 * item per entry of `items`. The editor item hands the bitmaps, flags, scale, title and callbacks
 * to ImageItemContent. Each list item gets the whole list, its index, the decoration and the
 * reorder and delete callbacks through ListItemContent.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

class EditorGridContent(
    val foregroundBitmap: Bitmap?,
    val items: List<Any?>,
    val overlayBitmap: Bitmap?,
    val selectable: Boolean,
    val scale: Float,
    val title: String?,
    val onSelect: (Any?) -> Unit,
    val onLongPress: (Any?) -> Unit,
    val gridState: (@Composable () -> Unit)?,
    val itemDecoration: GallerySelection,
    val onReorder: (Any?) -> Unit,
    val onDelete: (Any?) -> Unit,
) : (LazyGridScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyGridScope) {
        // The title serves as the bitmap mode and stays null-capable for the editor item.
        val bitmapMode = title
        if (foregroundBitmap != null) {
            scope.item(key = "editor", span = GridItemSpecs(6) as LazyGridItemSpanScope.() -> GridItemSpan)
            {
                ImageItemContent(
                    foregroundBitmap, overlayBitmap, selectable,
                    scale, bitmapMode, onSelect, onLongPress, gridState
                )(this, currentComposer, 0)
            }
        }
        scope.item(key = "gallery_header", span = GridItemSpecs(7) as LazyGridItemSpanScope.() -> GridItemSpan) { GalleryHeader() }
        // Keys come from GridItemSpecs(8) applied to each entry, and the !! throws if that yields
        // null. Lazy grids also need the keys to be distinct.
        scope.items(items.size, key = { GridItemSpecs(8)(items[it])!! }) { index ->
            ListItemContent(items, itemDecoration, bitmapMode ?: "", onReorder, onDelete)(this, index)
        }
    }
}
