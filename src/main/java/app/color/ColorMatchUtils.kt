/*
 * Decides whether a pixel colour is close enough to any picked colour, using a normalised RGB
 * distance.
 */
package app.color

import app.ui2.colorDistanceSq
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
            // The largest possible distance is 255·√3 ≈ 441.7. A colour off by 10 in each channel
            // scores √300 / 441.7 ≈ 0.039.
            val distance = sqrt(colorDistanceSq(color, target).toFloat()) / (255f * sqrt(3f))
            if (distance <= tolerance) return true
        }
        // An empty target list matches nothing.
        return false
    }
}
