/*
 * Reloads one package by name and version in the provider's database on the IO dispatcher. It then
 * calls showToast with a fixed resource ID and the message channel.
 */
package app.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShowMessageCoroutine(
    private val viewModel: MainViewModel,
    private val packageName: String,
    private val version: String,
) {
    suspend operator fun invoke() {
        val cachedApps = viewModel.appProvider.database
        withContext(Dispatchers.IO) { cachedApps.reloadPackage(packageName, version) }
        showToast(2131755769, viewModel.messageChannel)
    }
}
