/*
 * Runs an IconPackLoader over the repository on the IO dispatcher and suspends until the load
 * finishes.
 */
package app.iconpack

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheClearTask(
    private val cache: AppListRepository,
) {
    suspend fun clear() {
        withContext(Dispatchers.IO) {
            IconPackLoader(cache).load()
        }
    }
}
