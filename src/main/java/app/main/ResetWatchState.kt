/*
 * Calls appToClassName off the main thread, refreshes the current version, then shows the reset
 * message.
 */
package app.main

import app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainViewModel2.resetWatchState(ruleId: Long) {
    withContext(Dispatchers.Default) { appProvider.appToClassName(ruleId) }
    refreshCurrentVersion()
    showMessage(R.string.watch_state_reset, messageChannel)
}
