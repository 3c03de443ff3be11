package app.compose.layout

internal data class RowColumnParentData(
    var weight: Float = 0f,
    var fill: Boolean = true,
    var crossAxisAlignment: CrossAxisAlignment? = null
) {
    // The last step leaves a slot for the flow layout data, which is always null here.
    override fun hashCode(): Int {
        // With all defaults, weight 0f hashes to 0 and true to 1231. The result is
        // ((0·31+1231)·31+0)·31 = 1,182,991.
        var result = weight.hashCode()
        result = 31 * result + fill.hashCode()
        result = 31 * result + (crossAxisAlignment?.hashCode() ?: 0)
        return 31 * result
    }

    /**
     * flowLayoutData is always printed as null, matching the empty slot in hashCode.
     */
    override fun toString() =
        "RowColumnParentData(" +
            "weight=$weight, " +
            "fill=$fill, " +
            "crossAxisAlignment=$crossAxisAlignment, " +
            "flowLayoutData=null" +
            ")"
}
