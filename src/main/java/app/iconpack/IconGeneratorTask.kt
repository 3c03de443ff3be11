/*
 * Renders a preview icon for one app from an icon set. When the set is an icon pack and the caller
 * passed no drawable, it looks up the pack's drawable name for the app's component and loads that
 * resource. The loaded drawable becomes the only entry of the primary ListContext handed to
 * IconLoader. The icon then goes through the loader's render and its renderer, and any exception
 * is logged and returned as null.
 */
package app.iconpack

import android.util.Log
import app.codec.IconLoader
import app.drawable.Icon
import app.drawable.ResourceDrawable
import app.components.toComponentString
import app.effect2.IconSet
import app.iconpack2.IconPackType
import app.iconpack2.InstalledApplication
import app.launcher.AppInfo
import app.launcher.ResourceLoader
import app.resources.getResourceId
import app.typeface.creator.ListContext

class TaskPreview(
    private val app: AppInfo,
    private val info: IconSet,
    private val drawable: ResourceDrawable?,
    private val env: IconRequestFactory,
) {
    fun generate(): Icon? {
        val key = app.toComponentKey()
        val packageName = info.iconPackName
        val renderedDrawable: ResourceDrawable? = run {
            // The lookup runs only for ICON_PACK sets that have a nonempty pack name and no caller
            // drawable; each missing step yields null rather than an error.
            if (info.type != IconPackType.ICON_PACK || drawable != null || packageName.isEmpty()) return@run null
            val componentIconMap = env.iconPackRepository.mappedIcons[packageName] ?: return@run null
            val drawableName = componentIconMap[key.toComponentString()] ?: return@run null
            val resources = env.iconPackRepository.composer.value.resourceProvider.getResourcesForPackage(packageName) ?: return@run null
            val resId = runCatching {
                resources.getResourceId(drawableName, "drawable", packageName)
            }.getOrNull()
            // A failed lookup or a non-positive id is treated as not found.
            if (resId == null || resId <= 0) return@run null
            val loaded = runCatching { ResourceLoader.loadDrawable(resources, resId) }.getOrNull() ?: return@run null
            ResourceDrawable(resId, loaded)
        }
        val drawables = if (renderedDrawable != null) mapOf(key to renderedDrawable) else emptyMap<InstalledApplication, ResourceDrawable>()
        val drawableMapPrimary = ListContext(packageName, drawables)
        val drawableMapSecondary = ListContext("", emptyMap())
        val loader = IconLoader(env.context, info, drawableMapPrimary, drawableMapSecondary, env.iconPackResolver)
        // The loader is built before these early returns; NONE sets give null, and so do disabled
        // apps with a user profile unless flag is set.
        if (info.type == IconPackType.NONE) return null
        if (!info.flag) {
            val up = app.userProfile
            if (up != null && !app.isEnabled) return null
        }
        return try {
            val rendered = loader.render(
                app2 = app,
                iconPackType = info.type,
                size = info.width,
                screenDensity = info.height,
                listContext = drawableMapPrimary,
                tag = drawable,
            )
            // The render result is passed to the loader's renderer; a null render result stays
            // null.
            rendered?.let { loader.renderer.value.render(it) }
        } catch (e: Exception) {
            Log.e("IconGenerator", "Failed to generate icon for ${app.packageName}", e)
            null
        }
    }
}

/** Renders [iconName]'s icon for [detailRequest] through a [TaskPreview]; null when it has none. */
internal fun IconGeneratorTask(
    iconName: AppInfo,
    detailRequest: IconSet,
    drawable: ResourceDrawable?,
    iconFactory: IconRequestFactory,
): Icon? = TaskPreview(iconName, detailRequest, drawable, iconFactory).generate()
