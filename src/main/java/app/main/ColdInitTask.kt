/*
 * Loads the app provider at cold start, logging ordinary failures instead of propagating them.
 */
package app.main

import android.util.Log
import java.util.concurrent.CancellationException

internal suspend fun coldInitTask(viewModel: GlobalOptionsViewModel) {
    try {
        viewModel.appProvider.ensureLoaded()
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        Log.e("GlobalOptionsViewModel", "Cold initialization failed", exception)
    } finally {
        viewModel.isLoadingDraft = false
        viewModel.openedRevision = viewModel.appProvider.clock.getSelectedPackId()
    }
}
