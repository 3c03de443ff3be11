package app.main

import app.iconpack2.AppSettings
import app.prefs.PreferenceEditor

/**
 * Writes only the dark mode flag. Dark theme is a separate key.
 */
private suspend fun DarkModeCollector(editor: PreferenceEditor, enabled: Boolean) {
    AppSettings.setBoolean(editor, AppSettings.DARK_MODE, enabled)
}
