/*
 * Reduces a named colour list to a family, worked out once in init from the average saturation,
 * value and hue; an empty list is MONO, and family feeds into hashCode and toString.
 */
package app.iconpack2

import android.graphics.Color
import kotlin.math.atan2

data class GradientPreset(val name: String, val colors: List<Int>) {
    internal val family: ResultState

    init {
        if (colors.isNotEmpty()) {
            val hsv = FloatArray(3)
            var sumS = 0f
            var sumV = 0f
            var sumX = 0f
            var sumY = 0f
            for (color in colors) {
                Color.colorToHSV(color, hsv)
                // Hue is summed as a unit vector so hues near 0 and 360 degrees average correctly.
                val h = Math.toRadians(hsv[0].toDouble())
                sumX += Math.cos(h).toFloat()
                sumY += Math.sin(h).toFloat()
                sumS += hsv[1]
                sumV += hsv[2]
            }
            val count = colors.size.toFloat()
            val avgS = sumS / count
            val avgV = sumV / count
            // atan2 yields -180..180 degrees and the double modulo maps that to 0..360, so -30
            // becomes 330, and hues 350 and 10 average to about 0.
            val avgH = ((Math.toDegrees(atan2(sumY, sumX).toDouble()).toFloat() % 360f) + 360f) % 360f
            // Checks run in order and the first match wins: average saturation 0.3 with value 0.9
            // is PASTEL before its hue is looked at.
            family = when {
                avgS < 0.12f -> ResultState.MONO
                avgV < 0.42f -> ResultState.DARK
                avgS < 0.45f && avgV > 0.8f -> ResultState.PASTEL
                avgH < 65f || avgH >= 320f -> ResultState.WARM
                else -> ResultState.COOL
            }
        } else {
            family = ResultState.MONO
        }
    }

    override fun hashCode(): Int = (name.hashCode() * 31 + colors.hashCode()) * 31 + family.hashCode()

    override fun toString(): String = "GradientPreset(name=$name, colors=$colors, family=$family)"
}
