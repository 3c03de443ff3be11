/*
 * Turns each DataStore preferences snapshot into one backup setting, so a screen can observe a
 * single value as a plain Flow.
 */
package app.backup

import androidx.datastore.preferences.core.Preferences
import app.iconpack2.lastBackupKey
import app.iconpack2.slotKey
import app.iconpack2.uriKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One of the automatic backup settings read from [data], chosen by [index]: 0 the interval in
 * hours as the settings offer it (0 for Off; one day while unset), 1 the backup folder's URI
 * (null while none is chosen), 2 when the last backup was written (0 before the first).
 */
class BackupPrefsFlow(
    private val data: Flow<Preferences>,
    private val index: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Emits once for every upstream snapshot, even when the chosen value is unchanged, and
        // keeps collecting for as long as data does.
        data.collect { prefs ->
            collector.emit(
                when (index) {
                    // The slot is kept in minutes and integer division gives hours: unset gives
                    // 1440 / 60 = 24, and 90 gives 1. Any index other than 0 or 1 falls to the
                    // last-backup branch.
                    0 -> (prefs[slotKey] ?: 1440) / 60
                    1 -> prefs[uriKey]
                    else -> prefs[lastBackupKey] ?: 0L
                }
            )
        }
    }
}
