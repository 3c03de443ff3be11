/*
 * Stores the held message string under AppSettings.messageKey in the mutable preferences passed to
 * invoke.
 */
package app.main

import androidx.datastore.preferences.core.MutablePreferences
import app.iconpack2.AppSettings

internal class ForwardCoroutine(
    private val message: String,
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        AppSettings.putValue(
            preferences, AppSettings.messageKey, message
        )
    }
}
