/*
 * Groups a preset effect's image edit type, edge settings, background tolerance and colour style.
 */
package app.effect2

import app.iconpack2.ImageEditType

data class ModifierPresetEffect(
    val imageEdit: ImageEditType,
    val edgeThreshold: Float,
    val edgeSmoothing: Float,
    val edgeContrast: Boolean,
    val backgroundTolerance: Float,
    val colorizerStyle: ColorizerStyle,
)
