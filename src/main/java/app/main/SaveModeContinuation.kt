/*
 * Stores a Mode as its ordinal, so reordering Mode constants changes what saved values mean.
 */
package app.main

import app.prefs.PreferenceEditor
import app.iconpack2.AppSettings
import app.iconpack2.Mode

suspend fun PreferenceEditor.saveMode(mode: Mode) {
    val key = AppSettings.modeKey
    AppSettings.write(this, key, mode.ordinal)
}
