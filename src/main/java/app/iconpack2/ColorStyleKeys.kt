package app.iconpack2

import c2.StyleKey

/**
 * legacyGradientColor is null where no legacy key applies.
 */
data class ColorStyleKeys(
    val mode: StyleKey,
    val gradientType: StyleKey,
    val gradientAngle: StyleKey,
    val firstColor: StyleKey,
    val gradientColors: StyleKey,
    val gradientPositions: StyleKey,
    val legacyGradientColor: StyleKey?,
)
