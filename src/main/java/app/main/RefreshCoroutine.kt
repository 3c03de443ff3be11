/*
 * Saves the chosen icon pack type and settings string to the app's DataStore. It then either
 * strips customizations from marked apps or starts a page load.
 */
package app.main

import androidx.lifecycle.viewModelScope
import app.iconpack2.AppSettings
import app.iconpack2.IconPackType
import kotlinx.coroutines.launch

internal class RefreshCoroutine(
    private val viewModel: MainViewModel,
    private val view: IconPackType,
    private val settings: String,
) {
    suspend operator fun invoke() {
        AppSettings.saveIconPackType(
            viewModel.appContext().dataStore,
            view, settings
        )
        if (view == IconPackType.NONE) {
            val appProvider = viewModel.appProvider
            // With no pack type, each marked app is swapped for a copy whose customization is
            // null. Walking a toList() copy means replaceApp never edits the list being iterated.
            for (app in appProvider.apps.toList()) {
                if (app.mark) {
                    appProvider.replaceApp(app, app.copyWithCustomization(null))
                }
            }
        } else if (viewModel.isVerifying.value.not()) {
            // The flag is set before the launch, so later calls skip starting a second
            // LoadPagesTask while it stays set.
            viewModel.setVerifying(true)
            viewModel.viewModelScope.launch { LoadPagesTask(viewModel).invoke() }
        }
    }
}
