/*
 * Saves the FallbackSource by its ordinal under the mode key, so reordering the enum's constants
 * shifts stored values.
 */
package app.main

import app.iconpack2.AppSettings
import app.iconpack2.FallbackSource
import app.prefs.PreferenceEditor

class ModeSwitchJob(private val prefs: PreferenceEditor, private val mode: FallbackSource) {
    suspend fun execute() {
        AppSettings.write(prefs, AppSettings.modeKey, mode.ordinal)
    }
}
