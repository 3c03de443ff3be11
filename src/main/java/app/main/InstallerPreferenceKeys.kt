/*
 * Declares the DataStore keys under which the chosen installer is stored across launches.
 */
package app.main

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** The remembered installer choice: the install method's ordinal, the external installer's component, and whether one was chosen. */
val INSTALLER_TYPE: Preferences.Key<Int> = intPreferencesKey("installer_type")
val INSTALLER_PACKAGE: Preferences.Key<String> = stringPreferencesKey("installer_package")
/**
 * A key never written reads as null from Preferences, so readers must supply their own default.
 */
val INSTALLER_CHOSEN: Preferences.Key<Boolean> = booleanPreferencesKey("installer_chosen")
