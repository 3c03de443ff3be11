package app.iconpack

class ResolveLabelCoroutine(private val installer: PackageInstaller2, private val iconPackParams: BuiltIconPack, private val preferencesOverride: InstallerSelection?) {
    suspend operator fun invoke(): Any {
        // An explicit selection takes precedence over the stored preferences.
        val prefs = preferencesOverride ?: TypefaceCreator.readPreferences(iconPackParams.preferences)
        return installer.installPackage(iconPackParams, prefs)
    }
}
