/*
 * Writes a SortMode's ordinal under AppSettings.sortKey; saved values depend on the enum's
 * declaration order.
 */
package app.main

import app.prefs.PreferenceEditor
import app.iconpack2.AppSettings
import app.iconpack2.SortMode

suspend fun PreferenceEditor.saveSort(mode: SortMode) {
    val key = AppSettings.sortKey
    AppSettings.write(this, key, mode.ordinal)
}
