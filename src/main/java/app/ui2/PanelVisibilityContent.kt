/*
 * Renders one of three settings panels chosen by slot. Slot 0 has enable and disable chips, a
 * scale slider and, only while disabled, a primary style button. Slot 1 has a size slider and a
 * secondary style button. Any other slot shows only a text style button. All panels share the
 * expanded flag: while it is true the matching edit dialog is shown, and StyleApplier receives the
 * model, the flag and the slot's index. Each callback is wrapped in remember, so recompositions
 * reuse one instance until its keys change.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.RulerSlider
import app.sliders.rememberSliderRange

/**
 * slot is fixed at construction, so one instance always draws the same panel, while expanded is
 * read on every recomposition and can open or close the dialog from outside.
 */
class PanelVisibilityContent(val model: SettingsState, val expanded: MutableState<Boolean>, val slot: Int) {
    /**
     * This is an extension on AnimatedVisibilityScope, so it can only be called where such a
     * receiver is in scope.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        when (slot) {
            0 -> {
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Both chips read the same flag and one negates it, so exactly one of them
                        // shows as selected at any time.
                        FilterChip(selected = model.getEnabled(), onClick = remember(model) { VisibilityChecker(model, 2) }, label = ChipLabels.enabledLabel)
                        FilterChip(selected = !model.getEnabled(), onClick = remember(model) { VisibilityChecker(model, 3) }, label = ChipLabels.disabledLabel)
                    }
                    RulerSlider.createRulerState(stringResource(2131755843), model.scaleState.floatValue, remember(model) { SettingsAction(model, 5) }, rememberSliderRange(false, 0.5f, 1.5f), true, SliderValueFormat.create(), null)
                    // While the model is enabled, the primary style controls are left out of the
                    // composition, so their dialog cannot appear.
                    if (!model.getEnabled()) {
                        val primaryStyle = model.getPrimaryStyle()
                        StyledButton(label = stringResource(2131755840), style = primaryStyle, dismiss = remember(expanded) { FlagSetter(expanded, 22) }, previewText = null)
                        if (expanded.value) ShowEditDialog(title = stringResource(2131755840), model = primaryStyle, previewText = null, dismiss = remember(expanded) { FlagSetter(expanded, 23) }, save = remember(model, expanded) { StyleApplier(model, expanded, 0) }, saveEnabled = false)
                    }
                }
            }

            1 -> {
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Size ranges from 1.0 to 16.0, compared with the 0.5 to 1.5 scale range in
                    // slot 0.
                    RulerSlider.createRulerState(stringResource(2131755688), model.sizeState.floatValue, remember(model) { SettingsAction(model, 8) }, rememberSliderRange(false, 1.0f, 16.0f), false, SliderValueFormat.plain(), null)
                    val secondaryStyle = model.getSecondaryStyle()
                    StyledButton(label = stringResource(2131755683), style = secondaryStyle, dismiss = remember(expanded) { FlagSetter(expanded, 24) }, previewText = null)
                    if (expanded.value) {
                        ShowEditDialog(title = stringResource(2131755683), model = secondaryStyle, previewText = null, dismiss = remember(expanded) { FlagSetter(expanded, 25) }, save = remember(model, expanded) { StyleApplier(model, expanded, 1) }, saveEnabled = false)
                    }
                }
            }

            else -> {
                // This branch is reached for every slot other than 0 and 1, including negative
                // values.
                val secondary = model.getTextStyle()
                StyledButton(label = stringResource(2131755153), style = secondary, dismiss = remember(expanded) { FlagSetter(expanded, 26) }, previewText = null)
                if (expanded.value) {
                    // Unlike the other two dialogs, saveEnabled is not passed here, so its default
                    // value applies.
                    ShowEditDialog(title = stringResource(2131755153), model = secondary, previewText = null, dismiss = remember(expanded) { FlagSetter(expanded, 27) }, save = remember(model, expanded) { StyleApplier(model, expanded, 2) })
                }
            }
        }
    }
}
