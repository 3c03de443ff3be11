/*
 * Pairs uninstalling the pack with reinstalling it, passing ShadowShape.runInOrder the uninstall
 * step first and the install step second.
 */
package app.iconpack

import app.work.ShadowShape

internal class InstallAndUninstallJob(private val pack: BuiltIconPack, private val installer: PackageInstaller2, private val selection: InstallerSelection) {
    suspend fun run(): Any? {
        val uninstall = ApkUninstallJob(installer, pack)
        val install = InstallAction(pack, installer, selection)
        return ShadowShape.runInOrder({ uninstall.run() }, { install.invoke() })
    }
}
