/*
 * Turns an IconSet into the objects that draw pack icons: request bundles with pack, host and
 * fallback resources, drawable loaders with their own effect renderer, and finished icons. render
 * builds a request, lets IconLoader make the base icon, applies the loader's renderer and then an
 * optional second style, and passes the result to a callback. fetchIconDrawable reads one pack
 * drawable and compares its bitmap hash with a stored hash. It builds an icon only when the hashes
 * match or no hash was given. Parsed fallback packs stay in the manager's cache, which is guarded
 * by locking on that cache object.
 */
package app.iconpack

import android.content.Context
import android.util.Log
import androidx.core.graphics.drawable.toBitmap
import app.codec.IconLoader
import app.codec.IconRequest
import app.drawable.BitmapIcon2
import app.drawable.Icon
import app.effect2.DrawableLoader
import app.effect2.IconEffectRenderer
import app.effect2.IconSet
import app.iconpack2.FallbackSource
import app.iconpack2.IconPackFallback
import app.iconpack2.IconPackType
import app.iconpack2.ImageEditType
import app.imaging.BitmapAlphaUtils
import app.launcher.AppInfo
import app.launcher.IconPackCatalog
import app.launcher.IconPackReader
import app.typeface.creator.ListContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every request and loader it makes shares this context, pack manager and catalog, and the
 * manager's cache keeps fallbacks across calls.
 */
