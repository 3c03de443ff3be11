/*
 * Holds a vector icon as an editable group tree plus the ImageVector header values, and rebuilds
 * an ImageVector from them whenever one is needed. buildImageVector walks the tree into an
 * ImageVector.Builder; painter(), copy() and encode() all go through it, so they see the current
 * tree and viewport. previewBitmap rescales and centres a copy at 256 pixels, while draw() and
 * largeBitmap() hand this icon to IconHelper, with a target size when bounds allow.
 */
package app.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.util.Base64
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.codec.IconHelper
import app.graphics.WorkQueue
import app.vector.scaleGroup
import app.vector.groupBounds
import app.vector.translateGroup
import app.dalrelia.VectorElement

class VectorIcon(spec: ImageVector, private val autoMirrored: Boolean) : Icon() {

    val root: VectorGroup
    /**
     * Mutable so previewBitmap can reset a copy's viewport to 256 after scaling its tree.
     */
    var viewportHeight: Float
    var viewportWidth: Float
    private var defaultHeight: Dp
    private var defaultWidth: Dp
    private var tintColor: Color
    private val tintBlendMode: BlendMode
    private val name: String
    private val viewportClipped: Boolean

    init {
        root = VectorGroup(spec.root)
        name = spec.name
        defaultWidth = spec.defaultWidth
        defaultHeight = spec.defaultHeight
        viewportWidth = spec.viewportWidth
        viewportHeight = spec.viewportHeight
        tintColor = spec.tintColor
        tintBlendMode = spec.tintBlendMode
        viewportClipped = spec.autoMirror
    }

    @Suppress("ComposableNaming")
    @Composable
    override fun painter(): Painter = rememberVectorPainter(buildImageVector())

    override fun previewBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Works on a copy() so the viewport and size changes below leave this icon's fields alone.
        val scaled = copy()
        // The scale maps the old viewport onto 256 pixels: a 24x24 viewport gives about 10.667 on
        // each axis.
        val scaleX = 256f / scaled.viewportWidth
        val scaleY = 256f / scaled.viewportHeight
        scaled.viewportWidth = 256f
        scaled.viewportHeight = 256f
        scaled.defaultWidth = 256.dp
        scaled.defaultHeight = 256.dp
        scaled.root.scaleGroup(scaleX, scaleY)
        val bounds = groupBounds(scaled.root)
        // Centres the scaled content: if its bounds span 20 to 220 horizontally, centerX is (256 -
        // 200) / 2 - 20 = 8, moving it to 28..228.
        val centerX = (scaled.viewportWidth - (bounds.right - bounds.left)) / 2f - bounds.left
        val centerY = (scaled.viewportHeight - (bounds.bottom - bounds.top)) / 2f - bounds.top
        scaled.root.translateGroup(centerX, centerY)
        IconHelper.drawIconToCanvas(scaled, canvas)
        return bitmap
    }

    override fun largeBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        IconHelper.drawIcon(this, canvas, false, 256, 256)
        return bitmap
    }

    override fun draw(canvas: Canvas) {
        // Empty bounds fall back to drawing the icon at its own size without any translate or
        // clip.
        val bounds = getBounds()
        if (bounds.width() > 0 && bounds.height() > 0) {
            // save/restoreToCount undoes the translate and clip so later drawing on the canvas is
            // unaffected.
            val count = canvas.save()
            canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
            canvas.clipRect(0, 0, bounds.width(), bounds.height())
            IconHelper.drawIcon(this, canvas, !autoMirrored, bounds.width(), bounds.height())
            canvas.restoreToCount(count)
        } else {
            IconHelper.drawIconToCanvas(this, canvas)
        }
    }

    override fun encode(): String {
        // The viewport is written before the root group, then the whole document is Base64-encoded
        // on a single line.
        val spec = buildImageVector()
        val xmlWriter = VectorElement()
        xmlWriter.startDocument()
        WorkQueue(14, spec).writeViewport(xmlWriter)
        WorkQueue.writeVectorGroup(xmlWriter, spec.root)
        return Base64.encodeToString(xmlWriter.finish(), Base64.NO_WRAP)
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Round-trips through buildImageVector, so the copy gets its own VectorIcon fields taken from
     * the current state.
     */
    fun copy(): VectorIcon = VectorIcon(buildImageVector(), autoMirrored)

    fun buildImageVector(): ImageVector {
        val builder = ImageVector.Builder(
            name = name,
            defaultWidth = defaultWidth,
            defaultHeight = defaultHeight,
            viewportWidth = viewportWidth,
            viewportHeight = viewportHeight,
            tintColor = tintColor,
            tintBlendMode = tintBlendMode,
            autoMirror = viewportClipped,
        )
        // The root's children go straight into the builder's own root group; nodes that are
        // neither group nor path are skipped.
        for (child in root.nodes) {
            if (child is VectorGroup) writeGroup(builder, child)
            if (child is VectorPath) writePath(builder, child)
        }
        return builder.build()
    }

    override fun setAlpha(alpha: Int) { }

    override fun setColorFilter(colorFilter: ColorFilter?) { }

    companion object {
        @JvmStatic
        fun writeGroup(builder: ImageVector.Builder, group: VectorGroup) {
            // Each addGroup is paired with the clearGroup after the children, so nested groups and
            // paths land inside this group; clip path data comes from group.children.
            builder.addGroup(
                name = group.name,
                rotate = group.rotation,
                pivotX = group.pivotX,
                pivotY = group.pivotY,
                scaleX = group.scaleX,
                scaleY = group.scaleY,
                translationX = group.translateX,
                translationY = group.translateY,
                clipPathData = group.children,
            )
            for (child in group.nodes) {
                if (child is VectorGroup) writeGroup(builder, child)
                if (child is VectorPath) writePath(builder, child)
            }
            builder.clearGroup()
        }

        @JvmStatic
        fun writePath(builder: ImageVector.Builder, path: VectorPath) {
            // Maps each VectorPath field onto the builder's path arguments one to one.
            builder.addPath(
                pathData = path.nodes,
                pathFillType = path.fillType,
                name = path.name,
                fill = path.fillBrush,
                fillAlpha = path.fillAlpha,
                stroke = path.strokeBrush,
                strokeAlpha = path.strokeAlpha,
                strokeLineWidth = path.strokeWidth,
                strokeLineCap = path.strokeCap,
                strokeLineJoin = path.strokeJoin,
                strokeLineMiter = path.strokeMiterLimit,
                trimPathStart = path.trimPathStart,
                trimPathEnd = path.trimPathEnd,
                trimPathOffset = path.trimPathOffset,
            )
        }
    }
}
