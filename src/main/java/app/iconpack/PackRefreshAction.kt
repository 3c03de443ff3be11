/*
 * Saves a built pack's apps through the repository, then syncs the dock cache for that profile on
 * the IO dispatcher. Only when applyCalendar is set does it go on to store the pack's preferences.
 * Each step waits for the one before it to return.
 */
package app.iconpack

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PackRefreshAction(
    private val repository: AppListRepository,
    private val pack: BuiltIconPack,
    private val applyCalendar: Boolean,
) {
    suspend fun run() {
        // Persist the full state of the pack before post-processing.
        repository.saveApps(
            profileId = pack.profileId,
            entries = pack.profileApps,
            removedEntries = pack.preservedRows,
            offerShortcutPinning = false,
        )

        val iconSource = repository.iconSource
        withContext(Dispatchers.IO) {
            // Starts only after saveApps has returned, so it follows the write of the same
            // profile's rows.
            iconSource.syncDockCache(pack.profileId)
        }

        if (applyCalendar) {
            repository.clock.storeEntryWithMeta(pack.profileId, pack.preferences)
        }
    }
}
