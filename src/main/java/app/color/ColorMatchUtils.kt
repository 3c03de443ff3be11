package app.color

import android.graphics.Color
import kotlin.math.sqrt

/**
 * Colour matching for the colour-match mask: a pixel matches when it is close enough to one of
 * the picked colours.
 */
object ColorMatchUtils {

    /**
     * Whether color lies within tolerance of any of targetColors. The distance is the RGB
     * distance scaled to 0..1 (black to white is 1), alpha ignored; tolerance 0 matches only the
     * exact colour, e.g. 0.1 accepts about 44 steps of difference in one channel.
     */
    fun isColorNearTargets(color: Int, targetColors: List<Int>, tolerance: Float): Boolean {
        for (target in targetColors) {
            val dr = Color.red(color) - Color.red(target)
            val dg = Color.green(color) - Color.green(target)
            val db = Color.blue(color) - Color.blue(target)
            val distance = sqrt((dr * dr + dg * dg + db * db).toFloat()) / (255f * sqrt(3f))
            if (distance <= tolerance) return true
        }
        return false
    }
}
