/*
 * Maps each stored entry's "package/activity" key to its hashOf value; a repeated key keeps the
 * later entry's hash but its first-seen position.
 */
package app.iconpack

class CacheMapLoader(
    private val cache: DrawableParser,
    private val timestamp: Long,
) {
    suspend fun load(): Map<String, String> {
        val entries = cache.iconPackRepository.loadApps(timestamp)
        val map = LinkedHashMap<String, String>()
        for (entry in entries) {
            map["${entry.packageName}/${entry.activityName}"] = hashOf(entry)
        }
        return map
    }
}
