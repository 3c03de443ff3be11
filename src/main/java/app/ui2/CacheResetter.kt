/*
 * Invalidates cached palette bitmaps while a loading flag is shown. Under the cache's bitmap lock,
 * a palette pair that differs from the cached one replaces it, the sized LRU bitmap cache is
 * emptied and the pending load jobs are taken out of the map. Those jobs are cancelled only after
 * the lock is released, and after a fixed 120 ms pause the flag is cleared.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.main.GlobalOptionsViewModel
import app.main.SizedLruCache
import app.effect2.IconSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class CacheResetter(
    private val cache: GlobalOptionsViewModel,
    private val loading: MutableState<Boolean>,
    private val lightPalette: State<*>,
    private val darkPalette: State<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        this.loading.value = true
        var palettes = Pair(first = lightPalette.value as IconSet, second = darkPalette.value as IconSet)

        // When the palette pair changes, drop cached bitmaps and take over the pending loads for cancelling.
        val pendingJobs: List<Job>?
        synchronized(this.cache.bitmapCacheLock) {
            if (this.cache.cachedPair == palettes) {
                pendingJobs = null
            } else {
                this.cache.cachedPair = palettes
                (this.cache.bitmapMemory.cache as SizedLruCache).evictAll()
                // toList copies the jobs, so clearing the map on the next line does not empty the
                // list about to be cancelled.
                pendingJobs = this.cache.pendingBitmapLoads.values.toList()
                this.cache.pendingBitmapLoads.clear()
            }
        }

        if (pendingJobs != null) {
            for (job in pendingJobs) {
                job.cancel()
            }
        }

        delay(timeMillis = 120L)
        this.loading.value = false
    }
}
