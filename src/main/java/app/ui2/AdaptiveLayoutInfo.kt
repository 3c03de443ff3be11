/*
 * Pairs the window width with the bounds of a vertical hinge, which is null when there is none.
 */
package app.ui2

import androidx.compose.ui.unit.Dp

data class AdaptiveLayoutInfo(
    val windowWidth: Dp,
    val separatingVerticalHinge: VerticalHingeBounds?,
)
