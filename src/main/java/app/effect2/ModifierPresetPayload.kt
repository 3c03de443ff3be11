/*
 * Bundles a preset's optional effect, icon scale, shape, outline and shadow settings, with
 * schemaVersion defaulting to 1.
 */
package app.effect2

data class ModifierPresetPayload(
    val schemaVersion: Int = 1,
    val effect: ModifierPresetEffect? = null,
    val iconScale: Float? = null,
    val shape: ModifierPresetShape? = null,
    val outline: ModifierPresetOutline? = null,
    val shadow: ModifierPresetShadow? = null
)
