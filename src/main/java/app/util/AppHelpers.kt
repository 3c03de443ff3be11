/*
 * Turns a colorizer style into one ';'-separated string and back again; decode reads the fields in
 * the same order that encode writes them.
 */
package app.util

import app.effect2.ColorMode
import app.effect2.ColorizerStyle
import app.effect2.GradientType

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

    /** The colorizer style an encode value stands for, read back field by field. */
    @JvmStatic
    fun decode(value: String): ColorizerStyle {
        // Fields are split on ';' alone, so their order must match encode. A value with fewer than
        // ten fields throws IndexOutOfBoundsException, and a name or number that cannot be parsed
        // throws when it is read.
        val fields = value.split(";")
        // Empty stop and position lists come back empty: encode writes an empty field, split turns
        // it into one empty string, and the filter drops it. Stops 1 and 2 are written as "1,2"
        // and read back as [1, 2]. Colours stay signed decimal ints, which toInt reads back as
        // they are.
        return ColorizerStyle(
            mode = ColorMode.valueOf(fields[0]),
            gradientType = GradientType.valueOf(fields[1]),
            firstColor = fields[2].toInt(),
            gradientStops = fields[3].split(",").filter { it.isNotEmpty() }.map { it.toInt() },
            gradientPositions = fields[4].split(",").filter { it.isNotEmpty() }.map { it.toFloat() },
            gradientAngle = fields[5].toFloat(),
            flat = fields[6].toBoolean(),
            monochrome = fields[7].toBoolean(),
            inverse = fields[8].toBoolean(),
            lighten = fields[9].toBoolean(),
        )
    }
}
