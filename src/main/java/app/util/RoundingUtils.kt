/*
 * Computes a centring offset for content in a scaled image, clamped to ±0.5. For example, size
 * 100, start 10, extent 20, scale 2 and offset 0 give ((80/2 − 10)/100)/2 = 0.15.
 */
package app.util

object RoundingUtils {
    /**
     * The offset (a fraction of [size]) that centres content found at [start], [extent] pixels
     * long, in an image drawn scaled by [scale] about its centre and moved by [offset]; kept
     * within half the image either way, a scale that is not positive counting as 1. The first
     * commit's RoundingUtils.centerOffsetFraction (app/zalmeren/ui, out of the build).
     */
    @JvmStatic
    fun alignOffset(size: Int, start: Int, extent: Int, scale: Float, offset: Float): Float =
        (((size - extent) / 2.0f - start) / size / (scale.takeIf { it > 0.0f } ?: 1.0f) + offset).coerceIn(-0.5f, 0.5f)
}
