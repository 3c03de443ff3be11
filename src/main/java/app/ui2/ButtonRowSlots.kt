/*
 * Packs three pieces of button-row code behind one two-argument function, chosen by mode: mode 0
 * composes BlueprintLayouts.SidePanelRow with both slots, mode 1 acts as a subcompose measure
 * policy, and other modes emit each slot in a centred box tagged with a layout id. What the
 * arguments and return value mean depends on mode, so callers must pass a Composer, or a
 * SubcomposeMeasureScope and Constraints, to match it. A mismatch fails with ClassCastException.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

class ButtonRowSlots(
    val mode: Int,
    val leadingSlot: ComposableLambda,
    val trailingSlot: ComposableLambda,
) : (Any?, Any?) -> Any {

    /**
     * This constructor always selects mode 0, the SidePanelRow case.
     */
    constructor(
        leadingSlot: ComposableLambda,
        trailingSlot: ComposableLambda,
        unused: Int,
    ) : this(0, leadingSlot, trailingSlot)

    override fun invoke(first: Any?, second: Any?): Any {
        when (mode) {
            0 -> {
                // Only the composer is used in this mode. The changed flags are a fixed value run
                // through updateChangedFlags.
                BlueprintLayouts.SidePanelRow(
                    leadingSlot,
                    trailingSlot,
                    first as Composer,
                    updateChangedFlags(55),
                )
                return Unit
            }

            1 -> {
                // Measures the header slot first, then lays out the content slot with the tallest header height.
                val scope = first as SubcomposeMeasureScope
                val constraints = second as Constraints
                // Header children get zero minimums, so a fixed-size parent cannot force them to
                // fill it.
                val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
                val headerPlaceables = scope.subcompose(LayoutSlot.HEADER, leadingSlot)
                    .map { it.measure(looseConstraints) }
                // The tallest header wins, e.g. heights 40 and 56 give 56. With no header children
                // the value is 0.
                val headerHeight = headerPlaceables.maxOfOrNull { it.height } ?: 0
                // The header must be measured first, because its height is handed to H.O_2
                // together with the trailing slot. Content keeps the parent's original
                // constraints.
                val contentPlaceables = scope.subcompose(
                    LayoutSlot.CONTENT,
                    H.O_2(trailingSlot, scope, headerHeight, 1),
                ).map { it.measure(constraints) }
                // The row always takes the full maximum width and height offered, whatever its
                // children measure.
                return scope.layout(
                    constraints.maxWidth,
                    constraints.maxHeight,
                    emptyMap(),
                    M.P0_2(contentPlaceables, headerPlaceables, 1),
                )
            }

            else -> {
                val composer = first as Composer
                val changed = second as Int
                // Low changed bits equal to 2 mean the inputs are unchanged, so the group is
                // skipped and its previous output is kept.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    (@Composable {
                    // The layoutId strings let a parent layout identify each box, so renaming them
                    // changes what such a layout sees.
                    Box(
                        modifier = Modifier.layoutId("LeadingButton"),
                        contentAlignment = Alignment.Center,
                    ) {
                        leadingSlot.invoke(composer, 0)
                    }
                    Box(
                        modifier = Modifier.layoutId("TrailingButton"),
                        contentAlignment = Alignment.Center,
                    ) {
                        trailingSlot.invoke(composer, 0)
                    }
                    } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
