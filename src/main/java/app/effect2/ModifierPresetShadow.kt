/*
 * Immutable shadow settings of a preset: toggle, blur, distance, angle, style and opacity.
 */
package app.effect2

data class ModifierPresetShadow(
    val enabled: Boolean,
    val blur: Float,
    val distance: Float,
    val angle: Float,
    val allDirections: Boolean,
    val style: ColorizerStyle,
    val opacity: Float,
)
