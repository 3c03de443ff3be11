/*
 * Holds the settings for colouring an image with either one colour or a gradient.
 */
package app.effect2

import android.graphics.Color

data class ColorizerStyle(
    val mode: ColorMode = ColorMode.SINGLE_COLOR,
    val gradientType: GradientType = GradientType.LINEAR,
    val firstColor: Int,
    val gradientStops: List<Int> = listOf(Color.BLACK),
    val gradientPositions: List<Float> = emptyList(),
    val gradientAngle: Float = 0f,
    val flat: Boolean = false,
    val monochrome: Boolean = false,
    val inverse: Boolean = false,
    val lighten: Boolean = false,
) {
    /**
     * Puts firstColor ahead of gradientStops, so the default stops yield two colours: firstColor,
     * then black.
     */
    fun buildColors(): List<Int> = listOf(firstColor) + gradientStops
}
