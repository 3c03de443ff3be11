/*
 * Builds the icon pack usage list. It counts how often each pack key is referenced by applied apps
 * and by the cache, then merges those counts with installed packs and database-resolved labels. It
 * adds online icon sources parsed from custom icon paths and sorts the combined list.
 */
package app.iconpack

internal class AppListLoader(private val repository: AppListRepository) {

    suspend fun load(): List<PackUsage> {
        val appliedKeys = repository.apps.mapNotNull { it.sortKey?.takeIf(String::isNotEmpty) }
        val allKeys = appliedKeys + repository.cache.keys()

        // Duplicates are counted, so keys ["a","a","b"] give a=2 and b=1.
        val countMap = allKeys.groupingBy { it }.eachCount()
        val existingMap = repository.appState.installedPacks().associateBy { it.packageName }
        val missing = countMap.keys.filter { it !in existingMap }
        val resolved = repository.database.saveList(missing)

        // Installed packs that nothing references still appear, with a count of 0.
        val allPackages = (existingMap.keys + countMap.keys).distinct()
        val packageItems = allPackages.map { pkg ->
            val existing = existingMap[pkg]
            val resolvedLabel = resolved[pkg]?.label
            val displayLabel = existing?.label ?: resolvedLabel?.takeIf { it.isNotEmpty() } ?: pkg
            val count = countMap[pkg] ?: 0
            PackUsage(pkg, displayLabel, count, existing != null)
        }

        // A path like .../gh/owner/repo@... yields "owner/repo"; paths matching neither pattern
        // are dropped, and repeated keys are counted below.
        val onlineKeys = repository.apps.mapNotNull { app ->
            val path = app.customIconPath ?: return@mapNotNull null

            "api\\.iconify\\.design/([^/]+)/".toRegex().find(path)?.groupValues?.get(1)
                ?: "/gh/([^/@]+)/([^/@]+)@".toRegex().find(path)?.let { match ->
                    "${match.groupValues[1]}/${match.groupValues[2]}"
                }
        }

        val onlineItems = onlineKeys.groupingBy { it }.eachCount().map { (key, count) ->
            PackUsage("online:$key", key, count, true)
        }

        val result: List<PackUsage> = (packageItems + onlineItems).sortedWith(SortComparator(0, BaseComparator(1)))

        return result
    }
}
