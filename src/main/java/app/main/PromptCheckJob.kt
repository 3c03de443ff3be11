/*
 * Decides at start-up whether the view model shows its prompt, using the stored version number and
 * a stored prompt flag.
 */
package app.main

import app.iconpack2.AppSettings

class PromptCheckJob(private val vm: MainViewModel) {
    suspend fun run() {
        val context = vm.getContext()
        val dataStore = getDataStore2(context)
        val prefs = AppSettings.readPreferences(dataStore)
        val lastVersion = prefs[AppSettings.versionKey] as Int?
        val alwaysPrompt = AppSettings.readBoolean(prefs, AppSettings.promptKey, defaultValue = false)
        // With no stored version, the prompt shows only if the flag is set. A stored version of 40
        // always shows it, and 55 or more never does.
        val shouldPrompt = when {
            lastVersion == null -> alwaysPrompt
            lastVersion >= 55 -> false
            else -> true
        }
        if (shouldPrompt) {
            vm.showPrompt.value = true
        } else if (lastVersion == null) {
            AppSettings.writeInt(dataStore, AppSettings.versionKey, 55)
        }
    }
}
