package app.main

import android.util.Log
import dev.sytaTia.zalmeren.R
import kotlinx.coroutines.CancellationException

/**
 * Replaces the icon pack with the pending selection: shows a status text while it runs,
 * publishes the report, and clears the status and the pending install afterwards.
 */

internal suspend fun replaceIconPackJob(viewModel: MainViewModel2, replacing: PendingPackInstall) {
	try {
		viewModel.setStatusText(viewModel.context.getString(2131755121))
		val report = viewModel.appProvider.reinstallPack(replacing.pack, replacing.selection)
		viewModel.handleInstallResult(report, replacing, allowDefer = false)
	} catch (e: CancellationException) {
		throw e
	} catch (e: Exception) {
		Log.e("MainViewModel", "Icon pack replacement failed", e)
		// tryEmit drops the message rather than suspending if the channel cannot take it.
		viewModel.messageChannel.trySend(R.string.msg_install_error)
	} finally {
		viewModel.setStatusText(null)
		viewModel.pendingInstall.value = null
	}
}
