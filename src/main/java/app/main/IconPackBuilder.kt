/*
 * Renders an icon pack for one pack id using stored preferences, then either starts the install at
 * once or parks it in the view model for an installer choice. Any failure other than cancellation
 * is logged and reported as a message, and the status text and build progress are cleared in every
 * case.
 */
package app.main

import android.util.Log
import app.iconpack.PackBuildDispatcher
import app.iconpack2.AppSettings
import app.typeface.creator.InstallerPreferences
import java.util.concurrent.CancellationException

class IconPackBuilder(
    private val viewModel: MainViewModel2,
    private val packId: Long,
) {
    suspend fun build() {
        try {
            try {
                val dataStore = getDataStore2(viewModel.context)
                val prefs = AppSettings.loadPreferences(dataStore)

                val icon = viewModel.appProvider.renderIconFor(
                    packId,
                    prefs,
                    ErrorHandler(viewModel, 0),
                    PackBuildDispatcher(
                        6,
                        viewModel
                    )
                )

                val packageName = icon.packageName
                val appAlreadyInstalled = viewModel.isPackageInstalled(packageName)
                val userPreference =
                    InstallerPreferences.readPreferences(prefs)

                // wasUpdate records whether the pack's package was already installed before this
                // install.
                val newInstallState = PendingPackInstall(
                    pack = icon,
                    wasUpdate = appAlreadyInstalled,
                    packLabel = icon.label,
                    selection = userPreference
                )

                val firstResolver =
                    AppSettings.getBoolean(
                        prefs,
                        AppSettings.askInstallerKey,
                        false
                    )
                val finalResolver =
                    AppSettings.getBoolean(
                        prefs,
                        AppSettings.installerSelectedKey,
                        false
                    )

                // Without a stored installer choice the user is asked first;
                // otherwise the install starts right away.
                val appSelectionState = when {
                    // The ask-installer preference wins over the stored selection; for example
                    // ask=false and selected=true yields null, while ask=false and selected=false
                    // yields FIRST_CHOICE.
                    firstResolver -> InstallerSelection.ASK_EVERY_TIME
                    !finalResolver -> InstallerSelection.FIRST_CHOICE
                    else -> null
                }

                if (appSelectionState != null) {
                    // The pending install is set before installReport, so it is already in place
                    // when the selection state changes.
                    viewModel.pendingInstall.value = newInstallState
                    viewModel.installReport.value = appSelectionState
                } else {
                    viewModel.runInstall(newInstallState)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("MainViewModel", "Icon pack build failed", e)
                // trySend does not suspend; if the channel cannot take the value, the message is
                // dropped.
                viewModel.messageChannel.trySend(2131755359)
            }
        } finally {
            viewModel.setStatusText(null)
            viewModel.buildProgress.value = null
        }
    }
}
