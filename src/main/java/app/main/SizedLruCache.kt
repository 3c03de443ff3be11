package app.main

import android.graphics.Bitmap
import android.util.LruCache
import androidx.compose.ui.graphics.ImageBitmap

/** LruCache whose entry size depends on [kind]: bitmap bytes, ARGB pixel bytes or UTF-8 string bytes. */
class SizedLruCache(maxSize: Int, private val kind: Int) : LruCache<Any, Any>(maxSize) {

    override fun sizeOf(key: Any, value: Any): Int =
        when (kind) {
            // Kind 0 and unknown kinds count the bytes the bitmap allocated.
            0 -> (value as Bitmap).allocationByteCount
            1 -> {
                val bitmap = value as ImageBitmap
                // Kind 1 counts four bytes per pixel, for example 100 by 50 gives 20000.
                bitmap.width * bitmap.height * 4
            }
            // Kind 2 counts encoded bytes, not characters.
            2 -> (value as String).toByteArray(Charsets.UTF_8).size
            else -> (value as Bitmap).allocationByteCount
        }
}
