/*
 * Gives the two shapes a gradient can take: linear or radial.
 */
package app.effect2

/** Kind of gradient a ColorizerStyle in GRADIENT mode draws. */
enum class GradientType {
    LINEAR,
    RADIAL,
}
