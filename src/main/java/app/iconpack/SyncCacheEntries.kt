/*
 * Rebuilds the built-icon rows for one timestamp from the stored app entries, saving the hashOf
 * value for each package/activity pair.
 */
package app.iconpack

import androidx.room.withTransaction
import app.iconpack2.BuiltIcon

class SyncCacheEntries(
    private val cache: DrawableParser,
    private val timestamp: Long,
) {
    suspend fun sync() {
        val repository = cache.iconPackRepository
        val entries = repository.loadApps(timestamp)
        val list = ArrayList<BuiltIcon>(entries.size)
        for (entry in entries) {
            list.add(
                BuiltIcon(
                    profileId = timestamp,
                    packageName = entry.packageName,
                    activityName = entry.activityName,
                    iconHash = hashOf(entry),
                )
            )
        }
        // If the insert throws, the transaction rolls back and the earlier rows stay.
        repository.database.withTransaction {
            deleteAndInsertItems(repository, timestamp, list)
        }
    }
}
