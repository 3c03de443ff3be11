/*
 * Stores the held Boolean under AppSettings.applyTransform in the mutable preferences passed to
 * invoke.
 */
package app.main

import androidx.datastore.preferences.core.MutablePreferences
import app.iconpack2.AppSettings

internal class ToggleCoroutine(
    private val flag: Boolean,
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        AppSettings.putValue(
            preferences, AppSettings.applyTransform, flag
        )
    }
}
