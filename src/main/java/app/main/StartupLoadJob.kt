/*
 * Runs the view model's start-up load. It initializes the app provider, then refreshes the current
 * version and watched packs. If UnknownPackFinder returns true for the cache bridge, it also
 * clears the applied version and prepares caches. Both refreshes then run again either way. Other
 * exceptions set cancelled and are logged, cancellation propagates, and refreshing is cleared on
 * every exit.
 */
package app.main

import android.util.Log
import app.backup.UnknownPackFinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class StartupLoadJob(private val vm: MainViewModel) {
    suspend fun run() {
        try {
            vm.appProvider.ensureInitialized()
            vm.refreshCurrentVersion()
            vm.reloadWatchedPacks(cacheFresh = true)

            val bridge = vm.appProvider.cache.bridge
            val hasUnknownPack = runCatching {
                // The finder runs on the IO dispatcher, and any failure counts as false, so the
                // second refresh still runs.
                withContext(Dispatchers.IO) { UnknownPackFinder(bridge) }
            }.getOrDefault(false)
            if (hasUnknownPack) {
                vm._appliedVersion.value = null
                vm.appProvider.prepareCaches()
            }

            vm.refreshCurrentVersion()
            vm.reloadWatchedPacks(cacheFresh = false)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            vm.cancelled.value = true
            Log.e("MainViewModel", "Startup loading failed", error)
        } finally {
            vm.refreshing.value = false
        }
    }
}
