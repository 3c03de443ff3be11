/*
 * Loads one icon set's icon list from memory first, otherwise from a cache file or the collection
 * endpoint, with a mutex per prefix so concurrent callers fetch once.
 */
package app.iconify

import app.codec.IconHelper.Companion.parseCategories
import app.codec.IconHelper.Companion.sha256Hex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URLEncoder

/**
 * Downloads and caches the icon list of a single icon set.
 */
suspend fun IconCache.getSet(collection: IconifyCollection): List<OnlineIcon>? = withContext(Dispatchers.IO) {
    pendingByIcon[collection.prefix]?.let { return@withContext it }
    pendingByKey.getOrPut("set:${collection.prefix}") { Mutex() }.withLock {
        val prefix = collection.prefix
        // Rechecked under the lock since a previous holder may have stored it.
        pendingByIcon[prefix]?.let { return@withContext it }
        // Hashing the prefix gives a fixed-form file name whatever characters it holds.
        val file = File(getCacheDirectory(), "iconify-set-${sha256Hex(prefix)}.json")
        // Encoded so any prefix fits the query string.
        val url = "${IconCache.apiUrl}/collection?prefix=${URLEncoder.encode(prefix, "UTF-8")}"
        loadFromFileOrFetch(file, url) { parseCategories(it) != null }
            ?.let { parseCategories(it) }
            ?.also { pendingByIcon[collection.prefix] = it }
    }
}
