package app.geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.unit.IntSize

// The view geometry of the image editor's pinch zoom: the zoomed content is scaled about the
// view's centre and moved by an offset, which may not uncover the view's edges.

/** The centre of a view of [size]. */
fun centerOf(size: IntSize): Offset = Offset(size.width / 2f, size.height / 2f)

/** [offset] held where content zoomed by [scale] still covers a view of [size]. */
fun clampOffset(scale: Float, offset: Offset, size: IntSize): Offset {
    val maxX = (scale - 1f) * size.width / 2f
    val maxY = (scale - 1f) * size.height / 2f
    return Offset(offset.x.coerceIn(-maxX, maxX), offset.y.coerceIn(-maxY, maxY))
}

/** Whether [offset] is a real position (a centroid of no pointers is unspecified). */
fun isValidOffset(offset: Offset): Boolean = offset.isSpecified && offset.x.isFinite() && offset.y.isFinite()
