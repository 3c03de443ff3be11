/*
 * Reports a pending pack install to the provider as finished and aborted.
 */
package app.main

import app.iconpack.ApkInstallOutcome
import app.iconpack.ApkInstallStatus

suspend fun MainViewModel2.abortWatchState(pending: PendingPackInstall) {
    appProvider.onInstallFinished(pending.pack, ApkInstallOutcome(ApkInstallStatus.ABORTED))
}
