/*
 * Saves the dark mode flag under AppSettings.DARK_MODE through the given preferences editor.
 */
package app.main

import app.iconpack2.AppSettings
import app.prefs.PreferenceEditor as PreferencesEditor

internal suspend fun DarkModeCollector(editor: PreferencesEditor, enabled: Boolean) {
    AppSettings.write(editor, AppSettings.DARK_MODE, enabled)
}
