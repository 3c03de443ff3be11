package app.main

import android.util.Log
import java.util.concurrent.CancellationException

internal suspend fun coldInitTask(viewModel: GlobalOptionsViewModel) {
    try {
        viewModel.appProvider.ensureInitialized()
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        Log.e("GlobalOptionsViewModel", "Cold initialization failed", exception)
    } finally {
        // This runs even if initialization failed, so the selected pack id is read either way.
        viewModel.enabledState.value = false
        viewModel.lastVersion.value = viewModel.appProvider.clock.getSelectedPackId()
    }
}
