package app.ui2

import android.graphics.Bitmap
import androidx.compose.runtime.State
import kotlinx.coroutines.sync.Mutex

// Local LruCache wrapper with mutex protection.
// Pattern: lock mutex → check cache → apply payload → load → cache result → unlock.
class CachedBitmapLoader(
    private val mutex: Mutex,
    private val cacheRef: BitmapLruCache,
    private val loaderFactory: State<suspend (IconSet) -> Bitmap?>,
    private val contextFactory: State<IconSet>
) {
    /**
     * Holding the mutex across the whole load means concurrent callers with the same payload wait
     * and then hit the cache instead of loading twice.
     */
    suspend fun load(payload: ModifierPresetPayload): Bitmap? {
        // The lock is taken before the try so that finally never unlocks a mutex this call does
        // not hold.
        mutex.lock()
        return try {
            // Return cached bitmap if available
            cacheRef.get(payload)?.let { return it }

            // No cached entry — apply payload overrides and load fresh
            val factory = loaderFactory.value
            // Both state values are read at call time, so each load uses the latest factory and
            // icon set rather than those captured at construction.
            val ctx = contextFactory.value
            val styledCtx = TypefaceCreator.applyPayloadToStyle(ctx, payload)

            // A null result is returned but never cached, so a failed load is retried on the next
            // call.
            val bitmap = factory(styledCtx)

            // Populate cache on success
            bitmap?.let { cacheRef.put(payload, it) }

            bitmap
        } finally {
            mutex.unlock()
        }
    }
}
