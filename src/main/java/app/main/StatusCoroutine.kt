/*
 * Stores the held ArchiveEntry as its ordinal under archiveEntryKey. Reordering the enum's
 * constants would therefore change what saved values mean.
 */
package app.main

import androidx.datastore.preferences.core.MutablePreferences
import app.iconpack2.AppSettings
import app.iconpack2.ArchiveEntry

internal class StatusCoroutine(
    private val mode: ArchiveEntry,
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        AppSettings.putValue(preferences, AppSettings.archiveEntryKey, mode.ordinal)
    }
}
