/*
 * Works on whole pixel arrays from getPixels, where the top byte of each ARGB int is alpha.
 * trimTransparent and hashBitmap read only alpha, so a colour change leaves both the crop and the
 * hash the same. scaleBitmap draws onto a fresh bitmap of the source's size. decodeBitmap reads
 * base64 without line breaks.
 */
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
        // Quality 100 matters only for lossy formats; PNG ignores it.
        bitmap.compress(format, 100, out)
        return out.toByteArray()
    }

    /** Decodes a base64 (NO_WRAP) image, as written by BitmapIcon2.encode. */
    @JvmStatic
    fun decodeBitmap(base64: String): Bitmap {
        val bytes = Base64.decode(base64, Base64.NO_WRAP)
        // BitmapFactory returns null for bytes it cannot decode.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * A bitmap of the same size with the content scaled by scale about the centre; a scale above 1
     * zooms in and cuts off the edges (1.5 shows the visible part of an adaptive icon layer).
     */
    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap, scale: Float): Bitmap {
        // A new ARGB_8888 bitmap starts fully transparent, so with a scale below 1 the uncovered
        // border stays clear.
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        // Scaling about the centre keeps the middle fixed. With scale 1.5 on a 108 px bitmap, the
        // source's 18-90 range fills the output.
        canvas.scale(scale, scale, bitmap.width / 2f, bitmap.height / 2f)
        canvas.drawBitmap(bitmap, 0f, 0f, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
        // Copying the density keeps the result drawn at the same size as the source.
        result.density = bitmap.density
        return result
    }

    /**
     * The bitmap cut down to the bounds of its pixels that are not fully transparent, or null when
     * every pixel is transparent.
     */
    @JvmStatic
    fun trimTransparent(bitmap: Bitmap): Bitmap? {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        // The sides start out of range, so the first visible pixel sets each one. right stays -1
        // until a visible pixel is found.
        var left = width
        var top = height
        var right = -1
        var bottom = -1
        for (y in 0 until height) {
            for (x in 0 until width) {
                if (pixels[y * width + x] ushr 24 != 0) {
                    if (x < left) left = x
                    if (x > right) right = x
                    if (y < top) top = y
                    if (y > bottom) bottom = y
                }
            }
        }
        if (right < 0) return null
        // right and bottom are inclusive, hence the +1: visible pixels only in columns 2-5 give a
        // width of 4.
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1)
    }

    /**
     * A hex SHA-256 of the bitmap's size and alpha channel, so an icon keeps its hash when only its
     * colours change.
     */
    @JvmStatic
    fun hashBitmap(bitmap: Bitmap): String {
        val digest = java.security.MessageDigest.getInstance("SHA-256")
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // Hashing the size first keeps apart bitmaps with the same alpha bytes but different
        // shapes, such as 2x8 and 4x4.
        digest.update("${bitmap.width}x${bitmap.height}".toByteArray())
        // One byte per pixel, alpha only. Fully opaque pixels give 0xFF.
        digest.update(ByteArray(pixels.size) { (pixels[it] ushr 24).toByte() })
        // %02x on a Byte prints two hex digits even for negative values, so the hash is always 64
        // characters.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
