/*
 * Turns one SVG path-data string into an unfilled, black-stroked PathEntry and appends it to the
 * UiState's items. The string is parsed with PathParser and wrapped as the only path of an
 * ImageVector sized like svgSource with the given viewport, and the built VectorPath is read back
 * from that vector.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.graphics.vector.VectorPath

class VectorPathBuilder(
    private val svgSource: ImageVector,
    private val width: Float,
    private val height: Float,
    private val strokeWidth: Float,
    private val vectorState: UiState
) : (String) -> Unit {
    override fun invoke(it: String) {
        if (it.trim().toString() == "") return

        var pathBuilder = PathParser()
        pathBuilder.parsePathString(it)
        val builder = ImageVector.Builder(
            defaultWidth = svgSource.defaultWidth,
            defaultHeight = svgSource.defaultHeight,
            viewportWidth = width,
            viewportHeight = height)

        builder.addPath(
            pathData = pathBuilder.toNodes(),
            stroke = SolidColor(Color.Black),
            strokeLineWidth = strokeWidth)

        // The builder holds only this path, so the root group's last child is the one just added.
        var path = builder.build().root.last() as VectorPath
        this.vectorState.items.value = this.vectorState.getItems() + PathEntry(path = path, filled = false, baseStroke = strokeWidth)
    }
}
