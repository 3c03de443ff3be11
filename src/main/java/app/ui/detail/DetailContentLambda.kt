/*
 * Renders one of eight composable bodies for detail screens, chosen by kind: a measured overlay
 * box, a preset preview image, a labelled dropdown, an effect preset editor with a scale slider, a
 * confirm toolbar button, an app filter chip, a search and filter header, and a rule card. The
 * class is itself a Function2 of Composer and changed flags, so Compose calls invoke directly as a
 * composable lambda body. Each constructor only reorders its arguments into the five fields. Each
 * branch casts those untyped fields to the types it expects, so a caller must pass values that
 * match the chosen kind or the cast throws at composition time.
 */
package app.ui.detail

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.action.DismissAction
import app.dao.RuleWithDetails
import app.effect.EffectPresetPicker
import app.ui2.RulerSlider
import app.effect2.PresetSource
import app.iconpack2.Mode
import app.launcher.AppInfo
import app.model.DropdownMenuItems
import app.model.DropdownSemantics
import app.model.SizeStateUpdater
import app.ui.common.RowEndContent
import app.ui.theme.AppShapes
import app.ui2.AppIcon
import app.ui2.ConfirmActionLambda
import app.ui2.DropdownAnchorContent
import app.ui2.EffectEditorState
import app.ui2.FilterModeControls
import app.ui2.PackageIcon
import app.ui2.PairedToggleLambda
import app.ui2.PresetDetails
import app.ui2.PresetPreviewResult
import app.ui2.RuleAppChips
import app.ui2.RuleCardLambdas
import app.ui2.SearchFieldLambdas
import app.ui2.StateUpdateLambda
import app.ui2.StateUpdateLambda2
import app.ui2.ToolbarIcons
import app.ui2.ValueUpdater
import app.ui2.rulerScale
import app.ui2.scaleToText
import app.ui2.textToScale

