package app.util

import app.effect2.ColorizerStyle

object AppHelpers {
    /**
     * A colorizer style as one attribute value: mode and gradient type by name, the first colour,
     * the gradient stops and positions as comma lists, the angle and the four flags, split by ';'.
     */
    @JvmStatic
    fun encode(style: ColorizerStyle): String = listOf(
        style.mode.name,
        style.gradientType.name,
        style.firstColor,
        style.gradientStops.joinToString(","),
        style.gradientPositions.joinToString(","),
        style.gradientAngle,
        style.flat,
        style.monochrome,
        style.inverse,
        style.lighten,
    ).joinToString(";")
}
