package app.ui2

import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPath

/**
 * Collects the editor items of [imageVector] once. A path counts as filled when it has a
 * fill and no stroke width; paths without a positive stroke width get [defaultStrokeWidth].
 */
suspend fun collectItemsCoroutine(
    state: UiState,
    imageVector: ImageVector,
    defaultStrokeWidth: Float,
) {
    // Loading runs only once; later calls keep the items already collected, even for a different
    // vector.
    if (state.loaded.value) return
    val collected =
        imageVector.root.mapNotNull { node ->
            if (node is VectorPath && node.pathData != EmptyPath) {
                val strokeWidth = node.strokeLineWidth
                PathEntry(
                    node,
                    strokeWidth == 0f && node.fill != null,
                    strokeWidth.takeIf { it > 0f } ?: defaultStrokeWidth,
                )
            } else {
                null
            }
        }
    state.items.value = collected
    // Items are set before the loaded flag, so observers that see loaded also see the collected
    // items.
    state.loaded.value = true
}
