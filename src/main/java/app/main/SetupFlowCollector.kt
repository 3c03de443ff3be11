/*
 * Stores the setup-completed flag by writing it through this editor.
 */
package app.main

import app.iconpack2.AppSettings
import app.prefs.PreferenceEditor

suspend fun PreferenceEditor.setupFlowCollector(inCompleted: Boolean) {
    AppSettings.write(this, AppSettings.setupCompletedKey, inCompleted)
}
