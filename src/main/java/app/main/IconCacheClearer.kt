/*
 * Clears the provider's icons, reloads them and sends a result message, resetting the view model's
 * clearing flag whatever the outcome.
 */
package app.main

import android.util.Log
import java.util.concurrent.CancellationException

class IconCacheClearer(
    private val viewModel: MainViewModel2,
) {
    suspend fun clear() {
        try {
            try {
                viewModel.appProvider.clearIcons()
                viewModel.reloadIcons()
                viewModel.messageChannel.r(2131755370)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops instead of reporting a failure.
                throw e
            } catch (e: Exception) {
                Log.e("MainViewModel", "Clearing icons failed", e)
                viewModel.messageChannel.r(2131755369)
            }
        } finally {
            viewModel.setClearingIcons(false)
        }
    }
}
