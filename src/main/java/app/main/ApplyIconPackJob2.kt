package app.main

import dev.sytaTia.zalmeren.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores a profile's new name and icon-pack selection, then shows a confirmation message.
 */

internal suspend fun applyIconPackJob2(viewModel: MainViewModel2, id: Long, name: String, packName: Int) {
	// The database write runs off the main thread; the message is sent only after it returns.
	withContext(Dispatchers.IO) {
		viewModel.appProvider.database.updateModifierPreset(id, name, packName)
	}
	showMessage(R.string.msg_profile_name_saved, viewModel.messageChannel)
}
