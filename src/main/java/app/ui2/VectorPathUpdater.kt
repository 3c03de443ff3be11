/*
 * Rebuilds one entry of a vector's path list from edited path text. It parses the string, wraps
 * the nodes in a fresh vector sized like vectorSpec with the given viewport, and keeps the source
 * path's fill and stroke and the entry's stroke width. The result is written back into state at
 * index.
 */
package app.ui2

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.graphics.vector.VectorPath

internal class VectorPathUpdater(
    private val vectorSpec: ImageVector,
    private val viewportWidth: Float,
    private val viewportHeight: Float,
    private val sourceEntry: VectorEntry,
    private val vectorState: VectorStateHolder,
    private val index: Int,
) : (String) -> Unit {

    override fun invoke(newPathString: String) {
        val nodes = PathParser().apply { parsePathString(newPathString) }.toNodes()
        val builder = ImageVector.Builder(
            defaultWidth = vectorSpec.defaultWidth,
            defaultHeight = vectorSpec.defaultHeight,
            viewportWidth = viewportWidth,
            viewportHeight = viewportHeight,
        )
        val sourcePath = sourceEntry.vectorData
        builder.addPath(
            pathData = nodes,
            fill = sourcePath.fill,
            stroke = sourcePath.stroke,
            strokeLineWidth = sourceEntry.strokeLineWidth,
        )
        // The builder holds only this one path, so the root's last child is that path.
        val path = builder.build().root.last() as VectorPath
        // The list is copied and a new list is assigned, so the state sees a changed value; an
        // index outside the list throws.
        val entries = vectorState.currentEntries().toMutableList()
        entries[index] = sourceEntry.copy(vectorData = path)
        vectorState.entriesState.value = entries
    }
}
