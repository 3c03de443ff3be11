package app.iconpack

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.launcher.IconPackCatalog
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
}
