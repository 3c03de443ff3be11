/*
 * Lays out a header row: a label that takes the remaining width, followed by three buttons. The
 * first button resets the ZoomState held in weightState. The other two pass items to onSelect
 * through action objects and are enabled only when items is non-empty.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import app.ui3.ButtonLike
import app.ui3.PickerTextLabel

class WeightedRowContent2(
    private val labelRes: Int,
    private val weightState: MutableState<*>,
    private val items: List<*>,
    private val onSelect: (Unit?) -> Unit
) {

    @Composable
    operator fun invoke() {
        Row(verticalAlignment = Alignment.Companion.CenterVertically) {
            // weight(1f) lets the label absorb all the width the three buttons leave free.
            PickerTextLabel(stringResource(labelRes), modifier = Modifier.weight(1.0f))
            // With no remember keys, this action is created once and kept for the life of the
            // composition.
            val onReset = remember { StateAction(weightState, 5) }
            // Reset is only offered while the view is scaled or moved.
            val zoom = weightState.value as ZoomState
            // For example, scale 1.5 or an offset of (10, 0) enables reset, while scale 1 at the
            // origin disables it.
            val resetEnabled = !(zoom.scale == 1.0f && zoom.offset == Offset.Zero)
            val resetStyle = ComposeTokens.BodyTextStyle
            ButtonLike(onReset, enabled = resetEnabled, content = resetStyle)
            val toggleEnabled = !items.isEmpty()
            // items is a remember key, so the action is rebuilt whenever a different list is
            // passed.
            val onInvert = remember(onSelect, items) { ListCallbackAction(onSelect, items, 0) }
            val invertStyle = ComposeTokens.CaptionTextStyle
            ButtonLike(onInvert, enabled = toggleEnabled, content = invertStyle)
            val onSelectAll = remember(onSelect) { CallbackAction(2, onSelect) }
            val selectStyle = ComposeTokens.LabelTextStyle
            ButtonLike(onSelectAll, enabled = toggleEnabled, content = selectStyle)
        }
    }
}
