/*
 * A string-keyed LruCache of bitmaps that weighs each entry by its allocated bytes, so maxSize is
 * a byte budget rather than an entry count.
 */
package app.effect2

import android.graphics.Bitmap
import android.util.LruCache

class BitmapCache(maxSize: Int) : LruCache<String, Bitmap>(maxSize) {
    override fun sizeOf(key: String, value: Bitmap): Int {
        return value.allocationByteCount
    }
}
