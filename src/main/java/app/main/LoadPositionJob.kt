/*
 * Converts the given seconds with RoundingUtils.toStoredValue and stores the result under the
 * position setting.
 */
package app.main

import app.iconpack2.AppSettings
import app.prefs.PreferenceEditor
import app.util.RoundingUtils

class LoadPositionJob(private val prefs: PreferenceEditor, private val seconds: Long) {
    suspend fun execute() {
        AppSettings.applyValue(prefs, AppSettings.positionKey, RoundingUtils.toStoredValue(seconds))
    }
}
