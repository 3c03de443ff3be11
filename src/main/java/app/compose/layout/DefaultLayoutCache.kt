/*
 * Returns one shared AlignmentData for the default horizontal arrangement with top alignment.
 * Otherwise it returns a remembered instance that is rebuilt only when the arrangement or the
 * alignment changes.
 */
package app.compose.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

internal object DefaultLayoutCache {
    val defaultData = AlignmentData(Arrangements.defaultHorizontal, Alignment.Top)

    @Composable
    fun rememberAlignment(
        arrangement: ConditionRow,
        verticalAlignment: Alignment.Vertical
    ) =
        if (arrangement == Arrangements.defaultHorizontal && verticalAlignment == Alignment.Top) {
            defaultData
        } else {
            remember(arrangement, verticalAlignment) {
                AlignmentData(arrangement, verticalAlignment)
            }
        }
}
