package app.iconpack

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.components.toComponentString
import app.drawable.ResourceDrawable
import app.iconpack2.IconPack
import app.iconpack2.IconPackFallback
import app.iconpack2.InstalledApplication
import app.iconpack2.RawItem
import app.iconpack2.RawModel
import app.launcher.IconPackCatalog
import app.launcher.IconPackReader
import app.launcher.ResourceLoader

/**
 * Holds the installed icon packs the app shows and the loaders that read them: one resource
 * loader and one pack reader over it, both made on first use.
 */
class IconPackManager(
    @JvmField val context: Context,
    val installedPacks: IconPackCatalog
) {
    private val storeProvider = lazy(ResourceProviderFactory(this, 0))

    /** Reads the packs' appfilters and drawables through [getStore]. */
    val reader: Lazy<Any?> = lazy(ResourceProviderFactory(this, 1))

    /** The installed packs, in the order the catalog lists them. */
    val iconPackList: MutableState<List<*>> = mutableStateOf(emptyList<Any>())

    /** Loads the packages' resources, shared by the reader. */
    fun getStore(): ResourceLoader = storeProvider.value as ResourceLoader

    /** The drawables each pack gives the apps' components, by the pack's package name. */
    val packIcons: MutableMap<String, Map<InstalledApplication, ResourceDrawable>> = HashMap()

    /** Each pack's appfilter as component string to drawable name, by the pack's package name. */
    val mappedIcons: MutableMap<String, Map<String, String>> = HashMap()

    /** Parsed fallback layers by the pack's package name; callers hold its lock across a parse. */
    val cache: MutableMap<String, IconPackFallback> = HashMap()

    /** [reader] as the pack reader it makes. */
    @Suppress("UNCHECKED_CAST")
    val composer: Lazy<IconPackReader>
        get() = reader as Lazy<IconPackReader>

    /** The drawables [packageName] gives the apps' components; none for a pack not read yet. */
    fun getIcons(packageName: String): Map<InstalledApplication, ResourceDrawable> = packIcons[packageName] ?: emptyMap()

    /** Whether a [scan] has read the installed packs; cleared while the pack list is rebuilt. */
    val ready: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Reads the installed packs for [apps]: the pack list, each pack's appfilter items naming one
     * of their components ([mappedIcons]) and the drawables those items name ([packIcons]); then
     * marks the manager ready. Blocking: callers run it on the IO dispatcher.
     */
    fun scan(apps: List<InstalledApplication>) {
        this.apps = apps
        val packs = installedPacks.loadIconPacks()
        val reader = composer.value
        val appsByComponent = apps.associateBy { it.toComponentString() }
        for (pack in packs) {
            val entries = reader.readEntries(pack.packageName, apps)
            packEntries[pack.packageName] = entries
            val mapped = entries.filterIsInstance<RawItem>()
                .associate { it.component to it.drawableLink }
            mappedIcons[pack.packageName] = mapped
            val drawables = reader.readDrawables(pack.packageName, mapped.values.distinct())
                .associate { it.name to it.resource }
            packIcons[pack.packageName] = mapped.entries.mapNotNull { (component, name) ->
                val app = appsByComponent[component] ?: return@mapNotNull null
                drawables[name]?.let { app to it }
            }.toMap()
        }
        iconPackList.value = packs
        ready.value = true
    }

    /** The apps the last [scan] read the packs for. */
    var apps: List<InstalledApplication> = emptyList()

    /** Each pack's appfilter entries (items, calendars, clocks) for [apps], by the pack's package name. */
    val packEntries: MutableMap<String, List<RawModel>> = HashMap()

    /** The installed packs the last [scan] read, in the catalog's order. */
    fun packRows(): List<IconPack> = iconPackList.value.filterIsInstance<IconPack>()
}
