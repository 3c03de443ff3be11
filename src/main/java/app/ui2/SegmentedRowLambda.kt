/*
 * Fills a RowScope with three segments for FallbackSource NONE, PRIMARY and SECONDARY, in that
 * order. The segment equal to selected is shown as selected, and each click passes that segment's
 * value to onSelect. enabled governs PRIMARY and enabledTertiary governs SECONDARY, and both share
 * description, while NONE passes neither.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.iconpack2.FallbackSource
import app.work.SegmentedRowItem

private class SegmentedRowLambda(
    private val selected: FallbackSource,
    private val onSelect: (FallbackSource) -> Unit,
    private val enabled: Boolean,
    private val description: String,
    private val enabledTertiary: Boolean
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        var changed = p3
        // p1 is the RowScope. With flags of 16 and an unchanged scope, changed becomes 18, and the
        // body is skipped while the composer is skipping.
        if (changed and 6 == 0) {
            changed = changed or (if (p2.changed(p1)) 4 else 2)
        }
        if (changed and 19 == 18 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        // Each segment gets weight(1f) from p1, so the three split the row equally, a third each.
        SegmentedRowItem(
            label = stringResource(2131755247),
            isSelected = selected == FallbackSource.NONE,
            modifier = with(p1) { Modifier.weight(1f) },
            onClick = { onSelect(FallbackSource.NONE) },
            composer = p2,
            changed = 0,
            default = 56
        )
        SegmentedRowItem(
            label = stringResource(2131755249),
            isSelected = selected == FallbackSource.PRIMARY,
            modifier = with(p1) { Modifier.weight(1f) },
            enabled = enabled,
            description = description,
            onClick = { onSelect(FallbackSource.PRIMARY) },
            composer = p2,
            changed = 0,
            default = 32
        )
        SegmentedRowItem(
            label = stringResource(2131755250),
            isSelected = selected == FallbackSource.SECONDARY,
            modifier = with(p1) { Modifier.weight(1f) },
            enabled = enabledTertiary,
            description = description,
            onClick = { onSelect(FallbackSource.SECONDARY) },
            composer = p2,
            changed = 0,
            default = 32
        )
    }
}
