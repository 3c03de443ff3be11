/*
 * Holds one imported path's geometry string and paint settings, with fill type, line cap and line
 * join kept as integer codes.
 */
package app.svg

data class ImportedPath(
    val pathData: String,
    val filled: Boolean,
    val strokeWidth: Float?,
    val color: String?,
    val alpha: Float,
    val fillType: Int,
    val strokeLineCap: Int,
    val strokeLineJoin: Int
) {
    /**
     * Codes print by name, and unmapped ones print as Unknown, so fillType 2 prints
     * fillType=Unknown.
     */
    override fun toString(): String =
        "ImportedPath(pathData=$pathData, filled=$filled, strokeWidth=$strokeWidth, " +
                "color=$color, alpha=$alpha, fillType=${when (fillType) { 0 -> "NonZero"; 1 -> "EvenOdd"; else -> "Unknown" }}, " +
                "strokeLineCap=${when (strokeLineCap) { 0 -> "Butt"; 1 -> "Round"; 2 -> "Square"; else -> "Unknown" }}, " +
                "strokeLineJoin=${when (strokeLineJoin) { 0 -> "Miter"; 1 -> "Round"; 2 -> "Bevel"; else -> "Unknown" }})"
}
