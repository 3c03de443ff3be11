/*
 * Chooses between a single colour and a gradient for a ColorizerStyle.
 */
package app.effect2

/** How a ColorizerStyle paints: one colour, or a gradient of firstColor and its stops. */
enum class ColorMode {
    SINGLE_COLOR,
    GRADIENT,
}
