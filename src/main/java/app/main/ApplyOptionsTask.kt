/*
 * Saves a new profile built from the given name, description and uri. It then applies pending
 * changes for the id the store returned, passing openAfterCreate through.
 */
package app.main

import app.iconpack2.Profile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun applyOptionsTask(
    viewModel: MainViewModel2,
    name: String,
    description: String,
    uri: String,
    openAfterCreate: Boolean
) {
    val profile = Profile(113, name, description, uri)
    val id =
        withContext(Dispatchers.IO) {
            // The insert runs on the IO dispatcher, so the store write stays off the calling
            // thread.
            viewModel.appProvider.clock.packStore.insertProfile(profile)
        }
    viewModel.applyPendingChanges(id, openAfterCreate, false)
}
