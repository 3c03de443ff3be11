/*
 * Clears the selected keys under their lock, then publishes the installed packs minus add-on
 * packages. It persists the given list and turns ready off, then back on.
 */
package app.iconpack

import java.util.ArrayList

internal suspend fun ResetFilterJob(cache: IconPackManager, packages: ArrayList<*>) {
    cache.ready.value = false
    synchronized(cache.selectedKeys) {
        cache.selectedKeys.clear()
    }
    val allPacks = cache.installedPacks.getAll()
    val filteredPacks = ArrayList<Any>()

    for (pack in allPacks) {
        if (!pack.packageName.contains("example.launcher.addons")) filteredPacks.add(pack)
    }

    cache.iconPackList.value = filteredPacks
    cache.persistPacks(packages)
    cache.ready.value = true
}
