package app.iconpack

internal class InstallSessionJob(private val pack: BuiltIconPack, private val installer: PackageInstaller2, private val selection: InstallerSelection) {
    /**
     * A pack that cannot be installed returns a CONFLICT outcome without touching the installer.
     */
    suspend fun run(): ApkInstallOutcome = if (!pack.canBeInstalled) { ApkInstallOutcome(DeleteStatement.CONFLICT) } else ResolveLabelCoroutine(pack, installer, selection).invoke()
}
