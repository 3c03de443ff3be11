package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey

/** Minutes between the icon watch's periodic checks; unset means one day (1440). */
val REFRESH_INTERVAL_KEY: Preferences.Key<Int> = intPreferencesKey("refresh_interval")
