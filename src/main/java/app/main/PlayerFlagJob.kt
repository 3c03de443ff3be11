/*
 * Writes the given Boolean under the style key through AppSettings.write when the job runs.
 */
package app.main

import app.iconpack2.AppSettings
import app.prefs.PreferenceEditor

class PlayerFlagJob(
    private val prefs: PreferenceEditor,
    private val isEnabled: Boolean
) {
    suspend fun execute() {
        AppSettings.write(prefs, AppSettings.styleKey, isEnabled)
    }
}
