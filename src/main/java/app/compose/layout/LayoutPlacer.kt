/*
 * Places one placeable at its parent's origin, with index choosing the call: indices 0 to 4 and 7
 * use placeRelative, which mirrors in right-to-left layouts, 10 passes a zero z-index, and others
 * use place.
 */
package app.compose.layout

import androidx.compose.ui.layout.Placeable

class LayoutPlacer(
    val placeable: Placeable,
    val index: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            when (index) {
                0, 1, 3, 4, 7 -> placeable.placeRelative(0, 0)
                2 -> placeable.placeRelative(0, 0)
                10 -> placeable.place(0, 0, 0f)
                else -> placeable.place(0, 0)
            }
        }
    }
}
