/*
 * Stores the isPressed state under the flag key via AppSettings.write when executed.
 */
package app.main

import app.iconpack2.AppSettings
import app.prefs.PreferenceEditor

class ToggleFlagJob(
    private val prefs: PreferenceEditor,
    private val isPressed: Boolean
) {
    suspend fun execute() {
        AppSettings.write(prefs, AppSettings.flagKey, isPressed)
    }
}
