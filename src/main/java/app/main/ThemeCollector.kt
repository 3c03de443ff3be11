/*
 * Writes the dark mode flag under AppSettings.DARK_THEME using the given preferences editor.
 */
package app.main

import app.iconpack2.AppSettings
import app.prefs.PreferenceEditor as PreferencesEditor

private suspend fun ThemeCollector(editor: PreferencesEditor, darkMode: Boolean) {
    AppSettings.write(editor, AppSettings.DARK_THEME, darkMode)
}
