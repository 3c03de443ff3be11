/*
 * Replaces stored preferences with those from a backup. It first saves three local values and
 * clears everything. It then writes each backed-up entry under a typed key chosen by its tag,
 * skipping excluded keys. Finally it writes the saved local values back.
 */
package app.backup

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.iconpack2.AppSettings

class PreferencesRestorer(
    private val preferencesMap: Map<String, BackupPref>
) {
    suspend fun restore(prefs: MutablePreferences) {
        // These values survive the restore and are written back afterwards
        val version = prefs[AppSettings.PREFS_VERSION]
        val name = prefs[AppSettings.PREFS_NAME]
        val snapshot = prefs[AppSettings.PREFS_STAMP]
        // The clear must come after the three reads above, or those values would already be gone.
        prefs.clear()
        preferencesMap.forEach { (key, value) ->
            if (key in ProfileRepository.excludedKeys) return@forEach
            // A tag that matches no branch writes nothing, so that entry is dropped without
            // notice. A value whose runtime type differs from its tag makes the cast throw after
            // the clear has already run.
            when (value.tag) {
                "stringSet" -> prefs[stringSetPreferencesKey(key)] = (value.value as Collection<*>)
                    .filterIsInstance<String>()
                    .toSet()
                "string" -> prefs[stringPreferencesKey(key)] = value.value as String
                "int" -> prefs[intPreferencesKey(key)] = value.value as Int
                "long" -> prefs[longPreferencesKey(key)] = value.value as Long
                "float" -> prefs[floatPreferencesKey(key)] = value.value as Float
                "double" -> prefs[doublePreferencesKey(key)] = value.value as Double
                "bool" -> prefs[booleanPreferencesKey(key)] = value.value as Boolean
            }
        }
        // These writes come last, so a non-null local value overrides the same key restored from
        // the backup. A null one leaves the backup's value in place.
        version?.let { prefs[AppSettings.PREFS_VERSION] = it }
        name?.let { prefs[AppSettings.PREFS_NAME] = it }
        snapshot?.let { prefs[AppSettings.PREFS_STAMP] = it }
    }
}
