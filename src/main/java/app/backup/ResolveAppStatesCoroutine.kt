/*
 * Refreshes the stored verdicts for a set of package names and returns the names not marked
 * unlisted. For each package, the stored PackVerdict is updated for installation and exported
 * status and, at most once an hour, for a store lookup through the bridge. Changed states are
 * collected during the loop and saved in one batch at the end.
 */
package app.backup

import app.iconpack2.ComposeBridge
import app.iconpack2.PackVerdict
import app.typeface.creator.ExportedPackages

suspend fun resolveAppStatesCoroutine(
    names: Set<String>,
    bridge: ComposeBridge
): List<String> {
    val packages = names
        .filter { it.isNotEmpty() && !it.contains("dev.sytaTia.renkinpack") && !it.contains("dev.alembiconsProject.renkinpack") }
    if (packages.isEmpty()) return emptyList()

    val repository = bridge.sink

    // This is a mutable copy, so later steps and the final filter see the states changed earlier
    // in the loop.
    val stored = repository.saveList(packages).toMutableMap()
    val now = System.currentTimeMillis()
    val pending = mutableListOf<PackVerdict>()
    val oneHour = 60 * 60 * 1000L

    packages.forEach { packageName ->
        var state = stored[packageName] ?: PackVerdict(packageName)

        // Installation is only ever recorded here, never cleared.
        if (bridge.isInstalled(packageName) && !state.seenInstalled) {
            state = state.copy(seenInstalled = true)
            pending += state
            stored[packageName] = state
        }

        // An exported package with an unknown verdict is marked unlisted without a lookup and
        // skips the store check.
        if (ExportedPackages.isExportedPackage(packageName) && state.verdict == "unknown") {
            state = state.copy(verdict = "unlisted", checkedAt = now)
            pending += state
            stored[packageName] = state
            return@forEach
        }

        state = stored[packageName] ?: state
        // Unknown verdicts are looked up again at most once per hour
        val needsStoreCheck = state.verdict == "unknown" && now - state.checkedAt >= oneHour
        // With checkedAt 3,600,000 ms before now, the lookup runs; at 3,599,999 ms it is skipped.
        if (!needsStoreCheck) return@forEach

        val looked = bridge.cache(packageName)
        val verdict = when (looked.verdict) {
            StoreVerdict.FREE -> "free"
            StoreVerdict.PAID -> "paid"
            StoreVerdict.LISTED -> "listed"
            StoreVerdict.UNLISTED -> "unlisted"
            StoreVerdict.UNKNOWN -> "unknown"
        }

        state = stored[packageName] ?: state
        state = state.copy(verdict = verdict, checkedAt = now)
        // A stored label is never overwritten; the looked-up label only fills an empty one.
        if (state.label.isEmpty() && !looked.label.isNullOrEmpty()) {
            state = state.copy(label = looked.label)
        }

        stored[packageName] = state
        pending += state
    }

    // A package can be queued twice, once for installation and once for its verdict. Only one
    // entry per package is saved, and it is taken from the final stored state.
    val uniquePending = pending.distinctBy { it.packageName }
    repository.saveItems(
        uniquePending.map { stored[it.packageName] ?: it }
    )

    return packages.filter { packageName ->
        val verdict = stored[packageName]?.verdict
            ?: "unknown"
        verdict != "unlisted"
    }.toList()
}
