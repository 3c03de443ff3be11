/*
 * A named set of shadow settings: blur, distance, opacity and a direction flag.
 */
package app.ui2

data class ShadowUiPreset(
    val label: String,
    val blur: Float,
    val distance: Float,
    val opacity: Float,
    val allDirections: Boolean
)
