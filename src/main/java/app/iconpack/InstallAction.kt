/*
 * Installs the pack with the given installer selection, or with the selection read from the pack's
 * stored preferences when none is passed.
 */
package app.iconpack

import app.typeface.creator.InstallerPreferences

internal class InstallAction(private val pack: BuiltIconPack, private val installer: PackageInstaller2, private val selection: InstallerSelection?) {
    suspend operator fun invoke(): Any? {
        val sel = selection ?: InstallerPreferences.readPreferences(pack.preferences)
        return PackageInstaller2.installPackage(installer, pack, sel)
    }
}
