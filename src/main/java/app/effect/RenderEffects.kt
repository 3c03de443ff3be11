/*
 * Decides whether IconEffectRenderer has to draw the icon offscreen, and builds the gradient
 * shader for the outline shape from the icon set's outline style.
 */
package app.effect

import android.graphics.Shader
import app.effect2.ColorMode
import app.effect2.IconSet
import app.effect2.OutlineMode
import app.effect2.PresetShape
import app.gradient.createGradientShader

/**
 * Whether [options] change the icon at all: an offset, a scale other than 1, an outline shape, a
 * tint or a shadow. Without any of them IconEffectRenderer returns the icon as it is.
 */
fun needsOffscreenLayer(options: IconSet): Boolean =
    options.offsetX != 0f || options.offsetY != 0f || options.scale != 1f ||
        options.outlineShape != PresetShape.NONE || options.tintMode != OutlineMode.NONE ||
        hasShadowGradient(options)

/** Whether a shadow is drawn under the icon; its opacity is checked where it is drawn. */
fun hasShadowGradient(options: IconSet): Boolean = options.shadowEnabled

/**
 * The shader that fills the outline shape when its style is a gradient over a width x height
 * area, or null when the shape is filled with the plain outline colour.
 */
fun IconSet.createOutlineShader(width: Int, height: Int): Shader? {
    // A null style or a single-colour style gives null, and the caller then uses the plain outline
    // colour.
    val style = outlineStyle?.takeIf { it.mode == ColorMode.GRADIENT } ?: return null
    // The gradient is fitted to the width x height area, using the style's colours, angle and
    // stops; for example, 256 and 256 for a full icon.
    return createGradientShader(style.buildColors(), style.gradientType, style.gradientAngle, width, height, style.gradientPositions)
}
