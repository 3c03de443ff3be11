/*
 * Writes the given boolean under AppSettings.flagKey through the preference editor.
 */
package app.main

import app.prefs.PreferenceEditor
import app.iconpack2.AppSettings

suspend fun PreferenceEditor.setFlag(enabled: Boolean) {
    AppSettings.write(this, AppSettings.flagKey, enabled)
}
