/*
 * Holds the automatic-backup keys and thin suspend extensions on a Preferences DataStore. Each
 * typed write forwards to AppSettings.write with the receiver store, and runIn groups several
 * changes into one edit. slotFor converts a chosen interval into minutes, so 72 hours is stored as
 * 4320 and Off as 0.
 */
package app.iconpack2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** The folder chosen for automatic backups, as a persisted tree URI. */
val uriKey: Preferences.Key<String> = stringPreferencesKey("backup_folder_uri")

/** Which automatic backup slot comes next. */
val slotKey: Preferences.Key<Int> = intPreferencesKey("backup_slot")

/**
 * The Int, Long and String writers differ only in their key type, which the typed keys check at
 * compile time.
 */
suspend fun DataStore<Preferences>.writeInt(key: Preferences.Key<Int>, value: Int) = AppSettings.write(this, key, value)

suspend fun DataStore<Preferences>.writeLong(key: Preferences.Key<Long>, value: Long) = AppSettings.write(this, key, value)

suspend fun DataStore<Preferences>.writeString(key: Preferences.Key<String>, value: String) = AppSettings.write(this, key, value)

/** Runs [block] over the settings in one edit. */
suspend fun DataStore<Preferences>.runIn(block: MutablePreferences.() -> Unit) {
    // DataStore's edit runs the block on a mutable copy and commits all its changes together. If
    // the block throws, nothing is written.
    edit { it.block() }
}

/** When the automatic backup last wrote a file, in milliseconds; unset before the first one. */
val lastBackupKey: Preferences.Key<Long> = longPreferencesKey("last_auto_backup")

/**
 * The value stored at [slotKey] for an interval chosen in the settings ([action], in hours: 0 for
 * Off, 24, 72 or 168): the interval in minutes, the unit the start-up scheduling reads it in
 * (one day, 1440, when unset).
 */
fun slotFor(action: Int): Int = action * 60
