package app.ui2

/**
 * Mask lookups for the colour-match preview (MaskGenerator's edge test).
 */
object ImagePreviewRenderer {

    /**
     * Whether the pixel at x, y of a w by h mask is set; coordinates outside read as unset instead
     * of indexing past the mask.
     */
    fun isMaskSet(w: Int, h: Int, mask: BooleanArray, x: Int, y: Int): Boolean {
        return x in 0 until w && y in 0 until h && mask[y * w + x]
    }
}
