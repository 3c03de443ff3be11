/*
 * Maps a SegmentLayer to a copy whose tolerance is replaced by size.
 */
package app.ui2

import app.effect2.SegmentLayer

private class FontSizeUpdater(
    private val size: Float
) : (SegmentLayer) -> SegmentLayer {
    override fun invoke(layer: SegmentLayer): SegmentLayer = layer.copy(tolerance = size)
}
