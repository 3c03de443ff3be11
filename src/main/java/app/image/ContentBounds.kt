/*
 * Checks every pixel's alpha to find the tightest box around the visible content, with right and
 * bottom exclusive as Rect expects.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Rect

/** The bounds of [bitmap]'s pixels that are not fully transparent, or null when every pixel is. */
fun contentBounds(bitmap: Bitmap): Rect? {
    val width = bitmap.width
    val pixels = IntArray(width * bitmap.height)
    bitmap.getPixels(pixels, 0, width, 0, 0, width, bitmap.height)
    // The box starts inverted, so the first visible pixel sets all four sides. A lone pixel at
    // (3,2) gives Rect(3,2,4,3).
    val bounds = Rect(width, bitmap.height, 0, 0)
    for (i in pixels.indices) if (pixels[i] ushr 24 != 0) {
        val x = i % width
        val y = i / width
        bounds.set(minOf(bounds.left, x), minOf(bounds.top, y), maxOf(bounds.right, x + 1), maxOf(bounds.bottom, y + 1))
    }
    // Any visible pixel makes right at least 1, so 0 means none was found.
    return if (bounds.right == 0) null else bounds
}
