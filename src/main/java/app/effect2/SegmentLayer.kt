/*
 * Groups segment targets, a tolerance defaulting to 0.18, and a colour style.
 */
package app.effect2

data class SegmentLayer(
    val targets: List<SegmentTarget> = emptyList(),
    val tolerance: Float = 0.18f,
    val style: ColorizerStyle
)
