package app.main

import app.settings.SettingsStore

// Runs the block with the settings store of the view model's context.
private suspend fun launchWithScope(viewModel: MainViewModel2, block: suspend (SettingsStore) -> Unit) {
	// A fresh store is looked up on every call from the view model's context.
	block(settingsStore(viewModel.context))
}
