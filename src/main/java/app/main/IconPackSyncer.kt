/*
 * Syncs icon packs through the provider, clears the cached status data and reloads the watched
 * packs without error messages, then reports success or failure; the busy flag is reset in every
 * case.
 */
package app.main

import android.util.Log
import java.util.concurrent.CancellationException

class IconPackSyncer(
    private val viewModel: MainViewModel2,
) {
    suspend fun sync() {
        try {
            try {
                viewModel.appProvider.syncPacks()
                val cache = viewModel.lazyStatus.value.cache
                cache.clear()
                viewModel.reloadWatchedPacks(showErrors = false)
                viewModel.messageChannel.r(2131755707)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("MainViewModel", "Icon pack sync failed", e)
                viewModel.messageChannel.r(2131755706)
            }
        } finally {
            viewModel.setBusy(false)
        }
    }
}
