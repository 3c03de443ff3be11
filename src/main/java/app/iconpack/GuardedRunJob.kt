package app.iconpack

internal suspend fun GuardedRunJob(cache: AppListRepository) {
    // Ready is reset to false on both the normal path and the exception path, and the exception is
    // rethrown.
    cache.setReady(true)

    try {
        cache.clock.tick()
        val now = cache.clock.now()
        cache.cancelPending()
        cache.reloadIcons(now)
    } catch (e: Throwable) {
        cache.setReady(false)
        throw e
    }
    cache.setReady(false);
}
