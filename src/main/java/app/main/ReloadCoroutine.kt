/*
 * Updates one database field with the message and version on the IO dispatcher. It then calls
 * showToast with a fixed resource ID and the message channel.
 */
package app.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReloadCoroutine(
    private val viewModel: MainViewModel,
    private val field: String,
    private val message: String,
    private val version: Int,
) {
    suspend operator fun invoke() {
        val cachedApps = viewModel.appProvider.database
        withContext(Dispatchers.IO) { cachedApps.updateField(field, message, version) }
        showToast(2131755553, viewModel.messageChannel)
    }
}
