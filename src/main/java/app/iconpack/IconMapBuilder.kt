/*
 * Reads the built icons for the timestamp on the IO dispatcher and maps each "package/activity"
 * key to its stored icon hash, in first-seen key order.
 */
package app.iconpack

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IconMapBuilder(
    private val cache: DrawableParser,
    private val timestamp: Long,
) {
    suspend fun build(): Map<String, String> {
        val repository = cache.iconPackRepository
        val entries = withContext(Dispatchers.IO) {
            loadBuiltIcons(timestamp, repository)
        }
        val map = LinkedHashMap<String, String>()
        for (entry in entries) {
            map["${entry.packageName}/${entry.activityName}"] = entry.iconHash
        }
        return map
    }
}
