package app.typeface.creator

/**
 * Whether a package is an exported icon pack. R8 had merged this into TypefaceCreator's companion;
 * it stands here on its own so that the backup code that asks it does not wait on the rest of that
 * class (see excluded-sources.txt).
 */
object ExportedPackages {
    // The match is a case-insensitive substring match anywhere in the name, not a prefix match.
    @JvmStatic fun isExportedPackage(packageName: String): Boolean = packageName.contains("iconpackstudio.exported", ignoreCase = true)
}
