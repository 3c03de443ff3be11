/*
 * Wraps a BitmapDrawable as an Icon, forwarding drawing, bounds, alpha, color filter, opacity and
 * intrinsic size to it. scale is applied only when producing the Compose painter and iconBitmap();
 * previewBitmap, displayBitmap, draw and encode all use the unscaled bitmap, so the encoded PNG
 * carries no scale.
 */
package app.drawable

import app.imaging.BitmapAlphaUtils
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import androidx.compose.runtime.remember

class BitmapIcon2(
    private val drawable: BitmapDrawable,
    private val filterEnabled: Boolean,
    val scale: Float
) : Icon() {

    constructor(resources: Resources, bitmap: Bitmap, filterEnabled: Boolean = false, scale: Float = 1f) :
        this(BitmapDrawable(resources, bitmap), filterEnabled, scale)

    /**
     * The cast picks the Resources overload of BitmapDrawable, passing no resources.
     */
    constructor(bitmap: Bitmap, filterEnabled: Boolean = false, scale: Float = 1f) :
        this(BitmapDrawable(null as Resources?, bitmap), filterEnabled, scale)

    /** The unscaled bitmap this icon wraps. */
    val bitmap: Bitmap
        get() = drawable.bitmap

    @Suppress("ComposableNaming")
    @Composable
    override fun painter(): Painter {
        val bitmap = drawable.bitmap
        val painterBitmap = if (scale != 1f) {
            // remember keyed on bitmap and scale reuses the scaled copy across recompositions
            // until either of them changes.
            remember(bitmap, scale) { BitmapAlphaUtils.scaleBitmap(bitmap, scale) }
        } else {
            bitmap
        }
        return BitmapPainter(painterBitmap.asImageBitmap())
    }

    override fun isFilterEnabled(): Boolean = filterEnabled

    /**
     * Unlike painter(), this rescales on every call whenever scale is not 1.
     */
    override fun iconBitmap(): Bitmap =
        if (scale == 1f) drawable.bitmap else BitmapAlphaUtils.scaleBitmap(drawable.bitmap, scale)

    override fun previewBitmap(): Bitmap = drawable.bitmap

    override fun displayBitmap(): Bitmap = drawable.bitmap

    override fun draw(canvas: Canvas) {
        drawable.draw(canvas)
    }

    /**
     * PNG keeps the pixels lossless, and Base64 NO_WRAP yields a single-line string.
     */
    override fun encode(): String {
        val bytes = BitmapAlphaUtils.encode(drawable.bitmap, Bitmap.CompressFormat.PNG)
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    override fun getIntrinsicWidth(): Int = drawable.intrinsicWidth

    override fun getIntrinsicHeight(): Int = drawable.intrinsicHeight

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = drawable.opacity

    override fun setAlpha(alpha: Int) { drawable.alpha = alpha }

    override fun setColorFilter(colorFilter: ColorFilter?) { drawable.setColorFilter(colorFilter) }

    /**
     * Bounds are handed straight to the wrapped drawable, which is what draw() paints with.
     */
    override fun setBounds(bounds: Rect) { drawable.bounds = bounds }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) { drawable.setBounds(left, top, right, bottom) }
}
