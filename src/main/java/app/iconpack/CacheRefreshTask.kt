/*
 * Suspends while the repository's refreshCache call runs, in the caller's context.
 */
package app.iconpack

class CacheRefreshTask(
    private val cache: AppListRepository,
) {
    suspend fun refresh() {
        cache.refreshCache()
    }
}
