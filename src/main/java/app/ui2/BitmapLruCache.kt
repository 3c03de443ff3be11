/*
 * Caches rendered bitmaps keyed by preset payload, with the size limit counted in bytes rather
 * than in entries.
 */
package app.ui2

import android.graphics.Bitmap
import android.util.LruCache
import app.effect2.ModifierPresetPayload

class BitmapLruCache(maxSize: Int) :
    LruCache<ModifierPresetPayload, Bitmap>(maxSize) {

    override fun sizeOf(key: ModifierPresetPayload, value: Bitmap): Int {
        // Returning allocationByteCount makes maxSize a byte budget, so a bitmap counts its whole
        // allocated buffer.
        return value.allocationByteCount
    }
}
