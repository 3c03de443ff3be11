/*
 * Describes a preset outline by mode, width and colour style.
 */
package app.effect2

data class ModifierPresetOutline(
    val mode: OutlineMode,
    val width: Float,
    val style: ColorizerStyle
)
