package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter

/**
 * Builds the [LazyListScope] content for the visual editor.
 *
 * Emits an [EditorHeader] as the first `item` and one [EditorItems] row per editor item
 * as the remaining `items`.
 */
class EditorListBuilder(
    private val editorState: UiState,
    private val imageVector: ImageVector,
    private val onItemChanged: (Int, PathEntry) -> Unit,
    private val painter: VectorPainter,
    private val iconSizePx: Float,
    private val minIconSizePx: Float,
    private val maxIconSizePx: Float,
) : (LazyListScope) -> Unit {
    /**
     * The header is keyed explicitly so it keeps its slot and state when the item list changes;
     * the item rows get no key, so they are tracked by position.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item(key = "editorHeader") {
            EditorHeader(
                editorState,
                imageVector,
                onItemChanged,
                painter,
                iconSizePx,
                minIconSizePx,
                maxIconSizePx,
            )
        }
        // The item list is read once per invocation, so a later change to the items only shows
        // after the builder runs again.
        val items = editorState.getItems()
        scope.items(items) { item ->
            EditorItems(
                item,
                imageVector,
                editorState,
                iconSizePx,
                minIconSizePx,
            )
        }
    }
}
