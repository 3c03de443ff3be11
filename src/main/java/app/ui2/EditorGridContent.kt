package app.ui2

import android.graphics.Bitmap
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items

class EditorGridContent(
    val foregroundBitmap: Bitmap?,
    val items: List<Any?>,
    val overlayBitmap: Bitmap?,
    val selectable: Boolean,
    val scale: Float,
    val title: String?,
    val onSelect: (Any?) -> Unit,
    val onLongPress: (Any?) -> Unit,
    val gridState: (Any?, Any?) -> Unit,
    val itemDecoration: SelectionState,
    val onReorder: (Any?) -> Unit,
    val onDelete: (Any?) -> Unit,
) : (LazyGridScope) -> Unit {
    /**
     * The editor tile appears only when there is a foreground bitmap. The header and list always
     * follow it, and all of them receive the title as their mode.
     */
    override fun invoke(scope: LazyGridScope) {
        val bitmapMode = title
        if (foregroundBitmap != null) {
            // Fixed string keys keep the editor and header tiles' identity stable across
            // recompositions.
            scope.item(key = "editor", span = GridItemSpecs(6))
            {
                ImageItemContent(
                    foregroundBitmap, overlayBitmap, selectable,
                    scale, bitmapMode, onSelect, onLongPress, gridState
                )
            }
        }
        scope.item(key = "gallery_header", span = GridItemSpecs(7)) { GalleryHeader() }
        scope.items(items, key = GridItemSpecs(8)) { item ->
            ListItemContent(item, itemDecoration, bitmapMode, onReorder, onDelete)
        }
    }
}
