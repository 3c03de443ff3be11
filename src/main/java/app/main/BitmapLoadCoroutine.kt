/*
 * Builds a bitmap from the loader's icon while holding the view model's mutex, sized square to the
 * key's target pixels, and caches any result under that key.
 */
package app.main

import android.graphics.Bitmap
import app.drawable.Icon
import app.effect.toBitmap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

private suspend fun GlobalOptionsViewModel.bitmapLoadCoroutine(block: suspend () -> Icon?, key: GlobalPreviewCacheKey): Bitmap? {
    try {
        return mutex.withLock { block()?.run { toBitmap(key.targetPx, key.targetPx) } }?.also { bitmapCache.put(key, it) }
    } catch (error: CancellationException) {
        // Rethrown so that cancellation propagates instead of turning into a null result.
        throw error
    } catch (error: Exception) {
        return null
    } finally {
        // Release the pending entry and decrement the in-flight counter
        synchronized(lock) { pendingLoads.remove(key) }
        loadCount.update { (it - 1).coerceAtLeast(0) }
    }
}
