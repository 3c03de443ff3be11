/*
 * Serves the Iconify set list from memory when present, otherwise loads it under a per-key mutex
 * from a cache file or the API and keeps the parsed result in memory.
 */
package app.iconify

import app.codec.IconHelper.Companion.parseCollections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File

/** Downloads and caches the full list of Iconify sets. */
suspend fun IconCache.getCollections(): List<IconifyCollection>? = withContext(Dispatchers.IO) {
    collections?.let { return@withContext it }
    val lock = pendingByKey.getOrPut("collections") { Mutex() }
    lock.withLock {
        // Checked again because an earlier lock holder may have filled it.
        collections?.let { return@withContext it }
        val file = File(getCacheDirectory(), "iconify-collections.json")
        loadFromFileOrFetch(file, "${IconCache.apiUrl}/collections") { parseCollections(it) != null }
            ?.let { parseCollections(it) }
            ?.also { collections = it }
    }
}
