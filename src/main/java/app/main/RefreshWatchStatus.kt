package app.main

import app.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GlobalOptionsViewModel.refreshWatchStatus(configId: Long) {
    // The message is shown only if the refresh fails off the main thread.
    try {
        withContext(Dispatchers.Default) { appProvider.database.refreshEntry(configId) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        showMessage(R.string.failed_generate_preview, requestChannel)
    }
}
