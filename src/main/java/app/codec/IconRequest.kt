package app.codec

import android.content.Context
import app.effect2.IconSet
import app.iconpack2.IconPackFallback
import app.launcher.IconPackCatalog
import app.typeface.creator.ListContext

/**
 * Every input of one icon render pass: the icon set, the icons of its pack and of its host pack,
 * the fallback layers chosen by the set's fallback mode with the package they were read from, and
 * the catalog that finds the installed packs.
 */
class IconRequest(
    val requestId: Context,
    val renderRequest: IconSet,
    val packResources: ListContext,
    val hostResources: ListContext,
    val iconPathFallback: IconPackFallback,
    val iconPathFallbackOriginalPackageName: String,
    val originalIconResolver: IconPackCatalog,
)
