package app.main

import app.iconpack2.AppSettings
import app.prefs.PreferenceEditor

/**
 * Writes only the dark theme flag. Dark mode is a separate key.
 */
private suspend fun ThemeCollector(editor: PreferenceEditor, darkMode: Boolean) {
    AppSettings.setBoolean(editor, AppSettings.DARK_THEME, darkMode)
}
