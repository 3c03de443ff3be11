/*
 * Wraps the install method and version in an InstallerSelection and saves it through
 * MainViewModel2.saveInstallRecord with this view model and editor.
 */
package app.main

import app.iconpack.InstallerSelection
import app.iconpack2.InstallMethod
import app.prefs.PreferencesEditor

private suspend fun MainViewModel2.ProfileUpdateCollector(editor: PreferencesEditor, method: InstallMethod, version: String) {
    MainViewModel2.saveInstallRecord(
        viewModel = this,
        editor = editor,
        record = InstallerSelection(
            method = method,
            version = version,
        ),
    )
}
