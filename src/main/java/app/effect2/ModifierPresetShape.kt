/*
 * Immutable shape settings of a preset: shape, crop flag, scale and style.
 */
package app.effect2

data class ModifierPresetShape(
    val shape: PresetShape, 
    val crop: Boolean, 
    val scale: Float, 
    val style: ColorizerStyle
)
