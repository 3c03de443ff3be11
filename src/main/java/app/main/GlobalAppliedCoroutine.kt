/*
 * Reads the app list once, takes the component keys of apps that have a custom icon, and stores
 * the previous updated keys plus those in updatedKeysState, keeping the earlier keys.
 */
package app.main

/**
 * What ResultCallback's case 1 runs once the global options were applied to all icons: the apps
 * whose icons that changed (every app with an icon) join the updated ones, so the next build lists
 * them.
 */
class GlobalAppliedCoroutine(private val viewModel: MainViewModel2) {

    suspend fun run() {
        val keys = viewModel.appProvider.apps.filter { it.customIcon != null }.map { it.componentKey }
        viewModel.updatedKeysState.value = viewModel.updatedKeys() + keys
    }
}
