package app.iconpack

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.effect2.IconSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads source maps from Zalmeren pack apps (via zalmeren_sources.json) and resolves app source
 * names against them.
 */
class SourceRegistry(private val context: android.content.Context, val settings: app.iconpack2.PackRepository) {

    /**
     * Reads pack data through the same repository this registry was given.
     */
    val sourceLoader = app.iconpack2.ComposeBridge(context, settings)
    val packs = LinkedHashMap<String, app.iconpack2.DbApplication>()
    val extraSources = LinkedHashMap<String, app.iconpack2.DbApplication>()
    var packageNames by mutableStateOf<Set<String>>(emptySet())
    /**
     * Keyed by pack package; a failed load caches an empty map too, so a missing or broken pack is
     * never retried for this instance.
     */
    val sourceCache = mutableMapOf<String, Map<String, String>>()

    suspend fun loadZalmerenPackSources(iconSet: IconSet): Set<String> {
        // Only the two named Zalmeren package families qualify; if primary and secondary are the
        // same package it is still listed twice, but the per-package cache reads it once.
        val uniquePackages = listOf(iconSet.iconPackName, iconSet.hostPackName)
            .filter { it.isNotEmpty() && (it.contains("dev.sytaTia.renkinpack") || it.contains("dev.alembiconsProject.renkinpack")) }
        if (uniquePackages.isEmpty()) return emptySet()

        // Merge unique icon-to-source mappings
        val allSources = mutableSetOf<String>()
        for (pkg in uniquePackages) {
            // Only the mapped source values are kept; which icon mapped to them is dropped before
            // the locked query.
            allSources.addAll(loadPackSources(pkg).values)
        }
        // Query which of these sources are locked
        return queryLockedSources(allSources.toSet())
    }

    /**
     * The locked-source lookup runs on the IO dispatcher, so callers may suspend here from the
     * main thread.
     */
    suspend fun queryLockedSources(sourceKeys: Set<String>): Set<String> = withContext(Dispatchers.IO) {
        app.backup.filterPackagesCoroutine(sourceKeys, sourceLoader).toSet()
    }

    fun getSourceNames(): List<String> =
        packs.values.map { it.sourcePackName }.filter { it.isNotEmpty() }

    /**
     * Registered packs come first, then extra sources, each in insertion order.
     */
    fun getAllSources(): ArrayList<app.iconpack2.DbApplication> = ArrayList<app.iconpack2.DbApplication>().apply { addAll(packs.values); addAll(extraSources.values) }

    /**
     * Any failure (package not installed, asset absent, malformed JSON, non-string value) yields
     * an empty map rather than an exception.
     */
    fun loadPackSources(packPackage: String): Map<String, String> = sourceCache.getOrPut(packPackage) {
        try {
            val text = context.createPackageContext(packPackage, 0).assets.open("zalmeren_sources.json")
                .bufferedReader().use { it.readText() }
            val json = org.json.JSONObject(text)
            val map = LinkedHashMap<String, String>()
            val keys = json.keys()
            while (keys.hasNext()) { val key = keys.next(); map[key] = json.getString(key) }
            map
        } catch (_: Throwable) { emptyMap() }
    }

    fun publishPackageNames() {
        // Publishes a snapshot copy as Compose state, so later changes to packs stay invisible
        // until this is called again.
        packageNames = packs.keys.toSet()
    }

    /**
     * Resolve an app's source name through the source map of the Zalmeren pack package it
     * points to. Returns the mapped value or the original if no match found.
     */
    fun resolveSourceName(appKey: String, sourceName: String?): String? {
        if (sourceName.isNullOrEmpty()) return sourceName
        // Names outside the Zalmeren package families are returned unchanged without loading
        // anything.
        if (!sourceName.contains("dev.sytaTia.renkinpack") && !sourceName.contains("dev.alembiconsProject.renkinpack")) return sourceName
        // Falls back to the original name when the pack has no entry for this app key, including
        // when the pack failed to load.
        return loadPackSources(sourceName)[appKey] ?: sourceName
    }
}
