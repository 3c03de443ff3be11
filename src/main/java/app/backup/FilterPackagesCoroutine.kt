/*
 * Narrows a set of package names to those neither installed nor marked unlisted, reading stored
 * verdicts from the bridge's repository. Empty names and names containing either of two pack
 * identifiers are dropped first.
 */
package app.backup

import app.iconpack2.ComposeBridge
import app.typeface.creator.ExportedPackages

suspend fun filterPackagesCoroutine(
    names: Set<String>,
    bridge: ComposeBridge
): List<String> {
    val packages = names
        .filter { it.isNotEmpty() && !it.contains("dev.sytaTia.renkinpack") && !it.contains("dev.alembiconsProject.renkinpack") }
    if (packages.isEmpty()) return emptyList()

    val repository = bridge.sink

    val stored = repository.saveList(packages)
    return packages.filter { packageName ->
        val state = stored[packageName]
        // A package counts as installed if it was ever recorded as installed, even when the live
        // check now says it is not.
        val isInstalled = state?.seenInstalled == true || bridge.isInstalled(packageName)
        // Exported packages are kept even when their stored verdict is unlisted.
        val shouldFilter = !ExportedPackages.isExportedPackage(packageName) && state?.verdict == "unlisted"
        !isInstalled && !shouldFilter
    }.toList()
}