/** Composable content bodies of the detail screens, selected by [kind]. */
class DetailContentLambda private constructor(
    private val kind: Int,
    private val state: Any?,
    private val param: Any?,
    private val extra: Any?,
    private val content: Any?,
) : Function2<Composer, Int, Unit> {

    /**
     * Generic form taking three MutableState values; the first argument becomes state. Because
     * MutableState parameters are more specific than Any?, calls with three states resolve here
     * rather than to the next constructor.
     */
    constructor(
        state: MutableState<*>,
        param: MutableState<*>,
        extra: MutableState<*>,
        content: Any?,
        kind: Int,
    ) : this(kind, state, param, extra, content)

    /**
     * Generic form with untyped values, where the first argument becomes param, not state, so
     * argument order differs from the constructor above.
     */
    constructor(
        param: Any?,
        state: Any?,
        extra: Any?,
        content: Any?,
        kind: Int,
    ) : this(kind, state, param, extra, content)

    /**
     * Fixes kind 1, the preset preview: param is the name used in the image description, and extra
     * and content decide whether a loading spinner is shown.
     */
    constructor(
        param: String,
        extra: PresetSource?,
        content: PresetDetails?,
        state: MutableState<PresetPreviewResult>,
    ) : this(1, state, param, extra, content)

    /**
     * Fixes kind 2, the dropdown: param is the label, extra the current value, and content
     * receives the chosen item.
     */
    constructor(
        param: String,
        extra: String,
        state: MutableState<Boolean>,
        content: (String) -> Unit,
    ) : this(2, state, param, extra, content)

    @OptIn(ExperimentalLayoutApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Kind 0 uses its own skip test, while every other kind shares the early return below
        // before dispatching again.
        when (kind) {
            0 -> {
                // The low two bits of changed equal to 2 mean no input changed; shouldExecute
                // combines that with the composer's own state to decide whether the body must run.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val sizeState = state as MutableState<*>
                    // Remembered without keys, so the updater keeps the first sizeState seen in
                    // this slot even if a different one is passed on later recompositions.
                    val onPositioned = remember { SizeStateUpdater(sizeState, 5) }
                    // propagateMinConstraints passes the Box's minimum size down, so both the
                    // extra content and the overlay are laid out at least that large.
                    Box(
                        modifier = androidx.compose.ui.layout.a_2.d(param as Modifier, onPositioned),
                        propagateMinConstraints = true,
                    ) {
                        (extra as @Composable () -> Unit)()
                        // Box stacks later children above earlier ones, so the overlay drawn after
                        // extra appears on top of it; its dismiss action is bound to the same
                        // sizeState.
                        val onDismiss = remember { DismissAction(sizeState, 7) }
                        (content as DetailOverlay).Content(onDismiss)
                    }
                } else {
                    // Inputs unchanged and the composer allows skipping, so the whole group is
                    // reused.
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Shared skip for kinds 1 and up: only when the flags report no change and the
                // composer is currently skipping does it jump to the group end.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                when (kind) {
                    1 -> {
                        // Three outcomes in priority order: a decoded bitmap is shown; otherwise a
                        // spinner appears only while not loaded and both source and details are
                        // present; anything else shows the fallback icon. For example, loaded
                        // false with a null source gives the icon, not the spinner.
                        val previewState = state as MutableState<PresetPreviewResult>
                        if (previewState.value.bitmap != null) {
                            val bitmap = previewState.value.bitmap!!
                            // The description string resource is formatted with param, so each
                            // preview is announced with its own name.
                            Image(
                                bitmap = bitmap.asImageBitmap(),
                                contentDescription = stringResource(2131755550, param as String),
                                modifier = Modifier.padding(4.dp).clip(AppShapes.imageShape),
                                contentScale = ContentScale.Fit,
                            )
                        } else if (!previewState.value.loaded &&
                            (extra as PresetSource?) != null &&
                            (content as PresetDetails?) != null
                        ) {
                            Box(contentAlignment = Alignment.Center) {
                                CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                            }
                        } else {
                            Box(contentAlignment = Alignment.Center) {
                                Icon(P2.B_2.O(), contentDescription = null)
                            }
                        }
                    }

                    2 -> Box {
                        // expanded drives both the anchor's state and the menu's visibility, so
                        // the two stay in step.
                        val expanded = state as MutableState<Boolean>
                        val onExpandedChange = remember { StateUpdateLambda(expanded, 11) }
                        val label = param as String
                        val value = extra as String
                        // Keyed on label and value so the semantics are rebuilt when either text
                        // changes; the expanded state object is captured by reference and needs no
                        // key.
                        val semanticsProperties = remember(label, value) {
                            DropdownSemantics(label, value, expanded, 18)
                        }
                        app.ui3.W4_2.a_3.b(
                            expanded.value,
                            onExpandedChange,
                            Modifier.semantics(mergeDescendants = false, properties = semanticsProperties),
                            false,
                            null,
                            null,
                            null,
                            null,
                        ) { DropdownAnchorContent(expanded) }
                        // Dismissing the menu, for example by tapping outside, goes through this
                        // remembered callback on the same expanded state.
                        val onDismiss = remember { StateUpdateLambda2(expanded, 10) }
                        DropdownMenu(expanded = expanded.value, onDismissRequest = onDismiss) {
                            // The items receive both the selection callback and expanded, letting
                            // a pick report the value and affect the menu state.
                            DropdownMenuItems(content as (String) -> Unit, expanded)
                        }
                    }

                    3 -> Column(
                        modifier = Modifier.padding(12.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // Kind 3 reads the editor's current index, both effects and scale on every
                        // recomposition, so changes to those states redraw the picker and slider.
                        val editor = param as EffectEditorState
                        val selectedIndex = editor.selectedIndex.intValue
                        val firstEffect = editor.firstEffect.value
                        val secondEffect = editor.secondEffect.value
                        // state may be null; options and metadata then become null and the picker
                        // gets no extra data.
                        val details = state as PresetDetails?
                        val options = details?.options
                        val metadata = details?.metadata
                        // All four ValueUpdaters are keyed on editor and differ only by their
                        // index (0 to 3), so replacing the editor instance recreates every
                        // callback together.
                        val onSelect = remember(editor) { ValueUpdater(editor, 0) }
                        val onFirstChange = remember(editor) { ValueUpdater(editor, 1) }
                        val onSecondChange = remember(editor) { ValueUpdater(editor, 2) }
                        EffectPresetPicker(
                            extra as List<*>,
                            selectedIndex,
                            onSelect,
                            firstEffect,
                            secondEffect,
                            onFirstChange,
                            onSecondChange,
                            showLabels = true,
                            preview = content as Bitmap?,
                            options = options,
                            metadata = metadata,
                        )
                        val label = stringResource(2131755416)
                        // Worked values: scale 0.75 gives (0.75 − 0.5) × 2 = 0.5; 0.3 is clamped
                        // to 0.5 and gives 0; exactly 1.0 takes the first branch and gives 1.0,
                        // matching the second branch at that point, so the track is continuous.
                        val scale = editor.scale.floatValue
                        // Scales up to 1 are stretched from 0.5..1 onto 0..1 of the track, larger ones keep their value.
                        val sliderValue = if (scale <= 1.0f) {
                            (scale.coerceIn(0.5f, 1.0f) - 0.5f) * 2.0f
                        } else {
                            // Values above 2.0 are clamped, so 3.0 shows as 2.0, the end of the
                            // 0..2 track.
                            scale.coerceIn(1.0f, 2.0f)
                        }
                        val onScaleChange = remember(editor) { ValueUpdater(editor, 3) }
                        // Remembering the function references keeps the same instances across
                        // recompositions, so the ruler receives stable formatter and parser
                        // arguments.
                        val format = remember { ::scaleToText }
                        val parse = remember { ::textToScale }
                        // The slider works on the 0..2 track value, while the ruler is given the
                        // 0.5..2.0 scale range together with the text conversions.
                        RulerSlider(
                            label,
                            sliderValue,
                            onScaleChange,
                            0.0f..2.0f,
                            ruler = rulerScale(0.5f..2.0f, format, parse, 1),
                        )
                    }

                    4 -> {
                        val label = stringResource(2131755229)
                        // Keyed on every input and the label, so a new click handler is built
                        // whenever any of the three states, the callback or the localized label
                        // changes.
                        val onClick = remember(state, param, extra, label, content) {
                            ConfirmActionLambda(
                                label,
                                content as Function1<*, *>,
                                state as MutableState<*>,
                                param as MutableState<*>,
                                extra as MutableState<*>,
                            )
                        }
                        IconButton(onClick = onClick, content = ToolbarIcons.actionIcon)
                    }

                    5 -> Row(
                        modifier = Modifier.padding(start = 6.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Icon choice: an AppInfo wins; without one, a non-null package name shows
                        // its package icon; with neither, only the text and close button appear.
                        val app = param as AppInfo?
                        if (app != null) {
                            AppIcon(app, 18.dp)
                        } else {
                            val packageName = state as String?
                            if (packageName != null) {
                                PackageIcon(packageName, 18.dp)
                            }
                        }
                        Text(
                            text = extra as String,
                            modifier = Modifier.padding(start = 6.dp),
                            color = MaterialTheme.colorScheme.onSecondaryContainer,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelMedium,
                        )
                        // content is the chip's close action in this kind; the button is sized to
                        // 22 dp so it fits the chip row.
                        IconButton(
                            onClick = content as () -> Unit,
                            modifier = Modifier.size(22.dp).padding(start = 2.dp),
                            content = SearchFieldLambdas.dismissIcon,
                        )
                    }

                    // Kind 6 places a title above a row holding the search field and the filter
                    // controls.
                    6 -> {
                        Text(
                            text = stringResource(2131755070),
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.titleSmall,
                        )
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            val query = state as MutableState<String>
                            // Remembered without keys, like the other callbacks in this branch, so
                            // they stay bound to the first states passed here.
                            val onQueryChange = remember { StateUpdateLambda(query, 25) }
                            TextField(
                                value = query.value,
                                onValueChange = onQueryChange,
                                modifier = Modifier.weight(1f),
                                placeholder = SearchFieldLambdas.placeholder,
                                leadingIcon = SearchFieldLambdas.leadingIcon,
                                singleLine = true,
                                shape = AppShapes.fieldShape,
                            )
                            val mode = param as MutableState<Mode>
                            val firstFlag = extra as MutableState<Boolean>
                            val secondFlag = content as MutableState<Boolean>
                            val onModeChange = remember { StateUpdateLambda(mode, 26) }
                            // The two paired toggles take the same two flags in swapped order,
                            // each receiving its own flag first and the other flag second.
                            val onFirstFlagChange = remember { PairedToggleLambda(firstFlag, secondFlag, 4) }
                            val onSecondFlagChange = remember { PairedToggleLambda(secondFlag, firstFlag, 5) }
                            FilterModeControls(
                                mode.value,
                                firstFlag.value,
                                secondFlag.value,
                                onModeChange,
                                onFirstFlagChange,
                                onSecondFlagChange,
                            )
                        }
                    }

                    else -> Column(Modifier.padding(12.dp)) {
                        // Any kind not matched above, including 7, renders the rule card, with
                        // param as the rule and extra as the installed app list.
                        val rule = param as RuleWithDetails
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Only the rule's first app is used for the header icon and title.
                            val firstApp = rule.apps.firstOrNull()
                            val app = if (firstApp != null) {
                                (extra as List<AppInfo>).firstOrNull {
                                    // A match needs both package and class name to agree; no match
                                    // leaves app null, which is still passed to AppIcon.
                                    it.packageName == firstApp.packageName && it.className == firstApp.className
                                }
                            } else {
                                null
                            }
                            AppIcon(app, 28.dp)
                            // Title fallback order: the matched app's label, then the first app's
                            // package name, then an empty string when the rule has no apps.
                            val title = app?.label ?: firstApp?.packageName ?: ""
                            Text(
                                text = title,
                                modifier = Modifier.padding(start = 8.dp).weight(1f, fill = false),
                                fontWeight = FontWeight.Medium,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodyLarge,
                            )
                            RowEndContent()
                            IconButton(
                                onClick = state as () -> Unit,
                                modifier = Modifier.size(36.dp).padding(start = 4.dp),
                                content = RuleCardLambdas.actionIcon,
                            )
                        }
                        HorizontalDivider(
                            modifier = Modifier.padding(vertical = 10.dp),
                            color = MaterialTheme.colorScheme.outlineVariant,
                        )
                        FlowRow(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // content is cast to ArrayList and passed with the rule, and the chips
                            // are wrapped onto as many lines as the width needs with 8 dp gaps.
                            RuleAppChips(rule, content as ArrayList<*>)
                        }
                    }
                }
            }
        }
    }
}
