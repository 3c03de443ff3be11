@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

import android.content.Context
import android.graphics.Bitmap
import android.view.View

import androidx.compose.foundation.layout.HorizontalAlignElement

import controls.SettingControls
import app.iconpack2.IconPackType
import pickers.PackPickers
import screen.ItemLabel
import app.main.MainViewModel
import sections.SettingsSections

/**
 * One function object serves eleven Compose bodies; kind picks the body and first, second and
 * third carry that body's captured values, each cast back to its own type in the matching branch.
 */
class ComposeBlock private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (Any?, Any?, Any?) -> Any {
    /**
     * Kind 3 stores text as first and buttonTextState as second, so the branch reads the state
     * from second and the function from first.
     */
    constructor(buttonTextState: androidx.compose.runtime.MutableState, text: Function0<*>, iconProvider: androidx.compose.runtime.MutableState) : this(3, text, buttonTextState, iconProvider)

    /**
     * Argument order differs from the primary constructor: third is passed before second, so call
     * sites must keep this order or the captures swap.
     */
    constructor(
    first: Any?,
    third: Any?,
    second: androidx.compose.runtime.MutableState,
    kind: Int,
) : this(kind, first, second, third)

    constructor(
    first: Any?,
    second: Any?,
    third: Any?,
    kind: Int,
) : this(kind, first, second, third)

    /**
     * The callback becomes first, data becomes second and state becomes third; branches 2 and 4
     * rely on this mapping when they cast.
     */
    constructor(
    data: List<*>,
    state: Set<*>,
    callback: Function1<*, *>,
    kind: Int,
) : this(kind, callback, data, state)

    /**
     * Always builds kind 9, with onSelect as first, expanded as second and options as third.
     */
    constructor(
    options: Map<*, *>,
    onSelect: Function1<*, *>,
    expanded: androidx.compose.runtime.MutableState,
) : this(9, onSelect, expanded, options)