class IconRequestFactory(
    val context: Context,
    val iconPackRepository: IconPackManager,
    val iconPackResolver: IconPackCatalog
) {
    /**
     * Created on first use, then reused by every fetchIconDrawable call.
     */
    val packReader by lazy { IconPackReader(context) }

    /**
     * Collects all inputs for one icon render pass, including the fallback pack chosen
     * by the icon set's fallback mode. Parsed fallbacks are cached per package name.
     */
    internal fun createRequest(iconSet: IconSet): IconRequest {
        val packResources = ListContext(
            packageName = iconSet.iconPackName,
            icons = iconPackRepository.getIcons(iconSet.iconPackName)
        )

        val hostResources = ListContext(
            packageName = iconSet.hostPackName,
            icons = iconPackRepository.getIcons(iconSet.hostPackName)
        )

        // NONE yields the empty name that skips parsing below, while SECONDARY, for example,
        // parses the host pack's fallback.
        val fallbackPackageName = when (iconSet.fallbackMode) {
            FallbackSource.PRIMARY -> iconSet.iconPackName
            FallbackSource.SECONDARY -> iconSet.hostPackName
            FallbackSource.NONE -> ""
        }

        // An empty name gets a fresh empty fallback that is neither parsed nor cached.
        val fallback = if (fallbackPackageName.isEmpty()) {
            IconPackFallback()
        } else {
            // Lookup, parsing and storing all happen under one lock, so the same package is parsed
            // once, and other callers wait while a pack parses.
            synchronized(iconPackRepository.cache) {
                iconPackRepository.cache[fallbackPackageName]
                    ?: (try {
                        iconPackRepository.composer.value
                            .parseFallback(fallbackPackageName)
                    } catch (failure: Exception) {
                        // A parse failure is logged and swapped for an empty fallback, which is
                        // cached too, so later requests do not parse that pack again.
                        Log.e(
                            "IconPackRepository",
                            "Ignoring malformed fallback: $fallbackPackageName",
                            failure
                        )
                        IconPackFallback()
                    }).also { built ->
                        iconPackRepository.cache[fallbackPackageName] = built
                    }
            }
        }

        // The chosen fallback name goes along with the fallback itself and is empty when no
        // fallback was chosen.
        return IconRequest(
            requestId = context,
            renderRequest = iconSet,
            packResources = packResources,
            hostResources = hostResources,
            iconPathFallback = fallback,
            iconPathFallbackOriginalPackageName = fallbackPackageName,
            originalIconResolver = iconPackResolver
        )
    }

    /**
     * Builds the drawable loader for one [IconSet], with its own effect renderer.
     */
    internal fun createDrawableLoader(iconSet: IconSet): DrawableLoader {
        val resources = context.resources
        // Each call builds a new renderer bound to this icon set.
        val renderer = IconEffectRenderer(resources, iconSet)

        return DrawableLoader(
            resources = resources,
            iconSet = iconSet,
            iconRenderer = renderer
        )
    }

    suspend fun renderIcon(
        packRequest: Icon,
        typefaces: IconSet
    ): Any? = withContext(Dispatchers.Default) {
        // Bitmap icons skip rendering and return their bitmap, so the result is a Bitmap here and
        // otherwise whatever renderIconBlock returns.
        if (packRequest is BitmapIcon2) {
            return@withContext packRequest.bitmap
        }

        // Rendering runs on the default dispatcher, off the main thread.
        renderIconBlock(
            factory = this@IconRequestFactory,
            renderRequest = typefaces,
            packRequest = packRequest
        )
    }

    /**
     * Resolve the pack drawable for a component.
     */
    suspend fun resolveIcon(
        app: AppInfo,
        packageName: String,
        className: String,
        tweakRendering: IconSet
    ): Icon? = fetchIconDrawable(
        app = app,
        packageName = packageName,
        className = className,
        hash = null,
        tweakRendering = tweakRendering
    ).icon

    /**
     * Fetch a pack drawable and check it against a stored hash. A non-null [hash] that
     * differs from the hash of the pack drawable rejects the entry.
     */
    suspend fun fetchIconDrawable(
        app: AppInfo,
        packageName: String,
        className: String,
        hash: String?,
        tweakRendering: IconSet
    ): ValidatedPackIcon {
        // Asks the pack only for a drawable named after className, and firstOrNull gives null when
        // the pack has none.
        val packIcon = packReader.readDrawables(
            packageName = packageName,
            drawableNames = listOf(className)
        ).firstOrNull()

        // The hash of the drawable's bitmap, or null when no drawable was found.
        val headListings = packIcon
            ?.resource
            ?.drawable
            ?.toBitmap()
            ?.let { bitmap ->
                BitmapAlphaUtils.hashBitmap(bitmap)
            }

        // With a stored hash, a missing drawable also rejects: a hash "abc" is compared with null.
        // A null hash skips the check, which is what resolveIcon passes.
        if (hash != null && hash != headListings) {
            return ValidatedPackIcon(
                icon = null,
                hashRejected = true
            )
        }

        // Not rejected, but nothing to draw, so it returns no icon with hashRejected false.
        val drawable = packIcon?.resource
            ?: return ValidatedPackIcon(icon = null, hashRejected = false)
        val packIconType = IconPackType.NONE

        // Copies the caller's set with the edit type cleared and this pack as its source, leaving
        // the caller's set unchanged.
        val packRequest = tweakRendering.copy(
            editType = ImageEditType.NONE,
            iconPackName = packageName,
        )

        // Icon generation runs on the default dispatcher.
        val renderedIcon = withContext(Dispatchers.Default) {
            IconGeneratorTask(
                iconName = app,
                detailRequest = packRequest,
                drawable = drawable,
                iconFactory = this@IconRequestFactory
            )
        }

        return ValidatedPackIcon(
            icon = renderedIcon,
            hashRejected = false
        )
    }

    /** [icon] with the effects of [iconSet] drawn, as IconEffectRenderer draws them. */
    fun process(icon: Icon, iconSet: IconSet): Icon =
        IconEffectRenderer(context.resources, iconSet).render(icon)

    /**
     * Makes [app]'s icon for [iconSet] (its base icon, with the set's effects and then [style]'s)
     * and hands it to [onResult]; nothing is handed over when the set's source has no base icon.
     */
    fun render(iconSet: IconSet, style: IconSet?, app: AppInfo, onResult: (EmptyIconGeneration) -> Unit) {
        // The request supplies the pack and host resources that the loader and its render call
        // both use.
        val request = createRequest(iconSet)
        val loader = IconLoader(context, iconSet, request.packResources, request.hostResources, iconPackResolver)
        // A null base icon ends the call without invoking onResult.
        val source = loader.render(app, iconSet.type, iconSet.width, iconSet.height, request.packResources, null) ?: return
        val rendered = loader.renderer.value.render(source)
        // The style's effects go on top of the set's own rendering, and with no style the rendered
        // icon is used as is.
        val icon = if (style == null) rendered else process(rendered, style)
        // The pack name is recorded only for ICON_PACK sets with a non-empty name: an empty name
        // gives null, and so does any other type.
        val pack = if (iconSet.type == IconPackType.ICON_PACK) iconSet.iconPackName.ifEmpty { null } else null
        // Both the unstyled base icon and the final icon go to the callback.
        onResult(EmptyIconGeneration(source, icon, pack))
    }
}
