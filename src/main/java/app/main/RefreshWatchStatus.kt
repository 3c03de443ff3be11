package app.main

import app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GlobalOptionsViewModel.refreshWatchStatus(configId: Long) {
    // The message is shown only after the refresh finishes off the main thread.
    withContext(Dispatchers.Default) { appProvider.database.refreshEntry(configId) }
    showMessage(R.string.failed_generate_preview, requestChannel)
}
