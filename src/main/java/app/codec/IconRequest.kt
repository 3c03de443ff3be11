/*
 * Gathers everything one render pass needs, and loadIcon runs the pass for one app. It builds an
 * IconLoader from the request, asks it for the base icon, then draws the set's effects over that
 * icon with the loader's renderer.
 */
package app.codec

import android.content.Context
import app.drawable.BitmapIcon2
import app.effect2.IconSet
import app.iconpack2.IconPackFallback
import app.launcher.AppInfo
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
) {
    /**
     * [app]'s icon for this request: the base icon of the set's source, from the pack's icons with
     * the host pack's behind them, with the set's effects drawn; null when the source has none.
     */
    fun loadIcon(app: AppInfo): BitmapIcon2? {
        // A new loader per call means its resource loader and renderer are made again for each
        // app.
        val loader = IconLoader(requestId, renderRequest, packResources, hostResources, originalIconResolver)
        // tag is null, so a pack lookup starts at packResources' own icon list.
        val icon = loader.render(
            app2 = app,
            iconPackType = renderRequest.type,
            size = renderRequest.width,
            screenDensity = renderRequest.height,
            listContext = packResources,
            tag = null,
        ) ?: return null
        // When there is no base icon the method returns earlier, so the renderer is made only when
        // there is something to draw.
        return BitmapIcon2(loader.renderer.value.render(icon).toBitmap())
    }
}
