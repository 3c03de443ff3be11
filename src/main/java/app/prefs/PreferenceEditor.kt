package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The settings store the app writes through: the preferences DataStore from getDataStore2.
 */
typealias PreferenceEditor = DataStore<Preferences>

/**
 * One snapshot of the settings, as the store's data flow emits it.
 */
typealias PreferenceKeys = Preferences
