/*
 * Provides scoped composable bodies, chosen by kind, that share one MutableState<Any?> with their
 * caller. The receiver is typed Any and is cast only in kind 0, which needs a
 * SingleChoiceSegmentedButtonRowScope so that its segments can use weight. Kind 1 and any unlisted
 * kind render the Int state as text. Kind 2 wraps that text in a Badge only for positive counts,
 * and kind 3 shows a chevron whose rotation is driven by a Boolean.
 */
package app.ui2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.SplitButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import app.effect2.BrushMode
import app.icons.ChevronIcon

/** Scoped slot content (segmented row, badges, trailing chevron); [kind] selects which one. */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
class SegmentedRowContent2(
    val state: MutableState<Any?>,
    val kind: Int
) : @Composable Any.() -> Unit {
    @Composable
    override fun invoke(
        scope: Any
    ) {
        when (kind) {
            0 ->EditBadgeRow(scope as SingleChoiceSegmentedButtonRowScope)
            1 ->Text((state.value as kotlin.Int).toString())
            2 ->if ((state.value as kotlin.Int) > 0) Badge(content = SegmentedRowContent2(state, 1))
            3 ->{
                // The target angle is 180° while the Boolean is true and 0° otherwise, and
                // animateFloatAsState eases between them, so toggling the flag flips the chevron
                // smoothly.
                val rotation = animateFloatAsState(if (state.value as Boolean) 180f else 0f, label = "chevron")
                Icon(
                    ChevronIcon,
                    stringResource(2131755224),
                    Modifier.size(SplitButtonDefaults.TrailingIconSize).graphicsLayer { rotationZ = rotation.value }
                )
            }
            else ->Text((state.value as kotlin.Int).toString())}
    }

    // Two equal-width segments switching the brush between erase and restore.
    @Composable
    private fun EditBadgeRow(scope: SingleChoiceSegmentedButtonRowScope) = with(scope) {
        // itemShape(0, 2) and itemShape(1, 2) give the first and last of two segments their outer
        // rounded corners.
        SegmentedButton(
            selected = state.value == BrushMode.ERASE,
            onClick = { state.value = BrushMode.ERASE },
            shape = SegmentedButtonDefaults.itemShape(0, 2),
            modifier = Modifier.weight(1f),
            label = segmentEraseLabel
        )
        SegmentedButton(
            selected = state.value == BrushMode.RESTORE,
            onClick = { state.value = BrushMode.RESTORE },
            shape = SegmentedButtonDefaults.itemShape(1, 2),
            modifier = Modifier.weight(1f),
            label = segmentRestoreLabel
        )
    }
}
