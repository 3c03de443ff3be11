package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.work.WorkComponents

/**
 * Renders either the two segments of a segmented row or a padded switch,
 * based on the provided [kind].
 */
@Composable
fun RowScope.SegmentedRowContent(
    kind: Int,
    expanded: Boolean,
    onChange: (Boolean) -> Unit
) {
    // Kind 0 draws two chips, any other kind draws a switch; in both, expanded true means the
    // first option, so onChange receives the same meaning either way.
    when (kind) {
        0 -> {
            // Variant 0 renders two weighted segments, each selecting one value.
            WorkComponents.SegmentChip(
                label = stringResource(R.string.full),
                selected = expanded,
                modifier = Modifier.weight(1f, true),
                onClick = remember(onChange) { { onChange(true) } }
            )
            // The second chip is the exact inverse of the first, so exactly one chip is always
            // selected and a click reports false.
            WorkComponents.SegmentChip(
                label = stringResource(R.string.partial),
                selected = !expanded,
                modifier = Modifier.weight(1f, true),
                onClick = remember(onChange) { { onChange(false) } }
            )
        }
        else -> {
            // Default variant renders a switch with top padding.
            SegmentedSwitch(
                checked = expanded,
                onCheckedChange = onChange,
                modifier = Modifier.padding(top = 6.dp)
            )
        }
    }
}
