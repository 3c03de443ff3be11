/*
 * Checks the vector tree transforms on a small square built with Compose's ImageVector builder.
 * translateGroup and scaleGroup rewrite the path nodes in place, and groupBounds measures the
 * result. The square mixes absolute, relative and horizontal nodes so each kind's rule is
 * exercised: translation shifts only absolute coordinates, while scaling multiplies relative
 * deltas as well.
 */
package app.vector

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.drawable.VectorGroup
import app.drawable.VectorPath
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A path transform moves the nodes of a vector tree: absolute ones move, relative ones keep their deltas. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VectorTransformsTest {

    /**
     * A 24×24 viewport holding one path; wrapping the built vector's root in VectorGroup gives the
     * tree the transforms act on.
     */
    private fun square(): VectorGroup {
        val vector = ImageVector.Builder(defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f)
            .path(fill = SolidColor(androidx.compose.ui.graphics.Color.Black)) {
                moveTo(2f, 2f)
                lineTo(10f, 2f)
                // From (10, 2) the relative line goes to (10, 10), and horizontalLineTo(2f) then
                // goes to (2, 10), closing an 8×8 square.
                lineToRelative(0f, 8f)
                horizontalLineTo(2f)
                close()
            }
            .build()
        return VectorGroup(vector.root)
    }

    @Test
    fun translateAndScaleMoveTheNodes() {
        val group = square()
        group.translateGroup(3f, 4f)
        val path = group.nodes.single() as VectorPath
        assertEquals(PathNode.MoveTo(5f, 6f), path.nodes[0])
        assertEquals(PathNode.LineTo(13f, 6f), path.nodes[1])
        // Relative nodes are not moved.
        assertEquals(PathNode.RelativeLineTo(0f, 8f), path.nodes[2])
        // HorizontalTo carries only x, so the translation adds 3 to it and the 4 has nowhere to
        // go.
        assertEquals(PathNode.HorizontalTo(5f), path.nodes[3])
        assertEquals(PathNode.Close, path.nodes[4])

        group.scaleGroup(2f, 2f)
        // Scaling by 2 after the move: (5, 6) becomes (10, 12), and the relative (0, 8) becomes
        // (0, 16), so deltas are scaled though never translated.
        assertEquals(PathNode.MoveTo(10f, 12f), path.nodes[0])
        assertEquals(PathNode.RelativeLineTo(0f, 16f), path.nodes[2])

        // Bounds: x 10..26, y 12..28.
        val bounds = groupBounds(group)
        // Points traced: (10, 12), then (26, 12), then plus (0, 16) to (26, 28), then HorizontalTo
        // 10 to (10, 28).
        assertEquals(10f, bounds.left, 0.01f)
        assertEquals(12f, bounds.top, 0.01f)
        assertEquals(26f, bounds.right, 0.01f)
        assertEquals(28f, bounds.bottom, 0.01f)
    }

    @Test
    fun scaleAroundKeepsTheCentre() {
        val group = square()
        // Scale by 2 around (6, 6): the point (2, 2) goes to (-2, -2) and (10, 2) to (14, -2).
        group.scaleAround(2f, 2f, 6f, 6f)
        group.scaleGroup(2f, 2f)
        // path.nodes is read after both calls, so the assertions see their combined effect.
        val path = group.nodes.single() as VectorPath
        val move = path.nodes[0] as PathNode.MoveTo
        assertEquals(-2f, move.x, 0.001f)
        assertEquals(-2f, move.y, 0.001f)
        val line = path.nodes[1] as PathNode.LineTo
        assertEquals(14f, line.x, 0.001f)
        assertEquals(-2f, line.y, 0.001f)
    }
}
