/*
 * Exposes two DataStore keys as extension properties on AppSettings, so callers reach the boolean
 * "state" and string "message" entries through the settings object while the key objects stay
 * private here.
 */
package app.main

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.iconpack2.AppSettings

/** The flag SetFlagCoroutine stores. */
val AppSettings.stateKey: Preferences.Key<Boolean>
    get() = STATE_KEY

/** The text ForwardCoroutine stores. */
val AppSettings.messageKey: Preferences.Key<String>
    get() = MESSAGE_KEY

private val STATE_KEY = booleanPreferencesKey("state")
private val MESSAGE_KEY = stringPreferencesKey("message")
