/*
 * Declaration order sets the ordinals, from MONO 0 to COOL 4.
 */
package app.iconpack2

/**
 * Colour family of a gradient preset, derived from its average hue, saturation and value.
 */
enum class ResultState {
    MONO,
    DARK,
    PASTEL,
    WARM,
    COOL,
}
