package app.iconpack

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IconCacheCheck(
    private val cache: DrawableParser,
    private val timestamp: Long,
) {
    /**
     * Returns true if no built icons were stored for the timestamp and they were synced (work was done).
     * Returns false if built icons already existed (nothing to do).
     */
    suspend fun check(): Boolean {
        val repository = cache.iconPackRepository
        val entries = withContext(Dispatchers.IO) {
            loadBuiltIcons(timestamp, repository)
        }
        // Any stored entry for this timestamp counts as already built, so a partial set is never
        // resynced here.
        if (entries.isNotEmpty()) return false
        // The sync runs only when nothing was stored, which is what makes a true result mean work
        // was done.
        withContext(Dispatchers.IO) { SyncCacheEntries(cache, timestamp).sync() }
        return true
    }
}