    /**
     * t3 carries the changed-flags integer for the call; in most branches t1 is unused and t2 is
     * the composer.
     */
    override fun invoke(t1: Any?, t2: Any?, t3: Any?): Any {
        val baseModifier = androidx.compose.ui.Modifier
        // Sentinel the composer returns from P() when no value has been remembered yet; each
        // remember block compares against it by identity.
        val empty = androidx.compose.runtime.Composer.Empty
        when (kind) {
            0 -> {
                val spacer = t2 as androidx.compose.runtime.Composer
                val argb = (t3 as Number).toInt()
                // When the flags are 16 (bit 0x10 set, bit 0x1 clear) and the composer reports it
                // can skip, the whole body is skipped; any other flags redraw all the items.
                if ((argb and 0x11) == 16 && spacer.skipping) {
                    spacer.skipToGroupEnd()
                } else {
                    // One menu item is emitted per DropdownOption entry, in the enum's declared
                    // order.
                    for (item in DropdownOption.entries) {
                        val text = app.compose.RememberComposableLambdaWrapper.rememberComposableLambda(-1109138043, ItemLabel(5, item), spacer)
                        spacer.startReplaceGroup(-1746271574)
                        val onSelect = first as Function1<*, *>
                        // The click lambda is rebuilt only when the callback or the item's ordinal
                        // changed; otherwise the remembered one is reused.
                        val invalid = spacer.changed(onSelect) or spacer.changed(item.ordinal)
                        var onClick = spacer.rememberedValue()
                        // A missing remembered slot also forces creation, so the first composition
                        // always stores a lambda.
                        if (invalid || onClick === empty) {
                            val expanded = second as androidx.compose.runtime.MutableState
                            onClick = F.m_2(onSelect, item, expanded, 7)
                            spacer.updateRememberedValue(onClick)
                        }
                        // Closes the group opened by b0 above; every b0 in this method is paired
                        // with p(false), and dropping either side would unbalance the composer's
                        // group stack.
                        spacer.endReplaceGroup()
                        val selected = third as DropdownOption
                        c0.n_2.b(text, onClick as Function0<*>, null, app.compose.RememberComposableLambdaWrapper.rememberComposableLambda(-373035358, D.u_2(7, item, selected), spacer), null, false, null,
                            null, spacer, 3078, 500)
                    }
                }
            }
            1 -> {
                val color = t2 as androidx.compose.runtime.Composer
                val snackbarHanle = (t3 as Number).toInt()
                if ((snackbarHanle and 0x11) == 16 && color.skipping) {
                    color.skipToGroupEnd()
                } else {
                    val base = androidx.compose.ui.Modifier
                    val fillMaxWidth = D.c_2.m(base).padding(horizontal = 16f.dp, vertical = 0.0f.dp).padding(start = 0.0f.dp, top = 0.0f.dp, end = 0.0f.dp, bottom = 12f.dp)
                    val columnPolicy = app.compose.ColumnMeasurePolicyWrapper.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, color, 0)
                    // emit the column node
                    val hash = color.compositeKeyHashCode
                    // Folds the 64-bit key into 32 bits by XOR of the high half into the low half,
                    // e.g. 0x0000000100000002 gives 3.
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val locals = color.currentCompositionLocalMap
                    val materialized = color.materialize(fillMaxWidth)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    color.startReusableNode()
                    // S is true while inserting, so a new node is created; otherwise the existing
                    // node is reused.
                    if (color.inserting) {
                        color.createNode(nodeFactory)
                    } else {
                        color.useNode()
                    }
                    app.compose.NodeUpdates.set(color, columnPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    app.compose.NodeUpdates.set(color, locals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written again only on insert or when the stored value
                    // differs, which avoids redundant writes on recomposition.
                    if (color.inserting || color.rememberedValue() != keyHash) {
                        app.compose.NodeUpdates.setCompositeKeyHash(keyHash, color, keyHash, setHash)
                    }
                    app.compose.NodeUpdates.set(color, materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    val isFg = app.compose.StringResourceWrapper.stringResource(2131755304, color)
                    val typography = androidx.compose.material3.LocalTypography
                    val titleStyle = (color.consume(typography) as androidx.compose.material3.Typography).titleLarge
                    val horizontalPadding = 4f
                    val verticalPadding = 8f
                    app.compose.TextWrapper.Text(isFg, base.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp), 0L, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, titleStyle, color, 48, 0, 131068)
                    val nameRes = app.compose.StringResourceWrapper.stringResource(2131755303, color)
                    val bodyStyle = (color.consume(typography) as androidx.compose.material3.Typography).bodySmall
                    val label = (color.consume(androidx.compose.material3.LocalColorScheme) as androidx.compose.material3.ColorScheme).onSurfaceVariant
                    app.compose.TextWrapper.Text(nameRes, base.padding(start = horizontalPadding.dp, top = 0.0f.dp, end = horizontalPadding.dp, bottom = verticalPadding.dp), label, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, color, 48, 0, 131064)
                    // The selection controls every following picker, and each TileEditorUpdate is
                    // tagged 0 to 4 so its handler can tell which field it updates.
                    val selection = first as AppTileEditorDrawerState
                    val isForeground = selection.foregroundSource()
                    color.startReplaceGroup(5004770)
                    val selectionChanged = color.changed(selection)
                    var onForegroundChange = color.rememberedValue()
                    if (selectionChanged || onForegroundChange === empty) {
                        onForegroundChange = TileEditorUpdate(selection, 0)
                        color.updateRememberedValue(onForegroundChange)
                    }
                    color.endReplaceGroup()
                    ShowBeforeChangeDialog(2131755726, isForeground, onForegroundChange as Function1<*, *>, color, 6)
                    color.startReplaceGroup(1932196885)
                    // The foreground pack picker and the background controls are emitted only when
                    // the foreground source is an icon pack.
                    if (selection.foregroundSource() ==
        IconPackType.ICON_PACK) {
                        val onPositive = selection.foregroundPack()
                        color.startReplaceGroup(5004770)
                        val foregroundChanged = color.changed(selection)
                        var onForegroundPack = color.rememberedValue()
                        if (foregroundChanged || onForegroundPack === empty) {
                            onForegroundPack = TileEditorUpdate(selection, 1)
                            color.updateRememberedValue(onForegroundPack)
                        }
                        color.endReplaceGroup()
                        val packs = second as List<*>
                        PackPickers.packPicker(2131755724, packs, onPositive, onForegroundPack as Function1<*, *>, color, 6)
                        val nm = selection.backgroundSource()
                        color.startReplaceGroup(5004770)
                        val backgroundChanged = color.changed(selection)
                        var onBackgroundChange = color.rememberedValue()
                        if (backgroundChanged || onBackgroundChange === empty) {
                            onBackgroundChange = TileEditorUpdate(selection, 2)
                            color.updateRememberedValue(onBackgroundChange)
                        }
                        color.endReplaceGroup()
                        ShowBeforeChangeDialog(2131755799, nm, onBackgroundChange as Function1<*, *>, color, 6)
                        // Nested inside the foreground check, so the background pack picker needs
                        // both sources to be icon packs.
                        if (selection.backgroundSource() ==
        IconPackType.ICON_PACK) {
                        val backgroundPack = selection.backgroundPack()
                        color.startReplaceGroup(5004770)
                        val packChanged = color.changed(selection)
                        var onBackgroundPack = color.rememberedValue()
                        if (packChanged || onBackgroundPack === empty) {
                            onBackgroundPack = TileEditorUpdate(selection, 3)
                            color.updateRememberedValue(onBackgroundPack)
                        }
                        color.endReplaceGroup()
                        PackPickers.packPicker(2131755797, packs, backgroundPack, onBackgroundPack as Function1<*, *>, color, 6)
                    }
                    }
                    // Closes the group opened with key 1932196885 whether or not the pickers ran.
                    color.endReplaceGroup()
                    // A blank pack name counts as no pack, so the settings editor stays hidden
                    // until a pack is chosen.
                    val flagFg = selection.foregroundSource() == IconPackType.ICON_PACK && selection.foregroundPack().isNotBlank()
                    // Background settings count only if the foreground source supports a
                    // background.
                    val flagBg = SettingControls.supportsBackground(selection.foregroundSource()) &&
                        selection.backgroundSource() == IconPackType.ICON_PACK && selection.backgroundPack().isNotBlank()
                    color.startReplaceGroup(1932242715)
                    // The settings editor appears if either side has a usable pack; the flags tell
                    // it which sections to show.
                    if (flagFg || flagBg) {
                        val dialog = selection.iconPackSettings()
                        color.startReplaceGroup(5004770)
                        val settingsChanged = color.changed(selection)
                        var onSettingsChange = color.rememberedValue()
                        if (settingsChanged || onSettingsChange === empty) {
                            onSettingsChange = TileEditorUpdate(selection, 4)
                            color.updateRememberedValue(onSettingsChange)
                        }
                        color.endReplaceGroup()
                        SettingsSections.iconPackSettingsEditor(dialog, flagFg, flagBg, onSettingsChange as Function1<*, *>, color, 0)
                    }
                    color.endReplaceGroup()
                    val shape = Y4.b_2.c
                    val buttonModifier = base.fillMaxWidth(1.0f).padding(start = 0.0f.dp, top = 10f.dp, end = 0.0f.dp, bottom = 0.0f.dp)
                    val buttonContent = TileEditorLambdas.applyButton
                    app.compose.ButtonWrapper.Button(third as Function0<*>, buttonModifier, false, shape, null, null, null, null, buttonContent, color, 805309488, 500)
                    // p(true) closes the column node opened by f0 above.
                    color.endNode()
                }
            }
            2 -> {
                val listValue = t2 as androidx.compose.runtime.Composer
                val value = (t3 as Number).toInt()
                if ((value and 0x11) == 16 && listValue.skipping) {
                    listValue.skipToGroupEnd()
                } else {
                    val options = second as List<*>
                    // Each entry must be a Triple of option, label and icon; any other element
                    // fails with ClassCastException.
                    options.forEachIndexed { index, element ->
                        val entry = element as Triple<*, *, *>
                        val option = entry.first as FilterOption
                        val label = entry.second as String
                        val icon = entry.third as kotlin.Pair
                        // Selection is set membership, so duplicate options in the list would show
                        // the same state.
                        val isSelected = (third as Set<*>).contains(option)
                        listValue.startReplaceGroup(-1633490746)
                        val onToggle = first as Function1<*, *>
                        val invalid = listValue.changed(onToggle) or listValue.changed(option.ordinal)
                        var onClick = listValue.rememberedValue()
                        if (invalid || onClick === empty) {
                            onClick = C5.d_2(21, onToggle, option)
                            listValue.updateRememberedValue(onClick)
                        }
                        listValue.endReplaceGroup()
                        // shape depends on the position inside the row
                        val shapes: app.ui3.D5_2
                        // Corner shapes depend on position: a single button, the first, the last
                        // and the inner ones each get their own rounding.
                        if (options.size == 1) {
                            listValue.startReplaceGroup(932561310)
                            var start: androidx.compose.ui.graphics.Shape? = app.ui3.J3_2.b
                            var end: androidx.compose.ui.graphics.Shape? = app.ui3.K_2.b
                            val menuShapes = listValue.consume(app.ui3.M3.a) as app.ui3.L3_2
                            var defaults = menuShapes.i
                            // Default shapes are built once and cached on menuShapes.i, so later
                            // calls reuse them.
                            if (defaults == null) {
                                val defaultStart = app.ui3.M3.a(menuShapes, g0.k.b)
                                val defaultMiddle = L.f_2.a(6)
                                val defaultEnd = app.ui3.M3.a(menuShapes, g0.k.g)
                                defaults = app.ui3.D5_2(defaultStart, defaultMiddle, defaultEnd)
                                menuShapes.i = defaults
                            }
                            // start and end are assigned just above, so the fallbacks to the
                            // defaults apply only if those values are null.
                            if (start == null) {
                                start = defaults.a
                            }
                            val middle = defaults.b
                            if (end == null) {
                                end = defaults.c
                            }
                            shapes = app.ui3.D5_2(start, middle, end)
                            listValue.endReplaceGroup()
                        } else if (index == 0) {
                            listValue.startReplaceGroup(932568339)
                            val none = app.ui3.J3_2.j
                            val small = g0.s_2.b
                            // The first button gets rounded corners on only one side; the last
                            // uses the mirror image, swapping which side is rounded.
                            val startShape = androidx.compose.foundation.shape.RoundedCornerShape(none, small, small, none)
                            val large = g0.s_2.c
                            val selectedShape = androidx.compose.foundation.shape.RoundedCornerShape(none, large, large, none)
                            val endShape = app.ui3.K_2.b
                            shapes = app.ui3.D5_2(startShape, selectedShape, endShape)
                            listValue.endReplaceGroup()
                        } else if (index == options.lastIndex) {
                            listValue.startReplaceGroup(932571572)
                            val none = app.ui3.J3_2.j
                            val small = g0.s_2.b
                            val startShape = androidx.compose.foundation.shape.RoundedCornerShape(small, none, none, small)
                            val large = g0.s_2.c
                            val selectedShape = androidx.compose.foundation.shape.RoundedCornerShape(large, none, none, large)
                            val endShape = app.ui3.K_2.b
                            shapes = app.ui3.D5_2(startShape, selectedShape, endShape)
                            listValue.endReplaceGroup()
                        } else {
                            listValue.startReplaceGroup(932574130)
                            val startShape = app.ui3.J3_2.b
                            val large = g0.s_2.c
                            val selectedShape = androidx.compose.foundation.shape.RoundedCornerShape(large, large, large, large)
                            val endShape = app.ui3.K_2.b
                            shapes = app.ui3.D5_2(startShape, selectedShape, endShape)
                            listValue.endReplaceGroup()
                        }
                        val colorSchemeLocal = androidx.compose.material3.LocalColorScheme
                        // The active container is the scheme color at 35% alpha.
                        var activeContainer = androidx.compose.ui.graphics.Color.b(0.35f, (listValue.consume(colorSchemeLocal) as androidx.compose.material3.ColorScheme).surface)
                        val activeContent = (listValue.consume(colorSchemeLocal) as androidx.compose.material3.ColorScheme).onPrimaryContainer
                        val inactiveContent = (listValue.consume(colorSchemeLocal) as androidx.compose.material3.ColorScheme).onPrimaryContainer
                        val outline = (listValue.consume(colorSchemeLocal) as androidx.compose.material3.ColorScheme).primaryContainer
                        val noColor = androidx.compose.ui.graphics.Color.l
                        val scheme = listValue.consume(colorSchemeLocal) as androidx.compose.material3.ColorScheme
                        var defaultColors = scheme.i0
                        // Default toggle colors are computed once per scheme and cached in
                        // scheme.i0.
                        if (defaultColors == null) {
                            val color1 = c0.k0_2.d(scheme, g0.C_2.n)
                            val color2 = c0.k0_2.d(scheme, g0.C_2.o)
                            val color3 = c0.k0_2.d(scheme, g0.C_2.c)
                            val faded3 = androidx.compose.ui.graphics.Color.b(g0.C_2.e, color3)
                            val color4 = c0.k0_2.d(scheme, g0.C_2.f)
                            val faded4 = androidx.compose.ui.graphics.Color.b(g0.C_2.g, color4)
                            val color5 = c0.k0_2.d(scheme, g0.C_2.l)
                            val color6 = c0.k0_2.d(scheme, g0.C_2.m)
                            defaultColors = app.ui3.A5_2(color1, color2, faded3, faded4, color5, color6)
                            scheme.i0 = defaultColors
                        }
                        // 16L marks an unspecified color
                        if (activeContainer == 16L) {
                            activeContainer = defaultColors.a
                        }
                        val resolvedActiveContent = if (activeContent != 16L) activeContent else defaultColors.b
                        // Both border and inactive container use noColor unless it is unspecified,
                        // in which case each takes its own default.
                        val resolvedBorder = if (noColor != 16L) noColor else defaultColors.c
                        val resolvedInactiveContainer = if (noColor != 16L) noColor else defaultColors.d
                        val resolvedInactiveContent = if (inactiveContent != 16L) inactiveContent else defaultColors.e
                        val resolvedOutline = if (outline != 16L) outline else defaultColors.f
                        c0.l0_2.v(isSelected, onClick as Function1<*, *>, null, false, shapes,
                            app.ui3.A5_2(activeContainer, resolvedActiveContent, resolvedBorder, resolvedInactiveContainer, resolvedInactiveContent, resolvedOutline), null,
                            app.ui3.B5_2.d, app.compose.RememberComposableLambdaWrapper.rememberComposableLambda(155700403, M.H0_2(isSelected, icon, label, 3), listValue), listValue, 0)
                    }
                }
            }
            3 -> {
                val rVal = t2 as androidx.compose.runtime.Composer
                val label = second as androidx.compose.runtime.MutableState
                // Assumes the state always holds an IconPackType; any other value fails the cast.
                val value = label.value as IconPackType
                rVal.startReplaceGroup(-1746271574)
                val labelChanged = rVal.changed(label)
                val onDismiss = first as Function0<*>
                // The select handler is rebuilt when either the label state or the dismiss
                // callback changes.
                val invalid = labelChanged or rVal.changed(onDismiss)
                var onSelect = rVal.rememberedValue()
                if (invalid || onSelect === empty) {
                    val otherState = third as androidx.compose.runtime.MutableState
                    onSelect = SelectionUpdate(onDismiss, label, otherState, 0)
                    rVal.updateRememberedValue(onSelect)
                }
                rVal.endReplaceGroup()
                PackTypeSelector(value, onSelect as Function1<*, *>, rVal, 0)
            }
            4 -> {
                val spacer = t2 as androidx.compose.runtime.Composer
                val config = (t3 as Number).toInt()
                if ((config and 0x11) == 16 && spacer.skipping) {
                    spacer.skipToGroupEnd()
                } else {
                    // The box carries the SOURCE anchor, so the section can be targeted by that
                    // anchor.
                    val sectionModifier = SectionAnchors.anchor(SettingsSection.SOURCE)
                    val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                    // emit the box node
                    val hash = spacer.compositeKeyHashCode
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val locals = spacer.currentCompositionLocalMap
                    val materialized = spacer.materialize(sectionModifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    spacer.startReusableNode()
                    if (spacer.inserting) {
                        spacer.createNode(nodeFactory)
                    } else {
                        spacer.useNode()
                    }
                    app.compose.NodeUpdates.set(spacer, boxPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    app.compose.NodeUpdates.set(spacer, locals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (spacer.inserting || spacer.rememberedValue() != keyHash) {
                        app.compose.NodeUpdates.setCompositeKeyHash(keyHash, spacer, keyHash, setHash)
                    }
                    app.compose.NodeUpdates.set(spacer, materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    val callback = first as Function1<*, *>
                    SettingsSections.sourceList(second as List<*>, third as Set<*>, callback, spacer, 0)
                    spacer.endNode()
                }
            }
            5 -> {
                val insets = t2 as androidx.compose.runtime.Composer
                val internal = (t3 as Number).toInt()
                if ((internal and 0x11) == 16 && insets.skipping) {
                    insets.skipToGroupEnd()
                } else {
                    // Same box layout as the source section, anchored to ADVANCED_OPTIONS instead.
                    val sectionModifier = SectionAnchors.anchor(SettingsSection.ADVANCED_OPTIONS)
                    val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                    // emit the box node
                    val hash = insets.compositeKeyHashCode
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val locals = insets.currentCompositionLocalMap
                    val materialized = insets.materialize(sectionModifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    insets.startReusableNode()
                    if (insets.inserting) {
                        insets.createNode(nodeFactory)
                    } else {
                        insets.useNode()
                    }
                    app.compose.NodeUpdates.set(insets, boxPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    app.compose.NodeUpdates.set(insets, locals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (insets.inserting || insets.rememberedValue() != keyHash) {
                        app.compose.NodeUpdates.setCompositeKeyHash(keyHash, insets, keyHash, setHash)
                    }
                    app.compose.NodeUpdates.set(insets, materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    insets.startReplaceGroup(-1633490746)
                    val launcher = second as e.k
                    // h() compares by instance rather than equality, so a new launcher or context
                    // instance rebuilds the click lambda.
                    val launcherChanged = insets.changedInstance(launcher)
                    val context = third as Context
                    val invalid = launcherChanged or insets.changedInstance(context)
                    var onClick = insets.rememberedValue()
                    if (invalid || onClick === empty) {
                        onClick = G.m_2(22, launcher, context)
                        insets.updateRememberedValue(onClick)
                    }
                    insets.endReplaceGroup()
                    SettingsSections.advancedOptions(first as List<*>, onClick as Function0<*>, insets, 0)
                    insets.endNode()
                }
            }
            6 -> {
                val spacer = t2 as androidx.compose.runtime.Composer
                val value = (t3 as Number).toInt()
                if ((value and 0x11) == 16 && spacer.skipping) {
                    spacer.skipToGroupEnd()
                } else {
                    val state = third as SettingsState
                    val iconBitmap = state.strength
                    val input = first as Bitmap?
                    if (input != null) {
                        spacer.startReplaceGroup(1619687793)
                        val res = state.points.value as List<*>
                        val strengthValue = iconBitmap.g()
                        spacer.startReplaceGroup(5004770)
                        val stateChanged = spacer.changed(state)
                        var onStrengthChange = spacer.rememberedValue()
                        if (stateChanged || onStrengthChange === empty) {
                            // Action tags 16, 17 and 18 select the strength, points and
                            // slider-only handlers.
                            onStrengthChange = SettingsAction(state, 16)
                            spacer.updateRememberedValue(onStrengthChange)
                        }
                        spacer.endReplaceGroup()
                        spacer.startReplaceGroup(5004770)
                        val pointsChanged = spacer.changed(state)
                        var onPointsChange = spacer.rememberedValue()
                        if (pointsChanged || onPointsChange === empty) {
                            onPointsChange = SettingsAction(state, 17)
                            spacer.updateRememberedValue(onPointsChange)
                        }
                        BitmapEditors.pointEditor(input, res, strengthValue, onStrengthChange as Function1<*, *>, onPointsChange as Function1<*, *>,
                            T6.n_2.v(spacer, false, 0.0f, 0.5f), iconBitmap.g() > 0.0f,
                            app.compose.StringResourceWrapper.stringResource(2131755757, spacer), spacer, 0, 0)
                        spacer.endReplaceGroup()
                    } else {
                        spacer.startReplaceGroup(1620842171)
                        val sliderLabel = app.compose.StringResourceWrapper.stringResource(2131755758, spacer)
                        val strengthValue = iconBitmap.g()
                        spacer.startReplaceGroup(5004770)
                        val stateChanged = spacer.changed(state)
                        var onStrengthChange = spacer.rememberedValue()
                        if (stateChanged || onStrengthChange === empty) {
                            onStrengthChange = SettingsAction(state, 18)
                            spacer.updateRememberedValue(onStrengthChange)
                        }
                        SettingControls.sliderSetting(sliderLabel, strengthValue, onStrengthChange as Function1<*, *>, T6.n_2.v(spacer, false, 0.0f, 0.5f), false,
                            SliderStyles.colors(null, null, null, 15), null, spacer, 0, 368)
                        spacer.endReplaceGroup()
                    }
                    val buttonLabel = app.compose.StringResourceWrapper.stringResource(2131755085, spacer)
                    spacer.startReplaceGroup(5004770)
                    var onClick = spacer.rememberedValue()
                    // This remembered lambda has no key check, so it keeps the first fileState it
                    // captured.
                    if (onClick === empty) {
                        val fileState = second as androidx.compose.runtime.MutableState
                        onClick = StateAction(fileState, 17)
                        spacer.updateRememberedValue(onClick)
                    }
                    spacer.endReplaceGroup()
                    SettingControls.actionSetting(buttonLabel, null, false, onClick as Function0<*>, null, app.compose.RememberComposableLambdaWrapper.rememberComposableLambda(-785561823, SettingsContent(state, 1), spacer), spacer, 199680, 22)
                }
            }
            7 -> {
                val clear = t1 as D.y_2
                val r = t2 as androidx.compose.runtime.Composer
                val value = (t3 as Number).toInt()
                // When the low flag bits (mask 6) are 0, they are filled from whether clear
                // changed: 4 if it changed, 2 if not.
                val dirty = if ((value and 6) == 0) value or (if (r.changed(clear)) 4 else 2) else value
                // Skipping needs the flags masked with 0x13 to equal 18, which also covers the
                // bits taken from clear.
                if ((dirty and 0x13) == 18 && r.skipping) {
                    r.skipToGroupEnd()
                } else {
                    val viewModel = first as SettingsState
                    SettingsOptionsSection(viewModel, second as List<*>, third as Function2<*, *, *>, r, 0)
                    r.startReplaceGroup(5004770)
                    val viewModelChanged = r.changed(viewModel)
                    var onClick = r.rememberedValue()
                    if (viewModelChanged || onClick === empty) {
                        onClick = SettingsCallback(viewModel, 5)
                        r.updateRememberedValue(onClick)
                    }
                    r.endReplaceGroup()
                    val alignment = androidx.compose.ui.Alignment.End
                    app.compose.TextButtonWrapper.TextButton(onClick as Function0<*>, HorizontalAlignElement(alignment), false, null, null, null, SettingsLambdas.buttonContent, r, 805306368,
                        508)
                }
            }
            8 -> {
                val colFill = t2 as androidx.compose.runtime.Composer
                // A column with 8-unit spacing between children.
                val columnPolicy = app.compose.ColumnMeasurePolicyWrapper.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(8f.dp), androidx.compose.ui.Alignment.Start, colFill, 6)
                // emit the column node
                val hash = colFill.compositeKeyHashCode
                val keyHash = (hash xor (hash ushr 32)).toInt()
                val locals = colFill.currentCompositionLocalMap
                val materialized = colFill.materialize(baseModifier)
                val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                colFill.startReusableNode()
                if (colFill.inserting) {
                    colFill.createNode(nodeFactory)
                } else {
                    colFill.useNode()
                }
                app.compose.NodeUpdates.set(colFill, columnPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                app.compose.NodeUpdates.set(colFill, locals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (colFill.inserting || colFill.rememberedValue() != keyHash) {
                    app.compose.NodeUpdates.setCompositeKeyHash(keyHash, colFill, keyHash, setHash)
                }
                app.compose.NodeUpdates.set(colFill, materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                val disabled = app.compose.StringResourceWrapper.stringResource(2131755688, colFill)
                val device = first as WatchRuleQuery
                colFill.startReplaceGroup(5004770)
                val mainViewModel = third as MainViewModel
                val viewModelChanged = colFill.changedInstance(mainViewModel)
                var onLevelChange = colFill.rememberedValue()
                if (viewModelChanged || onLevelChange === empty) {
                    onLevelChange = ViewModelAction(mainViewModel, 14)
                    colFill.updateRememberedValue(onLevelChange)
                }
                val actionCb = onLevelChange as Function1<*, *>
                val modifier = T6.n_2.v(colFill, false, 1.0f, 16.0f)
                val colors = SliderStyles.defaultColors()
                val isFront = baseModifier.padding(horizontal = 16f.dp, vertical = 0.0f.dp)
                // The slider shows device.level and reports changes through the view-model action
                // tagged 14.
                SettingControls.sliderSetting(disabled, device.level, actionCb, modifier, false, colors, isFront, colFill, 100663296, 112)
                val label = app.compose.StringResourceWrapper.stringResource(2131755683, colFill)
                colFill.startReplaceGroup(5004770)
                val showDialog = second as androidx.compose.runtime.MutableState
                val dialogChanged = colFill.changed(showDialog)
                var onOpen = colFill.rememberedValue()
                if (dialogChanged || onOpen === empty) {
                    onOpen = StateAction(showDialog, 26)
                    colFill.updateRememberedValue(onOpen)
                }
                val showDrawer = onOpen as Function0<*>
                colFill.endReplaceGroup()
                val name = device.selection
                ChoiceControls.row(label, name, showDrawer, null, colFill, 0)
                colFill.startReplaceGroup(443613998)
                // The choice dialog is emitted only while the showDialog state holds true; tags 26
                // and 27 open and dismiss it.
                if (showDialog.value as Boolean) {
                    val setup = app.compose.StringResourceWrapper.stringResource(2131755683, colFill)
                    colFill.startReplaceGroup(5004770)
                    val dismissChanged = colFill.changed(showDialog)
                    var onDismiss = colFill.rememberedValue()
                    if (dismissChanged || onDismiss === empty) {
                        onDismiss = StateAction(showDialog, 27)
                        colFill.updateRememberedValue(onDismiss)
                    }
                    val dismissAction = onDismiss as Function0<*>
                    // The confirm lambda is rebuilt when the dialog state or the view model
                    // changes.
                    val confirmChanged = T6.n_2.y(colFill, false, -1633490746, showDialog) or colFill.changedInstance(mainViewModel)
                    var onConfirm = colFill.rememberedValue()
                    if (confirmChanged || onConfirm === empty) {
                        onConfirm = ViewModelStateAction(mainViewModel, showDialog, 2)
                        colFill.updateRememberedValue(onConfirm)
                    }
                    colFill.endReplaceGroup()
                    ChoiceControls.dialog(setup, name, null, dismissAction, onConfirm as Function1<*, *>, false, null, colFill, 196992, 64)
                }
                colFill.endReplaceGroup()
                // Closes the column node opened by f0.
                colFill.endNode()
            }
            9 -> {
                val eventHub = t2 as androidx.compose.runtime.Composer
                val mineTypes = (t3 as Number).toInt()
                if ((mineTypes and 0x11) == 16 && eventHub.skipping) {
                    eventHub.skipToGroupEnd()
                } else {
                    // Items follow the map's iteration order; keys are compared by instance
                    // through h().
                    for (entry in (third as Map<*, *>).entries) {
                        val placement = entry.key
                        val context = entry.value as String
                        val text = app.compose.RememberComposableLambdaWrapper.rememberComposableLambda(1310717549, TextContent(context, 6), eventHub)
                        eventHub.startReplaceGroup(-1746271574)
                        val onSelect = first as Function1<*, *>
                        val invalid = eventHub.changed(onSelect) or eventHub.changedInstance(placement)
                        var onClick = eventHub.rememberedValue()
                        if (invalid || onClick === empty) {
                            val expanded = second as androidx.compose.runtime.MutableState
                            onClick = F.m_2(onSelect, placement, expanded, 19)
                            eventHub.updateRememberedValue(onClick)
                        }
                        eventHub.endReplaceGroup()
                        c0.n_2.b(text, onClick as Function0<*>, null, null, null, false, null, null, eventHub, 6, 508)
                    }
                }
            }
            10 -> {
                val toolbarComposer = t2 as androidx.compose.runtime.Composer
                val toolbarArgb = (t3 as Number).toInt()
                if ((toolbarArgb and 0x11) == 16 && toolbarComposer.skipping) {
                    toolbarComposer.skipToGroupEnd()
                } else {
                    toolbarComposer.startReplaceGroup(-1746271574)
                    val view = first as View
                    val viewChanged = toolbarComposer.changedInstance(view)
                    val clickListener = third as Function0<*>
                    val invalid = viewChanged or toolbarComposer.changed(clickListener)
                    var createState = toolbarComposer.rememberedValue()
                    if (invalid || createState === empty) {
                        val toolbarState = second as androidx.compose.runtime.MutableState
                        createState = F.m_2(view, clickListener, toolbarState, 25)
                        toolbarComposer.updateRememberedValue(createState)
                    }
                    toolbarComposer.endReplaceGroup()
                    // The toolbar action is a fixed 64-unit square.
                    val container = androidx.compose.foundation.layout.d_2.q(baseModifier, 64f)
                    c0.l0_2.f(createState as Function0<*>, container, false, null, null, ToolbarLambdas.actionIcon, toolbarComposer,
                        0x180030, 60)
                }
            }
            else -> {
                val icon = t1 as y.c_2
                val comp = t2 as androidx.compose.runtime.Composer
                var value = (t3 as Number).toInt()
                // When the low flag bits are unset, they are filled from whether icon changed, as
                // in kind 7.
                if ((value and 6) == 0) {
                    value = value or (if (comp.changed(icon)) 4 else 2)
                }
                if (comp.S(value and 1, (0x13 and value) != 18)) {
                    val title = (first as Function2<Any?, Any?, Any?>).invoke(comp, 0) as String
                    // A blank label is reported through C.b_2.c before the item is drawn.
                    if (title.isBlank()) {
                        C.b_2.c("Label must not be blank")
                    }
                    // Moves the icon flags into the callee's slot: shifting left by 6 and masking
                    // with 0x380 keeps bits 7 to 9, e.g. 4 gives 256.
                    val config = (value shl 6) and 0x380
                    y.f_2.c(title, icon, androidx.compose.ui.Modifier, second as Function3<*, *, *, *>, third as Function0<*>, comp, config)
                } else {
                    comp.skipToGroupEnd()
                }
            }
        }
        // Every branch returns Unit; the Any return type only satisfies the three-argument
        // function interface.
        return Unit
    }
}
