/*
 * Binds resources and one IconSet to the renderer that draws that set's effects. render runs the
 * renderer and then turns the result into a bitmap.
 */
package app.effect2

import android.content.res.Resources
import android.graphics.Bitmap
import app.drawable.Icon

/**
 * Renders icons for one [IconSet]: its own [iconRenderer] adds the set's effects (offset and scale,
 * outline shape, tint, shadow) and the result is drawn to a bitmap.
 */
class DrawableLoader(
    val resources: Resources,
    val iconSet: IconSet,
    val iconRenderer: IconEffectRenderer,
) {
    /**
     * toBitmap gives the result's iconBitmap, so its size is whatever the rendered icon's
     * iconBitmap returns.
     */
    fun render(icon: Icon): Bitmap = iconRenderer.render(icon).toBitmap()
}

/** ProviderFactory's name for the drawable loader of one icon set. */
typealias IconSetRenderer = DrawableLoader
