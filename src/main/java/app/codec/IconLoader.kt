/*
 * Turns an app into an editable base icon for one icon set, by the set's icon source. For a pack,
 * render looks up the app's component key first in the caller's tag, then in the given icon list,
 * and only under the SECONDARY fallback mode in the host pack's list. For the app's own icon it
 * loads the icon from the app's package. For the app name it draws the name as text. Every
 * drawable goes through toIcon, which keeps an Icon from DrawableInflater as is, converts an
 * adaptive icon through IconHelper and rasterizes anything else. ProviderFactory makes
 * resourceLoader and renderer only when they are first read, and render never reads renderer.
 */
package app.codec

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import app.drawable.BitmapIcon2
import app.drawable.Icon
import app.drawable.ResourceDrawable
import app.drawable.SingleLineTextDrawable
import app.drawable2.DrawableInflater
import app.effect2.FontFiles
import app.effect2.IconEffectRenderer
import app.effect2.IconSet
import app.effect2.ProviderFactory
import app.iconpack2.FallbackSource
import app.iconpack2.IconPackType
import app.launcher.AppInfo
import app.launcher.IconPackCatalog
import app.launcher.ResourceLoader
import app.typeface.creator.ListContext

/** ProviderFactory's name for the loader whose parts it builds. */
typealias ProviderContext = IconLoader

/**
 * Finds the base icon of an app for one [IconSet] (the pack's icon, with the host pack filling in
 * when the set's fallback says so, or the app's own icon) as an editable icon; [renderer] adds the
 * set's effects.
 */
class IconLoader(
    val context: Context,
    val options: IconSet,
    val primary: ListContext,
    val secondary: ListContext,
    val resolver: IconPackCatalog,
) {
    /** Loads the resources of installed packages, the apps' and the packs'. */
    val resourceLoader: Lazy<ResourceLoader> = lazy(ProviderFactory(0, this))

    /** The effect renderer of [options], made on first use. */
    val renderer: Lazy<IconEffectRenderer> = lazy(ProviderFactory(1, this))

    /** [renderer] under the name [ProviderFactory] reads. */
    val lazy: Lazy<IconEffectRenderer> get() = renderer

    /**
     * The base icon of [app2] for [iconPackType], or null when that source has none. An icon pack
     * takes [tag] (a pack drawable the caller found) first, then the icon [listContext] holds for
     * the app. [screenDensity] picks the density of the app's own icon; 0 takes the default.
     */
    fun render(
        app2: AppInfo,
        iconPackType: IconPackType,
        size: Int,
        screenDensity: Int,
        listContext: ListContext,
        tag: ResourceDrawable?,
    ): Icon? {
        // The same key looks the app up in both the given list and the host pack's list.
        val key = app2.toComponentKey()
        return when (iconPackType) {
            IconPackType.NONE -> null
            // The tries run in order: the caller's tag, this list's entry, then the host pack's
            // entry. With any fallback mode other than SECONDARY, an app missing from the list
            // yields null. The tag and the list's drawable are resolved against the list's package
            // resources, and the host entry against the host package.
            IconPackType.ICON_PACK -> tag?.let { toIcon(packResources(listContext.packageName), it.resourceId, it.drawable) }
                ?: listContext.icons[key]?.let { toIcon(packResources(listContext.packageName), it.resourceId, it.drawable) }
                ?: secondary.icons[key]?.takeIf { options.fallbackMode == FallbackSource.SECONDARY }
                    ?.let { toIcon(packResources(secondary.packageName), it.resourceId, it.drawable) }
            // Delegates to appIcon, which falls back to the drawable AppInfo already holds.
            IconPackType.APPLICATION_ICON -> appIcon(app2, screenDensity)
            // An app-name icon is the app's name in one line, in the set's font when it is on.
            IconPackType.APPLICATION_NAME -> BitmapIcon2(
                SingleLineTextDrawable(app2.appName, options.font?.takeIf { options.useFont }?.let(FontFiles::loadTypeface), 128f, options.foregroundColor, 0f)
                    .toBitmap(256, 256),
            )
        }
    }

    /** The resources of an installed package (an app or a pack); this app's own when it has none. */
    private fun packResources(packageName: String): Resources =
        resourceLoader.value.getResourcesForPackage(packageName) ?: context.resources

    /** The app's own icon from its package's resources, at [density] when given. */
    private fun appIcon(app: AppInfo, density: Int): Icon? {
        // getApplicationInfo throws for a package that is not installed. In that case the
        // AppInfo's icon is converted with this app's resources and resource id 0.
        val info = runCatching { context.packageManager.getApplicationInfo(app.packageName, 0) }.getOrNull()
            ?: return toIcon(context.resources, 0, app.icon)
        val resources = packResources(app.packageName)
        // A density above 0 asks the app's resources for that density. A missing resource or any
        // error falls back to app.icon.
        val drawable = runCatching {
            if (density > 0) resources.getDrawableForDensity(info.icon, density, null) else resources.getDrawable(info.icon, null)
        }.getOrNull() ?: app.icon
        // info.icon is the application's icon resource id, passed on so toIcon can inflate it from
        // the same resources.
        return toIcon(resources, info.icon, drawable)
    }

    /** A drawable as an editable icon: inflated from its XML where it has one, else as a bitmap. */
    private fun toIcon(resources: Resources, resId: Int, drawable: Drawable): Icon =
        when (val inflated = DrawableInflater(resources, false).loadDrawable(resId, drawable)) {
            is Icon -> inflated
            is AdaptiveIconDrawable -> IconHelper.fromAdaptiveIcon(inflated, null, null, null, null)
            else -> BitmapIcon2(inflated.toBitmap())
        }
}
