/*
 * Deletes the color preset with the given id on the IO dispatcher, then queues the result message
 * once the delete has returned.
 */
package app.main

import dev.sytaTia.zalmeren.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun showResultTask(viewModel: MainViewModel2, id: Long) {
    val packStore = viewModel.appProvider.database
    withContext(Dispatchers.IO) {
        packStore.deleteColorPreset(id)
    }
    viewModel.messageChannel.trySend(R.string.show_result_message)
}
