/*
 * Installs a built icon pack, using the given installer selection when one is passed, otherwise
 * the preferences read from the pack's stored preferences.
 */
package app.iconpack

import app.typeface.creator.InstallerPreferences

class ResolveLabelCoroutine(private val installer: PackageInstaller2, private val iconPackParams: BuiltIconPack, private val preferencesOverride: InstallerSelection?) {
    suspend operator fun invoke(): ApkInstallOutcome {
        val prefs = preferencesOverride ?: InstallerPreferences.readPreferences(iconPackParams.preferences)
        return PackageInstaller2.installPackage(installer, iconPackParams, prefs)
    }
}
