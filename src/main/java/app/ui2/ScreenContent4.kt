/*
 * Renders one of two composable layouts chosen by kind. Kind 0, built by the editor constructor,
 * shows a top panel that can appear and disappear, then the editor tab bar. Any other kind, built
 * by the preset constructor, shows a preset row with its name, an effect summary, a preview and an
 * optional overflow menu. Each constructor stores its arguments in shared untyped fields, and the
 * content lambda casts them back to the types its branch expects, so a constructor's assignments
 * must match the casts in the branch for its kind.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.effect2.PresetSettings
import app.menu.PresetMenuItems
import app.model.SavedPreset
import app.model.effectLabels

/**
 * Screen content variant; kind selects the branch to render.
 */
class ScreenContent4 : Function2<Composer, Int, Unit> {
    /**
     * Set to 1 by the preset constructor and 0 by the editor constructor; content treats every
     * value except 0 as the preset row.
     */
    val kind: Int
    /**
     * The meaning of each untyped field depends on kind: model is a SavedPreset or PendingEdits,
     * details a nullable PresetSettings or the tab index state, controller a PreviewCache or
     * EditorController, secondValue a second action or a String key, thirdValue a third action or
     * a state handed to the top panel, and expandedState the menu flag or the panel state.
     */
    val model: Any
    val details: Any?
    val controller: Any
    val onFirstAction: (() -> Unit)?
    val secondValue: Any?
    val thirdValue: Any?
    val expandedState: MutableState<*>

    /**
     * This is the preset row constructor; the second and third actions go into secondValue and
     * thirdValue, and menuExpanded drives the dropdown.
     */
    constructor(
        preset: SavedPreset,
        settings: PresetSettings?,
        previewCache: PreviewCache,
        onFirstAction: (() -> Unit)?,
        onSecondAction: (() -> Unit)?,
        onThirdAction: (() -> Unit)?,
        menuExpanded: MutableState<Boolean>
    ) {
        kind = 1
        model = preset
        details = settings
        controller = previewCache
        this.onFirstAction = onFirstAction
        secondValue = onSecondAction
        thirdValue = onThirdAction
        expandedState = menuExpanded
    }

    /**
     * The when reads kind during composition, so a field whose type does not match its branch
     * fails there with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = {
        when (kind) {
            0 -> {
                val tabState = details as MutableIntState
                // The top panel is visible only while tab 0 is selected.
                AnimatedVisibility(visible = tabState.intValue == 0) {
                    TopPanelContent(expandedState, onFirstAction, thirdValue as MutableState<*>)
                        .invoke(this, currentComposer, 0)
                }
                HorizontalDivider()
                val tab = tabState.intValue
                val edits = model as PendingEdits
                // The tab bar is told there are edits when any of the first, second or fourth edit
                // states holds a value.
                val hasEdits = edits.firstEdit.value != null || edits.secondEdit.value != null ||
                    edits.fourthEdit.value != null
                // Both callbacks are remembered against their inputs, so recomposition reuses the
                // same instances until tabState, the controller or the key changes.
                val onTabSelected = remember(tabState) { IntStateUpdate(2, tabState) }
                val editorController = controller as EditorController
                val key = secondValue as String
                val onAction = remember(editorController, key) { ControllerAction(editorController, key, 0) }
                EditorTabBar(tab, hasEdits, onTabSelected, onAction)
            }
            else -> {
                Row(
                    Modifier.padding(start = 12.dp, top = 6.dp, end = 4.dp, bottom = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val preset = model as SavedPreset
                    val settings = details as PresetSettings?
                    Column(Modifier.weight(1f)) {
                        Text(
                            preset.name,
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.bodyLarge
                        )
                        // There is one label per present effect: the first effect's label is
                        // looked up in effectLabels by id, and the others are fixed string
                        // resources. Empty labels, such as an unknown id, are dropped and the rest
                        // are joined with a middle dot, so labels A and B give "A · B".
                        val summary = if (settings != null) {
                            val parts = buildList {
                                val firstEffect = settings.firstEffect
                                if (firstEffect != null) {
                                    add(effectLabels()[firstEffect.id] ?: "")
                                }
                                if (settings.secondEffect != null) {
                                    add(stringResource(2131755365))
                                }
                                if (settings.thirdEffect != null) {
                                    add(stringResource(2131755366))
                                }
                                if (settings.fourthEffect != null) {
                                    add(stringResource(2131755689))
                                }
                                if (settings.fifthEffect != null) {
                                    add(stringResource(2131755838))
                                }
                            }
                            parts.filter { it.isNotEmpty() }.joinToString(" \u00b7 ")
                        } else {
                            null
                        }
                        // Only a null summary, meaning no settings, falls back to the default
                        // string; settings with no effects give an empty line instead.
                        Text(
                            summary ?: stringResource(2131755556),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    // The preview is handed the name, the settings and the cache taken from
                    // controller.
                    PresetPreview(preset.name, settings, controller as PreviewCache)
                    val onFirst = onFirstAction
                    val onSecond = secondValue as (() -> Unit)?
                    val onThird = thirdValue as (() -> Unit)?
                    if (onFirst != null || onSecond != null || onThird != null) {
                        Box {
                            val menuExpanded = expandedState as MutableState<Boolean>
                            // The toggle callbacks are remembered without keys, so each is created
                            // on first composition and kept for as long as this row stays in
                            // composition.
                            IconButton(
                                onClick = remember { MenuToggle(menuExpanded, 0) },
                                content = PresetRowIcons.moreIcon
                            )
                            DropdownMenu(
                                expanded = menuExpanded.value,
                                onDismissRequest = remember { MenuToggle(menuExpanded, 1) }
                            ) {
                                PresetMenuItems(onFirst, onSecond, onThird, menuExpanded, 2)
                                    .invoke(this, currentComposer, 0)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * changed is forwarded as received, so the lambda sees the caller's change flags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // A composable lambda is compiled to a function that takes the composer and change flags
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * This is the editor constructor; it sets kind 0, stores the tab state in details and puts the
     * key in secondValue, which ControllerAction receives together with the controller.
     */
    constructor(
        edits: PendingEdits,
        tabState: MutableIntState,
        editorController: EditorController,
        key: String,
        panelState: MutableState<*>,
        onFirstAction: (() -> Unit)?,
        otherState: MutableState<*>
    ) {
        kind = 0
        model = edits
        details = tabState
        controller = editorController
        secondValue = key
        expandedState = panelState
        this.onFirstAction = onFirstAction
        thirdValue = otherState
    }
}
