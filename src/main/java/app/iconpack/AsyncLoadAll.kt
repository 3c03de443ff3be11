/*
 * Loads the stored entries for the timestamp and starts loadAppIcon for each one concurrently in
 * the given scope, then collects the returned pairs into a map.
 */
package app.iconpack

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class AsyncLoadAll(
    private val cache: DrawableParser,
    private val timestamp: Long,
    private val sinceTime: Long,
) {
    suspend fun loadAll(scope: CoroutineScope): Map<Any?, Any?> {
        val entries = cache.iconPackRepository.loadApps(timestamp)
        val deferreds = ArrayList<Deferred<Pair<Any?, Any?>>>(entries.size)
        for (entry in entries) {
            val scope2 = scope
            deferreds.add(scope2.async { loadAppIcon(entry, cache, sinceTime) })
        }
        // If any task fails, awaitAll throws; if keys repeat, toMap keeps the last pair.
        return deferreds.awaitAll().toMap()
    }
}
