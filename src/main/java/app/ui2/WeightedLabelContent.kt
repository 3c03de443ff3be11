/*
 * Renders a padded row with an icon from PickerComposables, a text built from current and total,
 * and a trailing arrow icon. The icons and the text share one colour from the theme's colour
 * scheme.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.PickerComposables
import app.vectors.ArrowComposables

/**
 * current and total are passed unchecked to the string resource as its format arguments, in that
 * order.
 */
class WeightedLabelContent(
    private val current: Int,
    private val total: Int
) {
    @Composable
    operator fun invoke() {
        // Each pair of neighbouring children is 10 dp apart, and vertical centring lines the 20 dp
        // icons up with the text.
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription keeps this icon out of accessibility announcements, so the
            // text alone describes the row.
            Icon(
                imageVector = PickerComposables.getPlayList(),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.m
            )
            // weight(1f) gives the text all the width left after both icons and the gaps. This
            // pushes the arrow to the row's end, and long text wraps instead of displacing it.
            Text(
                text = stringResource(R.string.found_d_sessions, current, total),
                modifier = Modifier.weight(1.0f),
                color = MaterialTheme.colorScheme.m,
                style = MaterialTheme.typography.k
            )
            // This icon is also decorative, so it too has no content description.
            Icon(
                imageVector = ArrowComposables.getKeyboardArrowRight(),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.m
            )
        }
    }
}
