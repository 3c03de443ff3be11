/*
 * Reports CONFLICT without installing when the pack cannot be installed, and otherwise delegates
 * to ResolveLabelCoroutine.
 */
package app.iconpack

internal class InstallSessionJob(private val pack: BuiltIconPack, private val installer: PackageInstaller2, private val selection: InstallerSelection) {
    suspend fun run(): ApkInstallOutcome = if (!pack.canBeInstalled) { ApkInstallOutcome(ApkInstallStatus.CONFLICT) } else ResolveLabelCoroutine(installer, pack, selection).invoke()
}
