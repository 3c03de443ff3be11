/*
 * Decides whether to run StartCountUpdates on the default dispatcher, based on an audit flag and a
 * stored launch string, then posts messages or an undo prompt from the outcome.
 */
package app.main

import app.iconpack.StartCountUpdates
import app.iconpack2.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ImportController.loadPagesTask() {
    try {
        val startedAt = appProvider.clock.now()
        val keys = AppSettings.readPreferences(getDataStore2(getApplication()))
        val verifyLaunch = AppSettings.getString(keys, AppSettings.verifyLaunchKey)
        val needsVerify = appProvider.settings.updateAudit.value

        // Verification runs when the audit setting is on or the stored string is empty.
        if (needsVerify || verifyLaunch.length <= 0) {
            val updated: Int? = withContext(Dispatchers.Default, StartCountUpdates(startedAt, appProvider))
            if (updated == null) {
                messageChannel.post(R.string.msg_attribute_none)
            } else {
                if (updated > 0) {
                    messageChannel.post(R.string.attribute_missing_category)
                }
                val staleCount = appProvider.recordState.state.value?.entries?.size ?: 0
                if (staleCount > 0) {
                    eventChannel.post(UndoPromptState(R.string.is_select_update, staleCount))
                }
            }
        } else {
            messageChannel.post(R.string.is_anonymous_private_searching)
        }
    } finally {
        // Clears the verifying flag even when a step throws or the coroutine is cancelled.
        setVerifying(false)
    }
}
