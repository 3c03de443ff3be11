/*
 * Walks a tree of VectorGroup and VectorPath nodes onto an Android canvas. Each group saves the
 * canvas, applies its transform and clip, draws its children in order, and restores the canvas.
 * Each path is built from its nodes, filled and then stroked through a Compose canvas that wraps
 * the Android one. Every save is matched by a restore, so no transform or clip leaks to siblings
 * or back to the caller.
 */
package app.drawable

import android.graphics.Matrix
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.vector.toPath

/**
 * Draws a VectorIcon's tree onto an Android canvas in viewport units. [render] first applies the
 * matrix on top of [matrixStack]; [drawGroup] draws with the canvas matrix as it is.
 */
class VectorRenderer(val icon: VectorIcon) {
    /**
     * Only the last matrix, when there is one, is concatenated by render, for the whole tree.
     */
    val matrixStack = ArrayDeque<Matrix>()
    val matrix = Matrix()

    fun render(canvas: android.graphics.Canvas, root: VectorGroup) {
        // The save count is kept so that restoreToCount undoes the concatenation even if something
        // nested leaves extra saves.
        val count = canvas.save()
        matrixStack.lastOrNull()?.let { canvas.concat(it) }
        drawGroup(canvas, root)
        canvas.restoreToCount(count)
    }

    companion object {
        /** A group's transform is the one VectorDrawable uses: about the pivot, then translated. */
        @JvmStatic
        fun drawGroup(canvas: android.graphics.Canvas, group: VectorGroup) {
            val count = canvas.save()
            // Canvas calls apply to points in reverse order: the point moves by minus the pivot,
            // is scaled, rotated, then moved by the pivot plus the translation. For example, with
            // pivot (12,12) and rotation 90, the point (24,12) becomes (12,0), then (0,12), then
            // (12,24).
            canvas.translate(group.translateX + group.pivotX, group.translateY + group.pivotY)
            canvas.rotate(group.rotation)
            canvas.scale(group.scaleX, group.scaleY)
            canvas.translate(-group.pivotX, -group.pivotY)
            // children holds the group's clip path data. The clip uses the group's transformed
            // coordinates and limits every nested node; an empty list means no clip.
            if (group.children.isNotEmpty()) {
                canvas.clipPath(group.children.toPath().asAndroidPath())
            }
            // Nodes are drawn in list order, so later nodes cover earlier ones; nodes of any other
            // type are skipped.
            for (node in group.nodes) {
                if (node is VectorGroup) drawGroup(canvas, node)
                if (node is VectorPath) drawPath(canvas, node)
            }
            // Undoes this group's transform and clip before its next sibling is drawn.
            canvas.restoreToCount(count)
        }

        /** Fills, then strokes, the path with its brushes; trimming is not applied. */
        @JvmStatic
        fun drawPath(canvas: android.graphics.Canvas, path: VectorPath) {
            // The path is rebuilt from its nodes on every draw.
            val shape = path.nodes.toPath()
            shape.fillType = path.fillType
            // Wraps the Android canvas so that the Compose Paint and Brush below can draw on it.
            val target = androidx.compose.ui.graphics.Canvas(canvas)
            val bounds = shape.getBounds()
            // The size runs from the origin to the far corner of the shape, so a gradient brush
            // covers 0 to right by 0 to bottom; for example, a shape from (4,4) to (20,20) gives
            // 20 x 20.
            val size = Size(bounds.right, bounds.bottom)
            // The fill is drawn before the stroke, so the stroke lies on top of it.
            path.fillBrush?.let { brush ->
                val paint = Paint()
                brush.applyTo(size, paint, path.fillAlpha)
                target.drawPath(shape, paint)
            }
            val stroke = path.strokeBrush
            // A zero or negative width skips the stroke even when a stroke brush is set.
            if (stroke != null && path.strokeWidth > 0f) {
                val paint = Paint()
                paint.style = PaintingStyle.Stroke
                paint.strokeWidth = path.strokeWidth
                paint.strokeCap = path.strokeCap
                paint.strokeJoin = path.strokeJoin
                paint.strokeMiterLimit = path.strokeMiterLimit
                // The brush is applied after the stroke settings, together with the path's own
                // stroke alpha.
                stroke.applyTo(size, paint, path.strokeAlpha)
                target.drawPath(shape, paint)
            }
        }
    }
}
