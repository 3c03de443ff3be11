package app.iconify

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit

/**
 * Returns one Iconify SVG, from memory when cached, otherwise through [IconCache.fetchSvg] under
 * the global limiter.
 *
 * Request ownership is tracked by URL. That allows concurrent requests for different icons to
 * proceed in parallel, while duplicate requests for the same icon wait for and share the first
 * result.
 */
class IconFetchTask(
  private val cache: IconCache,
  private val iconId: OnlineIcon,
) {
  suspend fun run(): String? {
    val url = iconId.url()
    cache.memoryCache.get(url)?.let { return it }

    // Create or retrieve a mutex specific to this URL.
    val requestLock = cache.inFlight[url] ?: Mutex().let { candidate ->
      cache.inFlight.putIfAbsent(url, candidate) ?: candidate
    }

    // The lock entry is removed when unlocked, so a later caller may create a fresh mutex;
    // remove(url, requestLock) never removes one that replaced it.
    return try {
      requestLock.withLock {
        // A coroutine that waited on the lock re-checks memory, so duplicates reuse the first
        // download instead of fetching again.
        cache.memoryCache.get(url)?.let { return it }
        // The per-URL lock only dedupes one icon; the shared semaphore caps all downloads across
        // icons at six.
        cache.limiter.withPermit {
          val svg = cache.fetchSvg(iconId)

          // Cache successful downloads under the exact URL requested for this icon ID.
          svg?.let { cache.memoryCache.put(url, it) }
          svg
        }
      }
    } finally {
      // Drop the lock from the map once no coroutine holds it.
      if (!requestLock.isLocked) cache.inFlight.remove(url, requestLock)
    }
  }
}
