/*
 * Wraps a preset list with save and delete callbacks, so dialogs can read and change presets
 * without holding their owner.
 */
package app.ui2

import app.effect2.ColorizerStyle
import app.iconpack2.ColorPreset

/** The colour presets the preset dialogs see, with the callbacks that save and delete one. */
class PresetListState(
    val presets: List<ColorPreset>,
    private val onSave: (String, ColorizerStyle) -> Unit,
    private val onDelete: (ColorPreset) -> Unit,
) {
    /**
     * Forwards the call as it is; presets keeps showing the list given here until the owner builds
     * a new state.
     */
    fun save(name: String, style: ColorizerStyle) = onSave(name, style)

    fun delete(preset: ColorPreset) = onDelete(preset)
}
