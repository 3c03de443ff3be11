package app.iconpack

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.drawable.ResourceDrawable
import app.iconpack2.IconPackFallback
import app.iconpack2.InstalledApplication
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
}
