package app.util

object RoundingUtils {
    /**
     * The offset (a fraction of [size]) that centres content found at [start], [extent] pixels
     * long, in an image drawn scaled by [scale] about its centre and moved by [offset].
     */
    @JvmStatic
    fun alignOffset(size: Int, start: Int, extent: Int, scale: Float, offset: Float): Float =
        offset - (start + extent / 2f - size / 2f) / (scale * size)
}
