/*
 * Shows another drawable with inset padding, given either as fractions of its size or as whole
 * pixels. The constructor picks the mode once and builds an InsetDrawable that the drawing paths
 * go through, and draw copies this icon's bounds into it before each paint. A 256-pixel preview is
 * cached lazily for the painter and bitmap getters, and encode writes the padding values plus the
 * wrapped content as Base64 XML.
 */
package app.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.util.Base64
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.core.graphics.drawable.toBitmap
import app.dalrelia.IconXmlBuilder
import app.graphics.WorkQueue

class CroppedIcon(
    val drawable: Drawable,
    val padding: Rect,
    val fractionalPadding: RectF
) : Icon() {

    private val lazyBitmap: Bitmap by lazy { previewBitmap() }

    val usesFractions: Boolean
    private val insetDrawable: InsetDrawable

    init {
        // A negative fraction marks a side as unset; any one side at 0 or above switches all four
        // sides to fractions, with unset sides clamped to 0, so (-1, 0.1, -1, -1) as left, top,
        // right, bottom gives insets of 0, 10%, 0, 0.
        val hasFraction = fractionalPadding.left >= 0f || fractionalPadding.right >= 0f ||
            fractionalPadding.top >= 0f || fractionalPadding.bottom >= 0f
        // The fractional InsetDrawable constructor needs API 26, so older versions fall back to
        // the pixel Rect.
        usesFractions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && hasFraction
        insetDrawable = if (usesFractions) {
            InsetDrawable(
                drawable,
                fractionalPadding.left.coerceAtLeast(0f),
                fractionalPadding.top.coerceAtLeast(0f),
                fractionalPadding.right.coerceAtLeast(0f),
                fractionalPadding.bottom.coerceAtLeast(0f)
            )
        } else {
            InsetDrawable(drawable, padding.left, padding.top, padding.right, padding.bottom)
        }
    }

    @Suppress("ComposableNaming")
    @Composable
    override fun painter(): Painter = BitmapPainter(iconBitmap().asImageBitmap())

    override fun iconBitmap(): Bitmap = lazyBitmap

    override fun previewBitmap(): Bitmap = insetDrawable.toBitmap(256, 256)
        ?: (drawable as? Icon)?.previewBitmap()
        ?: drawable.toBitmap(256, 256)
        ?: Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888)

    override fun displayBitmap(): Bitmap = iconBitmap()

    override fun draw(canvas: Canvas) {
        // insetDrawable is not told when this icon's bounds change, so they are copied in on every
        // draw.
        insetDrawable.bounds = bounds
        insetDrawable.draw(canvas)
    }

    override fun encode(): String {
        val xml = IconXmlBuilder(1)
        if (usesFractions) {
            val bottom = fractionalPadding.bottom
            // Fractions become percentages through Float formatting, so 0.1 is written as 10.0%.
            val percent = 100f
            xml.setInset(
                "${bottom * percent}%",
                "${fractionalPadding.left * percent}%",
                "${fractionalPadding.right * percent}%",
                "${fractionalPadding.top * percent}%"
            )
        } else {
            // The Rect values are written as they are, each followed by dp.
            xml.setInset(
                "${padding.bottom}dp",
                "${padding.left}dp",
                "${padding.right}dp",
                "${padding.top}dp"
            )
        }
        // Only vector and bitmap content is written; any other drawable type leaves just the inset
        // in the output.
        when (drawable) {
            is VectorIcon -> {
                xml.startVector()
                val vec = drawable.buildImageVector()
                WorkQueue(14, vec).writeViewport(xml)
                WorkQueue.writeVectorGroup(xml, vec.root)
                xml.endVector()
            }
            is BitmapIcon2 -> {
                xml.addAttribute("drawable", drawable.encode(), xml.androidNamespace)
            }
        }
        return Base64.encodeToString(xml.finish(), Base64.NO_WRAP)
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = insetDrawable.opacity

    override fun setAlpha(alpha: Int) { insetDrawable.alpha = alpha }

    override fun setColorFilter(colorFilter: ColorFilter?) { insetDrawable.setColorFilter(colorFilter) }
}
