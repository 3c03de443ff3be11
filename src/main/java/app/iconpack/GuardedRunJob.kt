/*
 * Marks the repository busy, restores the selected pack, publishes empty rows and restores saved
 * icons for that pack, clearing busy on success or failure.
 */
package app.iconpack

internal suspend fun GuardedRunJob(cache: AppListRepository) {
    AppListRepository.setBusy(cache, true)

    try {
        cache.clock.restoreSelectedPack()
        val now = cache.clock.getSelectedPackId()
        cache.publishRows(emptyList(), false)
        cache.restoreSavedIcons(now)
    } catch (e: Throwable) {
        AppListRepository.setBusy(cache, false)
        throw e
    }
    AppListRepository.setBusy(cache, false);
}
