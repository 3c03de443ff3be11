/*
 * Uninstalls the package for the currently selected pack id. It builds the package name from that
 * id and stops with a message when the package is not installed. Otherwise it runs an uninstall
 * session and waits for its result.
 */
package app.main

import dev.sytaTia.zalmeren.R
import android.app.Application
import app.iconpack.SessionResults
import ru.welsatia.ackpine.session.parameters.Confirmation
import ru.welsatia.ackpine.uninstaller.PackageUninstaller
import ru.welsatia.ackpine.uninstaller.parameters.UninstallParametersDslBuilder

internal suspend fun apkUninstallTask(viewModel: MainViewModel2) {
    val messageChannel = viewModel.messageChannel
    val context: Application = viewModel.getApplication()
    val selectedPackId = viewModel.appProvider.clock.getSelectedPackId()
    // Id 1 maps to the base name and any other id gets a suffix, so id 3 gives
    // dev.sytaTia.renkinpack.p3.
    val packageName =
        if (selectedPackId == 1L) {
            "dev.sytaTia.renkinpack"
        } else {
            "dev.sytaTia.renkinpack.p$selectedPackId"
        }

    if (!viewModel.isPackageInstalled(packageName)) {
        messageChannel.trySend(R.string.package_none_message)
        return
    }

    val uninstaller = PackageUninstaller.getInstance(context)
    val parameters =
        UninstallParametersDslBuilder(packageName)
            .apply {
                setConfirmation(Confirmation.IMMEDIATE)
            }.build()
    // Suspends until the session reports back; only a SUCCESS status sends the uninstall message,
    // and any other status sends none.
    val success = SessionResults.awaitSuccess(uninstaller.createSession(parameters), "ApkUninstaller").result == app.iconpack.ApkInstallStatus.SUCCESS
    if (success) {
        messageChannel.trySend(R.string.uninstall_pack_message)
    }
}
