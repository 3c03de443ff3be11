/*
 * Holds an adaptive icon as PNG bytes for foreground, background and an optional monochrome layer,
 * and turns them into bitmaps or an encoded string. renderBitmap decodes the PNGs on every call
 * and draws them through AdaptiveIconDrawable on API 26 and up, or as a circle-clipped stack of
 * layers on older versions. Two lazily built renders, 256 and 500 pixels, are cached per instance
 * and shared by the painter, draw and the bitmap getters, while largeBitmap renders afresh each
 * time. encode serializes the same bytes plus any Material You settings, and withForeground yields
 * a new instance instead of changing this one.
 */
package app.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.Base64
import android.view.Gravity
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import app.codec.IconHelper
import app.pack.IconPackWriter
import app.util.AppHelpers
import app.dalrelia.XmlBuilder

class BitmapIcon(
    val foregroundPng: ByteArray,
    private val backgroundPng: ByteArray,
    val monochromePng: ByteArray?,
    val materialYou: MaterialYouPackEditState?,
    private val originalForeground: ByteArray?,
    private val originalBackground: ByteArray?
) : Icon() {

    /**
     * Used both by draw() and by the pre-O path of renderBitmap, so alpha or a color filter set
     * before a lazy bitmap is first built also ends up in that bitmap.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val lazyBitmap: Bitmap by lazy { renderBitmap(size = 256) }
    private val lazyIconBitmap: Bitmap by lazy { renderBitmap(size = 500) }

    @Suppress("ComposableNaming")
    @Composable
    override fun painter(): Painter = BitmapPainter(lazyIconBitmap.asImageBitmap())

    override fun iconBitmap(): Bitmap = lazyIconBitmap

    override fun previewBitmap(): Bitmap = lazyBitmap

    override fun displayBitmap(): Bitmap = lazyIconBitmap

    /**
     * Scales the cached 500-pixel bitmap into the current bounds; 100x100 bounds draw it at one
     * fifth of its size.
     */
    override fun draw(canvas: Canvas) {
        canvas.drawBitmap(lazyIconBitmap, null, bounds, paint)
    }

    override fun encode(): String {
        val writer = IconPackWriter(0)
        writer.startDocument()
        XmlBuilder.startTag(writer, "zalmeren-adaptive-icon")
        writer.attribute("version", "2", null)
        writer.writeBytes("foreground", foregroundPng)
        writer.writeBytes("background", backgroundPng)
        if (monochromePng != null) writer.writeBytes("monochrome", monochromePng)
        // The material-you element and the original layer bytes are written only when materialYou
        // is set; original bytes held without it are left out of the output.
        materialYou?.let { state ->
            XmlBuilder.startTag(writer, "material-you")
            writer.attribute("scheme", state.selectedScheme.toString(), null)
            writer.attribute("foreground", AppHelpers.encode(state.customForeground), null)
            writer.attribute("background", AppHelpers.encode(state.customBackground), null)
            writer.attribute("stroke-scale", state.strokeScale.toString(), null)
            originalForeground?.let { writer.writeBytes("original-foreground", it) }
            originalBackground?.let { writer.writeBytes("original-background", it) }
            XmlBuilder.endTag(writer, "material-you")
        }
        XmlBuilder.endTag(writer, "zalmeren-adaptive-icon")
        // NO_WRAP keeps the Base64 result on a single line with no newline characters.
        return Base64.encodeToString(writer.finish(), Base64.NO_WRAP)
    }

    override fun largeBitmap(): Bitmap = renderBitmap(256)

    override fun getIntrinsicWidth(): Int = 500

    override fun getIntrinsicHeight(): Int = 500

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    fun renderBitmap(size: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // AdaptiveIconDrawable exists only from API 26, so older versions take the manual path
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val bgDrawable = BitmapDrawable(null, IconHelper.decodeBitmap(backgroundPng)).apply {
                // FILL stretches each decoded PNG over the whole layer bounds regardless of its
                // own pixel size.
                gravity = Gravity.FILL
                setFilterBitmap(true)
            }
            val fgDrawable = BitmapDrawable(null, IconHelper.decodeBitmap(foregroundPng)).apply {
                gravity = Gravity.FILL
                setFilterBitmap(true)
            }
            val adaptive = AdaptiveIconDrawable(bgDrawable, fgDrawable)
            adaptive.setBounds(0, 0, size, size)
            adaptive.draw(canvas)
            return bitmap
        }

        val path = Path().apply { addOval(0f, 0f, size.toFloat(), size.toFloat(), Path.Direction.CW) }
        canvas.clipPath(path)
        // inset is a quarter of size, so both layers are drawn 1.5 times larger and centred: for
        // size 256, dest spans -64 to 320 and the circle clip keeps the middle 256 pixels.
        val inset = (size * 0.5f / 2f)
        val dest = RectF(-inset, -inset, size + inset, size + inset)
        canvas.drawBitmap(IconHelper.decodeBitmap(backgroundPng), null, dest, paint)
        canvas.drawBitmap(IconHelper.decodeBitmap(foregroundPng), null, dest, paint)
        return bitmap
    }

    override fun setAlpha(alpha: Int) { paint.alpha = alpha }

    override fun setColorFilter(colorFilter: ColorFilter?) { paint.setColorFilter(colorFilter) }

    /**
     * Passing a null monochrome keeps the existing monochrome bytes instead of clearing them;
     * background, Material You state and original layers carry over unchanged.
     */
    fun withForeground(foreground: Bitmap, monochrome: Bitmap?): BitmapIcon {
        val foregroundBytes = IconHelper.toPngBytes(foreground)
        val monochromeBytes = monochrome?.let { IconHelper.toPngBytes(it) } ?: monochromePng
        return BitmapIcon(
            foregroundPng = foregroundBytes,
            backgroundPng = backgroundPng,
            monochromePng = monochromeBytes,
            materialYou = materialYou,
            originalForeground = originalForeground,
            originalBackground = originalBackground
        )
    }
}
