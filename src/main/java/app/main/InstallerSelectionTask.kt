/*
 * Runs a pending pack install with the installer the user picked, first saving that choice when
 * asked to. Ordinary failures are logged and reported as an update or install failure, depending
 * on the pending install, while cancellation is rethrown. In every case the status text and the
 * pending install are cleared afterwards.
 */
package app.main

import dev.sytaTia.zalmeren.R
import android.util.Log
import app.iconpack.InstallerSelection
import java.util.concurrent.CancellationException

internal suspend fun installerSelectionTask(
    rememberSelection: Boolean,
    viewModel: MainViewModel2,
    selection: InstallerSelection,
    pending: PendingPackInstall
) {
    try {
        if (rememberSelection) {
            viewModel.saveInstallerPreference(viewModel.context.getDataStore2(), selection)
        }
        viewModel.runInstall(pending)
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        Log.e("MainViewModel", "Selected installer failed", exception)
        val failedMessage =
            if (pending.wasUpdate) {
                R.string.update_pack_fail_message
            } else {
                R.string.install_pack_fail_message
            }
        viewModel.messageChannel.trySend(failedMessage)
    } finally {
        viewModel.setStatusText(null)
        viewModel.pendingInstall.value = null
    }
}
