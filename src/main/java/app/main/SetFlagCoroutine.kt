/*
 * Stores the held Boolean under AppSettings.stateKey in the mutable preferences passed to invoke.
 */
package app.main

import androidx.datastore.preferences.core.MutablePreferences
import app.iconpack2.AppSettings

internal class SetFlagCoroutine(
    private val state: Boolean,
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        AppSettings.putValue(preferences, AppSettings.stateKey, state)
    }
}
