package app.imaging

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * Bitmap helpers for the editable icons: PNG encoding and decoding and zooming about the centre.
 */
object BitmapAlphaUtils {

    /** The bitmap compressed in the given format at full quality. */
    @JvmStatic
    fun encode(bitmap: Bitmap, format: Bitmap.CompressFormat): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(format, 100, out)
        return out.toByteArray()
    }

    /** Decodes a base64 (NO_WRAP) image, as written by BitmapIcon2.encode. */
    @JvmStatic
    fun decodeBitmap(base64: String): Bitmap {
        val bytes = Base64.decode(base64, Base64.NO_WRAP)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * A bitmap of the same size with the content scaled by scale about the centre; a scale above 1
     * zooms in and cuts off the edges (1.5 shows the visible part of an adaptive icon layer).
     */
    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap, scale: Float): Bitmap {
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.scale(scale, scale, bitmap.width / 2f, bitmap.height / 2f)
        canvas.drawBitmap(bitmap, 0f, 0f, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
        result.density = bitmap.density
        return result
    }
}
