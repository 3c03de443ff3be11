/*
 * Renders the settings body for a colorizer style, chosen by the ColorMode passed in. SINGLE_COLOR
 * shows one swatch row and, when showDetails is set, help text plus four toggles bound to
 * uiState's flags. Every other mode shows an editable list of color stops, a note when any of
 * those flags are on, and gradient controls. uiState is never changed here. Each control gets a
 * remembered callback combining onChange, the current uiState and an integer code, so edits leave
 * through onChange. pagerState holds the selected stop index and is shared by the list's select
 * and edit callbacks.
 */
package app.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.actions.StateAction
import app.callbacks.StyleStateCallback
import app.effect2.ColorMode
import app.effect2.ColorizerStyle
import app.handlers.StateHandler

class ColorModeContent(
    val uiState: ColorizerStyle,
    val showDetails: Boolean,
    val onChange: Function1<ColorizerStyle, Unit>,
    val selectionState: MutableState<Boolean>,
    val items: List<*>,
    val entries: List<*>,
    val progressState: MutableFloatState,
    val pagerState: MutableIntState,
) {
    @Composable
    operator fun invoke(
        animatedContent: AnimatedContentScope,
        mode: ColorMode
    ) {
        if (mode == ColorMode.SINGLE_COLOR) {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // Tapping the swatch goes through a StateAction on selectionState with code 25,
                // rather than through onChange.
                ColorSwatchRow(
                    stringResource(2131755354),
                    Color(uiState.color),
                    remember { StateAction(selectionState, 25) },
                    null
                )
                if (showDetails) {
                    HorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))
                    Text(
                        text = stringResource(2131755157),
                        modifier = Modifier.padding(horizontal = 4.dp),
                        color = MaterialTheme.colorScheme.q,
                        style = MaterialTheme.typography.i
                    )
                    Text(
                        text = stringResource(2131755156),
                        modifier = a_2.o(Modifier, 4f, 0),
                        color = MaterialTheme.colorScheme.s,
                        style = MaterialTheme.typography.l
                    )
                    // Keying remember on onChange and uiState rebuilds the callback whenever a new
                    // style arrives. Without the keys it would keep referring to the first uiState
                    // it saw.
                    ToggleRow(
                        title = stringResource(2131755164),
                        subtitle = stringResource(2131755165),
                        onCheckedChange = remember(onChange, uiState) { StyleUpdate(onChange, uiState, 2) },
                        checked = uiState.firstToggle
                    )
                    ToggleRow(
                        title = stringResource(2131755158),
                        subtitle = stringResource(2131755159),
                        onCheckedChange = remember(onChange, uiState) { StyleUpdate(onChange, uiState, 3) },
                        checked = uiState.secondToggle
                    )
                    ToggleRow(
                        title = stringResource(2131755160),
                        subtitle = stringResource(2131755161),
                        onCheckedChange = remember(onChange, uiState) { StyleUpdate(onChange, uiState, 4) },
                        checked = uiState.thirdToggle
                    )
                    // The fourth toggle has a title only, no subtitle.
                    ToggleRow(
                        title = stringResource(2131755410),
                        onCheckedChange = remember(onChange, uiState) { StyleUpdate(onChange, uiState, 5) },
                        checked = uiState.fourthToggle
                    )
                }
            }
        } else {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // Reading intValue recomposes this block when the index changes. coerceIn clamps a
                // stale index, so 5 with three items becomes 2.
                val selectedIndex = pagerState.intValue.coerceIn(0, items.lastIndex)
                // A keyless remember builds these two callbacks once for this position, since they
                // depend only on pagerState and selectionState.
                val onSelect = remember { IndexUpdate(0, pagerState) }
                // This callback is keyed like the toggles, because it captures uiState and must
                // see the latest style.
                val onListChange = remember(onChange, uiState) { StyleListChange(onChange, uiState, pagerState, 0) }
                val onEdit = remember { StateHandler(18, pagerState, selectionState) }
                ColorStopList(items, entries, selectedIndex, onSelect, onListChange, onEdit)
                // These options only take effect in single-color mode
                if (showDetails && (uiState.firstToggle || uiState.secondToggle || uiState.thirdToggle || uiState.fourthToggle)) {
                    Text(
                        text = stringResource(2131755155),
                        modifier = Modifier.padding(horizontal = 4.dp),
                        color = MaterialTheme.colorScheme.s,
                        style = MaterialTheme.typography.l
                    )
                }
                // The second callback is also keyed on progressState, since it holds that state
                // alongside onChange and uiState.
                GradientControls(
                    uiState.gradient,
                    progressState.floatValue,
                    remember(onChange, uiState) { StyleUpdate(onChange, uiState, 1) },
                    remember(progressState, onChange, uiState) {
                        StyleStateCallback(onChange, uiState, progressState, 13)
                    }
                )
            }
        }
    }
}
