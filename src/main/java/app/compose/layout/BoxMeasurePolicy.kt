/*
 * Supplies the measure policies for box layouts. Two maps are built once, one per layout
 * direction, and each holds a QualifiedSpec for the nine standard alignments. specFor picks the
 * map by direction. placeChild positions one measured child inside the box, and ComposeCallback
 * calls it for each child with the spec's alignment as the default.
 */
package app.compose.layout

import androidx.collection.mutableScatterMapOf
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

object BoxMeasurePolicy {
    val ltrSpecs = createSpecs(true)
    val rtlSpecs = createSpecs(false)

    val defaultModifier = LayoutPolicies.childlessBox

    @Composable
    fun LayoutContent(modifier: Modifier) =
        Layout(
            modifier = modifier,
            measurePolicy = defaultModifier
        )

    fun placeChild(
        placementScope: Placeable.PlacementScope,
        placeable: Placeable,
        childData: Measurable,
        layoutDirection: LayoutDirection,
        boxWidth: Int,
        boxHeight: Int,
        defaultAlignment: Alignment
    ) {
        // Parent data that is not BoxChildData, or is absent, falls back to the box default.
        val alignment = (childData.parentData as? BoxChildData)?.alignment ?: defaultAlignment

        with(placementScope) {
            // align turns the two sizes into an offset that is already mirrored for the direction,
            // so place is used and not placeRelative; for Center, a 20x10 child in a 100x50 box
            // lands at (40, 20).
            placeable.place(
                alignment.align(
                    IntSize(
                        placeable.width,
                        placeable.height
                    ),
                    IntSize(
                        boxWidth,
                        boxHeight
                    ),
                    layoutDirection
                )
            )
        }
    }

    fun createSpecs(
        isLtr: Boolean
    ) = mutableScatterMapOf(
        Alignment.TopStart to QualifiedSpec(Alignment.TopStart, isLtr),
        Alignment.TopCenter to QualifiedSpec(Alignment.TopCenter, isLtr),
        Alignment.TopEnd to QualifiedSpec(Alignment.TopEnd, isLtr),
        Alignment.CenterStart to QualifiedSpec(Alignment.CenterStart, isLtr),
        Alignment.Center to QualifiedSpec(Alignment.Center, isLtr),
        Alignment.CenterEnd to QualifiedSpec(Alignment.CenterEnd, isLtr),
        Alignment.BottomStart to QualifiedSpec(Alignment.BottomStart, isLtr),
        Alignment.BottomCenter to QualifiedSpec(Alignment.BottomCenter, isLtr),
        Alignment.BottomEnd to QualifiedSpec(Alignment.BottomEnd, isLtr)
    )

    /**
     * Alignments outside the nine keys, such as custom ones, get a new QualifiedSpec on every call
     * instead of a cached one.
     */
    fun specFor(
        alignment: Alignment,
        isLtr: Boolean
    ): MeasurePolicy =
        (if (isLtr) {
            ltrSpecs
        } else {
            rtlSpecs
        })[alignment] ?: QualifiedSpec(alignment, isLtr)
}
