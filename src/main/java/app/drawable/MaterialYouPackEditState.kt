/*
 * Material You choices for an icon: scheme, colorizer styles and stroke scale.
 */
package app.drawable

import app.effect2.ColorizerStyle

data class MaterialYouPackEditState(
    val selectedScheme: Int,
    val customForeground: ColorizerStyle,
    val customBackground: ColorizerStyle,
    val strokeScale: Float
) {
    companion object {
        /**
         * These hex literals are Long, so toInt turns opaque white into -1.
         */
        val DEFAULT_FOREGROUND = ColorizerStyle(firstColor = 0xFFFFFFFF.toInt())
        val DEFAULT_BACKGROUND = ColorizerStyle(firstColor = 0xFF000000.toInt())
    }
}
