/*
 * Holds twelve UI bodies behind one three-argument function object, and the integer kind fixed at
 * construction selects which body invoke runs. The three stored slots are untyped, and each branch
 * casts them to the types it needs. Constructors must therefore put each value in the slot that
 * branch reads, or the cast fails with ClassCastException when invoke runs. Every branch casts its
 * second invoke argument to h0.s_2, and most read the third as an Int flag word. Most branches
 * reuse a callback returned by P() and build a new one, stored through m0, only when a change
 * check reports true or P() returns the sentinel h0.m_2.a.
 */
package app.ui2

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
 * Every secondary constructor delegates here, so kind, first, second and third are set once and
 * invoke only reads them. Which values are legal in each slot depends only on kind, through the
 * casts in invoke.
 */
class ComposeBlock private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (Any?, Any?, Any?) -> Any {
    /**
     * Always builds kind 3 and reorders the arguments: text becomes first and is read as the
     * dismiss callback, buttonTextState becomes second and its value must be an IconPackType, and
     * iconProvider becomes third.
     */
    constructor(buttonTextState: h0.a0, text: Function0<*>, iconProvider: h0.a0) : this(3, text, buttonTextState, iconProvider)

    /**
     * Swaps the order so the h0.a0 argument lands in second and the positional third argument
     * lands in third. Kind comes last here but first in the primary constructor.
     */
    constructor(
    first: Any?,
    third: Any?,
    second: h0.a0,
    kind: Int,
) : this(kind, first, second, third)

    /**
     * Keeps the primary constructor's slot order and only moves kind to the end.
     */
    constructor(
    first: Any?,
    second: Any?,
    third: Any?,
    kind: Int,
) : this(kind, first, second, third)

    /**
     * Stores callback as first, data as second and state as third, which is the layout kinds 2 and
     * 4 read: a Function1, a list and a Set. Example: kind 4 passes second and third straight to
     * SettingsSections.sourceList.
     */
    constructor(
    data: List<*>,
    state: Set<*>,
    callback: Function1<*, *>,
    kind: Int,
) : this(kind, callback, data, state)

    /**
     * Always kind 9, with onSelect as first, expanded as second and the options map as third,
     * matching the reads in branch 9.
     */
    constructor(
    options: Map<*, *>,
    onSelect: Function1<*, *>,
    expanded: h0.a0,
) : this(9, onSelect, expanded, options)

    /**
     * Returns Unit on every path, so callers get only side effects. Only kind 7 and the else
     * branch read t1. Every branch casts t2 to h0.s_2, and every branch except kinds 3 and 8 casts
     * t3 to Number.
     */
    override fun invoke(t1: Any?, t2: Any?, t3: Any?): Any {
        // Read once at the start. Kinds 8 and 10 build their modifiers from it, and kind 1 reads
        // the same value again into base.
        val baseModifier = t0.o_2.a
        // Each cached-callback check compares against this with ===, so a slot that still returns
        // it forces the callback to be built and stored.
        val empty = h0.m_2.a
        when (kind) {
            0 -> {
                val spacer = t2 as h0.s_2
                val argb = (t3 as Number).toInt()
                // Skip test. When t3 has bit 0x10 set, bit 0x01 clear, and E() returns true, only
                // V() runs and no items are emitted. Example: t3 = 16 gives 16 and 0x11 = 16, so
                // it skips if E() agrees; t3 = 17 gives 17 and always takes the full path.
                if ((argb and 0x11) == 16 && spacer.E()) {
                    spacer.V()
                } else {
                    // Emits one menu item per DropdownOption entry, in declaration order.
                    for (item in DropdownOption.entries) {
                        val text = p0.i_2.d(-1109138043, ItemLabel(5, item), spacer)
                        spacer.b0(-1746271574)
                        val onSelect = first as Function1<*, *>
                        // Boolean or does not short-circuit, so f and d are both called on every
                        // pass. The click lambda is rebuilt when either the onSelect instance or
                        // the item's ordinal is reported changed.
                        val invalid = spacer.f(onSelect) or spacer.d(item.ordinal)
                        var onClick = spacer.P()
                        if (invalid || onClick === empty) {
                            val expanded = second as h0.a0
                            // The click lambda captures onSelect, the current item and the
                            // expanded state held in second.
                            onClick = F.m_2(onSelect, item, expanded, 7)
                            spacer.m0(onClick)
                        }
                        spacer.p(false)
                        // third must be a DropdownOption. It goes into each item's trailing
                        // content together with that item, so every row gets the same current
                        // selection.
                        val selected = third as DropdownOption
                        c0.n_2.b(text, onClick as Function0<*>, null, p0.i_2.d(-373035358, D.u_2(7, item, selected), spacer), null, false, null,
                            null, spacer, 3078, 500)
                    }
                }
            }
            1 -> {
                val color = t2 as h0.s_2
                val snackbarHanle = (t3 as Number).toInt()
                // Same skip test as kind 0: with bit 0x10 set, bit 0x01 clear and E() true, the
                // whole editor is skipped and only V() runs.
                if ((snackbarHanle and 0x11) == 16 && color.E()) {
                    color.V()
                } else {
                    // Builds a column holding two text lines, the source dialogs, the pack
                    // pickers, an optional icon-pack settings editor and a full-width button that
                    // calls third.
                    val base = t0.o_2.a
                    val fillMaxWidth = androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.a_2.p(D.c_2.m(base),
                        16f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 12f, 7)
                    val columnPolicy = D.v_2.a(D.h_2.c, t0.c_2.A, color, 0)
                    // emit the column node
                    val hash = color.T
                    // Folds the 64-bit T into 32 bits by xoring its high half into its low half.
                    // Example: T = 0x0000000100000002 gives 0x0000000100000003, and toInt yields
                    // 3.
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val locals = color.l()
                    val materialized = t0.a_2.c(color, fillMaxWidth)
                    val nodeFactory = T0.j_2.b
                    color.f0()
                    // S decides whether k(nodeFactory) or p0() runs. The three G calls after it
                    // run on both paths.
                    if (color.S) {
                        color.k(nodeFactory)
                    } else {
                        color.p0()
                    }
                    h0.b_2.G(color, columnPolicy, T0.j_2.f)
                    h0.b_2.G(color, locals, T0.j_2.e)
                    val setHash = T0.j_2.g
                    // j3.q0_2.y runs only when S is true or P() no longer equals keyHash, so an
                    // unchanged hash skips the call.
                    if (color.S || color.P() != keyHash) {
                        j3.q0_2.y(keyHash, color, keyHash, setHash)
                    }
                    h0.b_2.G(color, materialized, T0.j_2.d)
                    // Despite its name, this value is the text of the first c0.v5_2.b call below
                    // and is styled with titleStyle.
                    val isFg = Z.g_2.K(2131755304, color)
                    val typography = app.ui3.W5_2.a
                    val titleStyle = (color.j(typography) as app.ui3.V5_2).g
                    val horizontalPadding = 4f
                    val verticalPadding = 8f
                    c0.v5_2.b(isFg, androidx.compose.foundation.layout.a_2.o(base, horizontalPadding, verticalPadding), 0L, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, titleStyle, color, 48, 0, 131068)
                    // The second text line uses the body style and the label colour taken from the
                    // c0.k0_2.a scheme, padded on the sides and below only.
                    val nameRes = Z.g_2.K(2131755303, color)
                    val bodyStyle = (color.j(typography) as app.ui3.V5_2).l
                    val label = (color.j(c0.k0_2.a) as c0.j0_2).s
                    c0.v5_2.b(nameRes, androidx.compose.foundation.layout.a_2.r(base, horizontalPadding, 0.0f, horizontalPadding, verticalPadding, 2), label, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, color, 48, 0, 131064)
                    // first holds the editor state. Every callback below is a TileEditorUpdate
                    // over it, and the index 0 to 4 tells them apart.
                    val selection = first as AppTileEditorDrawerState
                    val isForeground = selection.foregroundSource()
                    color.b0(5004770)
                    // The foreground-source callback is rebuilt only when f reports that selection
                    // changed or the slot still returns the sentinel.
                    val selectionChanged = color.f(selection)
                    var onForegroundChange = color.P()
                    if (selectionChanged || onForegroundChange === empty) {
                        onForegroundChange = TileEditorUpdate(selection, 0)
                        color.m0(onForegroundChange)
                    }
                    color.p(false)
                    // Shows the foreground source dialog with the current foreground source and
                    // the index 0 callback.
                    ShowBeforeChangeDialog(2131755726, isForeground, onForegroundChange as Function1<*, *>, color, 6)
                    color.b0(1932196885)
                    // The foreground pack picker, the background source dialog and the background
                    // pack picker all sit inside this check. None of them appear unless the
                    // foreground source is ICON_PACK.
                    if (selection.foregroundSource() ==
        IconPackType.ICON_PACK) {
                        val onPositive = selection.foregroundPack()
                        color.b0(5004770)
                        val foregroundChanged = color.f(selection)
                        var onForegroundPack = color.P()
                        if (foregroundChanged || onForegroundPack === empty) {
                            onForegroundPack = TileEditorUpdate(selection, 1)
                            color.m0(onForegroundPack)
                        }
                        color.p(false)
                        // second must be a List, and the same packs list feeds both pickers.
                        val packs = second as List<*>
                        PackPickers.packPicker(2131755724, packs, onPositive, onForegroundPack as Function1<*, *>, color, 6)
                        val nm = selection.backgroundSource()
                        color.b0(5004770)
                        val backgroundChanged = color.f(selection)
                        var onBackgroundChange = color.P()
                        if (backgroundChanged || onBackgroundChange === empty) {
                            onBackgroundChange = TileEditorUpdate(selection, 2)
                            color.m0(onBackgroundChange)
                        }
                        color.p(false)
                        ShowBeforeChangeDialog(2131755799, nm, onBackgroundChange as Function1<*, *>, color, 6)
                        // Nested check: the background pack picker appears only when both the
                        // foreground and background sources are ICON_PACK.
                        if (selection.backgroundSource() ==
        IconPackType.ICON_PACK) {
                        val backgroundPack = selection.backgroundPack()
                        color.b0(5004770)
                        val packChanged = color.f(selection)
                        var onBackgroundPack = color.P()
                        if (packChanged || onBackgroundPack === empty) {
                            onBackgroundPack = TileEditorUpdate(selection, 3)
                            color.m0(onBackgroundPack)
                        }
                        color.p(false)
                        PackPickers.packPicker(2131755797, packs, backgroundPack, onBackgroundPack as Function1<*, *>, color, 6)
                    }
                    }
                    color.p(false)
                    // flagFg needs an ICON_PACK foreground with a non-blank pack name. Example:
                    // ICON_PACK with "" or "  " gives false.
                    val flagFg = selection.foregroundSource() == IconPackType.ICON_PACK && selection.foregroundPack().isNotBlank()
                    // flagBg also requires SettingControls.supportsBackground for the foreground
                    // source. A filled background pack alone does not set it when the foreground
                    // source is not supported.
                    val flagBg = SettingControls.supportsBackground(selection.foregroundSource()) &&
                        selection.backgroundSource() == IconPackType.ICON_PACK && selection.backgroundPack().isNotBlank()
                    color.b0(1932242715)
                    // The settings editor appears when either flag holds and receives both flags.
                    // Example: flagFg false and flagBg true still shows it, with only the
                    // background flag set.
                    if (flagFg || flagBg) {
                        val dialog = selection.iconPackSettings()
                        color.b0(5004770)
                        val settingsChanged = color.f(selection)
                        var onSettingsChange = color.P()
                        if (settingsChanged || onSettingsChange === empty) {
                            onSettingsChange = TileEditorUpdate(selection, 4)
                            color.m0(onSettingsChange)
                        }
                        color.p(false)
                        SettingsSections.iconPackSettingsEditor(dialog, flagFg, flagBg, onSettingsChange as Function1<*, *>, color, 0)
                    }
                    color.p(false)
                    val shape = Y4.b_2.c
                    // The apply button's modifier starts from base with d_2.e(base, 1.0f) and then
                    // gets extra spacing of 10 through a_2.r.
                    val buttonModifier = androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.d_2.e(base,
                        1.0f), 0.0f, 10f, 0.0f, 0.0f, 13)
                    val buttonContent = TileEditorLambdas.applyButton
                    // third must be a Function0, and it is the apply button's click handler.
                    c0.l0_2.b(third as Function0<*>, buttonModifier, false, shape, null, null, null, null, buttonContent, color, 805309488, 500)
                    color.p(true)
                }
            }
            2 -> {
                val listValue = t2 as h0.s_2
                val value = (t3 as Number).toInt()
                // Same skip test as kind 0, applied to the whole row of toggle buttons.
                if ((value and 0x11) == 16 && listValue.E()) {
                    listValue.V()
                } else {
                    // second must be a list of Triple(option, label, icon), and third the Set of
                    // selected options. One toggle button is emitted per triple, in list order.
                    val options = second as List<*>
                    options.forEachIndexed { index, element ->
                        val entry = element as Triple<*, *, *>
                        val option = entry.first as FilterOption
                        val label = entry.second as String
                        val icon = entry.third as e5.g_2
                        // Selection is membership in third, so two triples with the same option
                        // both show the same checked state.
                        val isSelected = (third as Set<*>).contains(option)
                        listValue.b0(-1633490746)
                        val onToggle = first as Function1<*, *>
                        // The toggle lambda is rebuilt when the onToggle instance or the option's
                        // ordinal is reported changed, and C5.d_2 receives both.
                        val invalid = listValue.f(onToggle) or listValue.d(option.ordinal)
                        var onClick = listValue.P()
                        if (invalid || onClick === empty) {
                            onClick = C5.d_2(21, onToggle, option)
                            listValue.m0(onClick)
                        }
                        listValue.p(false)
                        // shape depends on the position inside the row
                        val shapes: app.ui3.D5_2
                        // A single-element list is tested first, so it never reaches the index 0
                        // branch. Example: three items give the first branch for index 0, the
                        // middle branch for index 1 and the last branch for index 2.
                        if (options.size == 1) {
                            listValue.b0(932561310)
                            var start: A0.a0? = app.ui3.J3_2.b
                            var end: A0.a0? = app.ui3.K_2.b
                            val menuShapes = listValue.j(app.ui3.M3.a) as app.ui3.L3_2
                            var defaults = menuShapes.i
                            // The default triple is built once and saved in menuShapes.i, so later
                            // passes reuse the cached one.
                            if (defaults == null) {
                                val defaultStart = app.ui3.M3.a(menuShapes, g0.k.b)
                                val defaultMiddle = L.f_2.a(6)
                                val defaultEnd = app.ui3.M3.a(menuShapes, g0.k.g)
                                defaults = app.ui3.D5_2(defaultStart, defaultMiddle, defaultEnd)
                                menuShapes.i = defaults
                            }
                            // start and end fall back to the defaults only when the preset J3_2.b
                            // or K_2.b value is null. The middle shape always comes from the
                            // defaults.
                            if (start == null) {
                                start = defaults.a
                            }
                            val middle = defaults.b
                            if (end == null) {
                                end = defaults.c
                            }
                            shapes = app.ui3.D5_2(start, middle, end)
                            listValue.p(false)
                        } else if (index == 0) {
                            listValue.b0(932568339)
                            val none = app.ui3.J3_2.j
                            val small = g0.s_2.b
                            val startShape = L.e_2(none, small, small, none)
                            val large = g0.s_2.c
                            val selectedShape = L.e_2(none, large, large, none)
                            val endShape = app.ui3.K_2.b
                            shapes = app.ui3.D5_2(startShape, selectedShape, endShape)
                            listValue.p(false)
                        } else if (index == options.lastIndex) {
                            listValue.b0(932571572)
                            val none = app.ui3.J3_2.j
                            val small = g0.s_2.b
                            val startShape = L.e_2(small, none, none, small)
                            val large = g0.s_2.c
                            val selectedShape = L.e_2(large, none, none, large)
                            val endShape = app.ui3.K_2.b
                            shapes = app.ui3.D5_2(startShape, selectedShape, endShape)
                            listValue.p(false)
                        } else {
                            listValue.b0(932574130)
                            val startShape = app.ui3.J3_2.b
                            val large = g0.s_2.c
                            val selectedShape = L.e_2(large, large, large, large)
                            val endShape = app.ui3.K_2.b
                            shapes = app.ui3.D5_2(startShape, selectedShape, endShape)
                            listValue.p(false)
                        }
                        val colorSchemeLocal = c0.k0_2.a
                        // The active container colour is the scheme's p colour passed through
                        // A0.x_2.b with 0.35f.
                        var activeContainer = A0.x_2.b(0.35f, (listValue.j(colorSchemeLocal) as c0.j0_2).p)
                        val activeContent = (listValue.j(colorSchemeLocal) as c0.j0_2).d
                        val inactiveContent = (listValue.j(colorSchemeLocal) as c0.j0_2).d
                        val outline = (listValue.j(colorSchemeLocal) as c0.j0_2).c
                        val noColor = A0.x_2.l
                        val scheme = listValue.j(colorSchemeLocal) as c0.j0_2
                        // The fallback colours are computed once per scheme and cached in
                        // scheme.i0.
                        var defaultColors = scheme.i0
                        if (defaultColors == null) {
                            val color1 = c0.k0_2.d(scheme, g0.C_2.n)
                            val color2 = c0.k0_2.d(scheme, g0.C_2.o)
                            val color3 = c0.k0_2.d(scheme, g0.C_2.c)
                            val faded3 = A0.x_2.b(g0.C_2.e, color3)
                            val color4 = c0.k0_2.d(scheme, g0.C_2.f)
                            val faded4 = A0.x_2.b(g0.C_2.g, color4)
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
                        // noColor supplies both the border and the inactive container. Only when
                        // it equals 16L do defaults c and d take their places.
                        val resolvedBorder = if (noColor != 16L) noColor else defaultColors.c
                        val resolvedInactiveContainer = if (noColor != 16L) noColor else defaultColors.d
                        val resolvedInactiveContent = if (inactiveContent != 16L) inactiveContent else defaultColors.e
                        val resolvedOutline = if (outline != 16L) outline else defaultColors.f
                        // The resolved shapes and colours go to c0.l0_2.v with the toggle lambda.
                        // The content lambda captures the selection state, the icon and the label.
                        c0.l0_2.v(isSelected, onClick as Function1<*, *>, null, false, shapes,
                            app.ui3.A5_2(activeContainer, resolvedActiveContent, resolvedBorder, resolvedInactiveContainer, resolvedInactiveContent, resolvedOutline), null,
                            app.ui3.B5_2.d, p0.i_2.d(155700403, M.H0_2(isSelected, icon, label, 3), listValue), listValue, 0)
                    }
                }
            }
            3 -> {
                // This branch has no skip test and ignores t3, so its body always runs.
                val rVal = t2 as h0.s_2
                val label = second as h0.a0
                // second must hold an IconPackType, and any other value fails the cast.
                val value = label.value as IconPackType
                rVal.b0(-1746271574)
                val labelChanged = rVal.f(label)
                val onDismiss = first as Function0<*>
                // Both f calls run because Boolean or does not short-circuit. The selection lambda
                // is rebuilt if either the state object or onDismiss is reported changed.
                val invalid = labelChanged or rVal.f(onDismiss)
                var onSelect = rVal.P()
                if (invalid || onSelect === empty) {
                    val otherState = third as h0.a0
                    // SelectionUpdate captures the dismiss callback and both states; only the
                    // first state is part of the change check.
                    onSelect = SelectionUpdate(onDismiss, label, otherState, 0)
                    rVal.m0(onSelect)
                }
                rVal.p(false)
                PackTypeSelector(value, onSelect as Function1<*, *>, rVal, 0)
            }
            4 -> {
                val spacer = t2 as h0.s_2
                val config = (t3 as Number).toInt()
                // Same skip test as kind 0: it skips emitting the anchored box when bit 0x10 is
                // set, bit 0x01 is clear and E() returns true.
                if ((config and 0x11) == 16 && spacer.E()) {
                    spacer.V()
                } else {
                    // Anchors the box at SettingsSection.SOURCE. Kind 5 uses the same box pattern
                    // for ADVANCED_OPTIONS.
                    val sectionModifier = SectionAnchors.anchor(SettingsSection.SOURCE)
                    val boxPolicy = D.n_2.d(t0.c_2.o, false)
                    // emit the box node
                    val hash = spacer.T
                    // Same fold as in kind 1: the high 32 bits of T are xored into the low 32 bits
                    // before the Int conversion.
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val locals = spacer.l()
                    val materialized = t0.a_2.c(spacer, sectionModifier)
                    val nodeFactory = T0.j_2.b
                    spacer.f0()
                    if (spacer.S) {
                        spacer.k(nodeFactory)
                    } else {
                        spacer.p0()
                    }
                    h0.b_2.G(spacer, boxPolicy, T0.j_2.f)
                    h0.b_2.G(spacer, locals, T0.j_2.e)
                    val setHash = T0.j_2.g
                    if (spacer.S || spacer.P() != keyHash) {
                        j3.q0_2.y(keyHash, spacer, keyHash, setHash)
                    }
                    h0.b_2.G(spacer, materialized, T0.j_2.d)
                    val callback = first as Function1<*, *>
                    // The callback comes from first, the list from second and the selected set
                    // from third, as the data/state/callback constructor lays them out.
                    SettingsSections.sourceList(second as List<*>, third as Set<*>, callback, spacer, 0)
                    spacer.p(true)
                }
            }
            5 -> {
                val insets = t2 as h0.s_2
                val internal = (t3 as Number).toInt()
                // Same skip test as kind 0 for the advanced options box.
                if ((internal and 0x11) == 16 && insets.E()) {
                    insets.V()
                } else {
                    val sectionModifier = SectionAnchors.anchor(SettingsSection.ADVANCED_OPTIONS)
                    val boxPolicy = D.n_2.d(t0.c_2.o, false)
                    // emit the box node
                    val hash = insets.T
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val locals = insets.l()
                    val materialized = t0.a_2.c(insets, sectionModifier)
                    val nodeFactory = T0.j_2.b
                    insets.f0()
                    if (insets.S) {
                        insets.k(nodeFactory)
                    } else {
                        insets.p0()
                    }
                    h0.b_2.G(insets, boxPolicy, T0.j_2.f)
                    h0.b_2.G(insets, locals, T0.j_2.e)
                    val setHash = T0.j_2.g
                    if (insets.S || insets.P() != keyHash) {
                        j3.q0_2.y(keyHash, insets, keyHash, setHash)
                    }
                    h0.b_2.G(insets, materialized, T0.j_2.d)
                    insets.b0(-1633490746)
                    val launcher = second as e.k
                    // These two checks use h instead of the f used in most other branches.
                    val launcherChanged = insets.h(launcher)
                    val context = third as Context
                    val invalid = launcherChanged or insets.h(context)
                    var onClick = insets.P()
                    if (invalid || onClick === empty) {
                        // The click lambda captures the launcher and the context, and is rebuilt
                        // when either is reported changed.
                        onClick = G.m_2(22, launcher, context)
                        insets.m0(onClick)
                    }
                    insets.p(false)
                    // first must be a List, shown in the advanced options section with the cached
                    // click lambda.
                    SettingsSections.advancedOptions(first as List<*>, onClick as Function0<*>, insets, 0)
                    insets.p(true)
                }
            }
            6 -> {
                val spacer = t2 as h0.s_2
                val value = (t3 as Number).toInt()
                // Same skip test as kind 0 for the strength controls.
                if ((value and 0x11) == 16 && spacer.E()) {
                    spacer.V()
                } else {
                    val state = third as SettingsState
                    // Despite its name, this is state.strength. Its g() value is the current
                    // strength, and in the bitmap branch it also drives the enabled flag: any
                    // value of 0.0f or below passes false.
                    val iconBitmap = state.strength
                    val input = first as Bitmap?
                    if (input != null) {
                        spacer.b0(1619687793)
                        // points.value must be a List.
                        val res = state.points.value as List<*>
                        val strengthValue = iconBitmap.g()
                        spacer.b0(5004770)
                        val stateChanged = spacer.f(state)
                        var onStrengthChange = spacer.P()
                        if (stateChanged || onStrengthChange === empty) {
                            onStrengthChange = SettingsAction(state, 16)
                            spacer.m0(onStrengthChange)
                        }
                        spacer.p(false)
                        spacer.b0(5004770)
                        val pointsChanged = spacer.f(state)
                        var onPointsChange = spacer.P()
                        if (pointsChanged || onPointsChange === empty) {
                            // A separate SettingsAction with index 17 receives point changes,
                            // while index 16 receives strength changes.
                            onPointsChange = SettingsAction(state, 17)
                            spacer.m0(onPointsChange)
                        }
                        BitmapEditors.pointEditor(input, res, strengthValue, onStrengthChange as Function1<*, *>, onPointsChange as Function1<*, *>,
                            T6.n_2.v(spacer, false, 0.0f, 0.5f), iconBitmap.g() > 0.0f,
                            Z.g_2.K(2131755757, spacer), spacer, 0, 0)
                        spacer.p(false)
                    } else {
                        spacer.b0(1620842171)
                        val sliderLabel = Z.g_2.K(2131755758, spacer)
                        val strengthValue = iconBitmap.g()
                        spacer.b0(5004770)
                        val stateChanged = spacer.f(state)
                        var onStrengthChange = spacer.P()
                        if (stateChanged || onStrengthChange === empty) {
                            onStrengthChange = SettingsAction(state, 18)
                            spacer.m0(onStrengthChange)
                        }
                        // The slider uses the label text from Z.g_2.K and SliderStyles.colors with
                        // three null arguments.
                        SettingControls.sliderSetting(sliderLabel, strengthValue, onStrengthChange as Function1<*, *>, T6.n_2.v(spacer, false, 0.0f, 0.5f), false,
                            SliderStyles.colors(null, null, null, 15), null, spacer, 0, 368)
                        spacer.p(false)
                    }
                    // The action row below is emitted whether or not a bitmap was given.
                    val buttonLabel = Z.g_2.K(2131755085, spacer)
                    spacer.b0(5004770)
                    var onClick = spacer.P()
                    // This callback has no change check: once stored, it is reused even if a
                    // different second is supplied later.
                    if (onClick === empty) {
                        val fileState = second as h0.a0
                        onClick = StateAction(fileState, 17)
                        spacer.m0(onClick)
                    }
                    spacer.p(false)
                    // The action row's content lambda is SettingsContent over state with index 1.
                    SettingControls.actionSetting(buttonLabel, null, false, onClick as Function0<*>, null, p0.i_2.d(-785561823, SettingsContent(state, 1), spacer), spacer, 199680, 22)
                }
            }
            7 -> {
                // t1 must be a D.y_2, and it is used only in the flag fill-in below.
                val clear = t1 as D.y_2
                val r = t2 as h0.s_2
                val value = (t3 as Number).toInt()
                // When bits 0x02 and 0x04 of value are both clear, 4 is ored in if f(clear) is
                // true, otherwise 2. Example: value 16 with f false gives 18, and 18 and 0x13 is
                // 18, so the skip test passes when E() is true.
                val dirty = if ((value and 6) == 0) value or (if (r.f(clear)) 4 else 2) else value
                if ((dirty and 0x13) == 18 && r.E()) {
                    r.V()
                } else {
                    val viewModel = first as SettingsState
                    // The options section is emitted first, from first, second and third, and the
                    // button follows below it.
                    SettingsOptionsSection(viewModel, second as List<*>, third as Function2<*, *, *>, r, 0)
                    r.b0(5004770)
                    val viewModelChanged = r.f(viewModel)
                    var onClick = r.P()
                    if (viewModelChanged || onClick === empty) {
                        // The button's click handler is SettingsCallback over the view model with
                        // index 5, rebuilt when f reports the view model changed.
                        onClick = SettingsCallback(viewModel, 5)
                        r.m0(onClick)
                    }
                    r.p(false)
                    val alignment = t0.c_2.C
                    // The button is placed through HorizontalAlignElement with t0.c_2.C.
                    c0.l0_2.u(onClick as Function0<*>, HorizontalAlignElement(alignment), false, null, null, null, SettingsLambdas.buttonContent, r, 805306368,
                        508)
                }
            }
            8 -> {
                val colFill = t2 as h0.s_2
                // This branch has no skip test, so the column is always emitted. D.h_2.g(8f) is
                // passed as its first argument.
                val columnPolicy = D.v_2.a(D.h_2.g(8f), t0.c_2.A, colFill, 6)
                // emit the column node
                val hash = colFill.T
                val keyHash = (hash xor (hash ushr 32)).toInt()
                val locals = colFill.l()
                val materialized = t0.a_2.c(colFill, baseModifier)
                val nodeFactory = T0.j_2.b
                colFill.f0()
                if (colFill.S) {
                    colFill.k(nodeFactory)
                } else {
                    colFill.p0()
                }
                h0.b_2.G(colFill, columnPolicy, T0.j_2.f)
                h0.b_2.G(colFill, locals, T0.j_2.e)
                val setHash = T0.j_2.g
                if (colFill.S || colFill.P() != keyHash) {
                    j3.q0_2.y(keyHash, colFill, keyHash, setHash)
                }
                h0.b_2.G(colFill, materialized, T0.j_2.d)
                val disabled = Z.g_2.K(2131755688, colFill)
                val device = first as WatchRuleQuery
                colFill.b0(5004770)
                val mainViewModel = third as MainViewModel
                // The view model is checked with h rather than f.
                val viewModelChanged = colFill.h(mainViewModel)
                var onLevelChange = colFill.P()
                if (viewModelChanged || onLevelChange === empty) {
                    onLevelChange = ViewModelAction(mainViewModel, 14)
                    colFill.m0(onLevelChange)
                }
                val actionCb = onLevelChange as Function1<*, *>
                val modifier = T6.n_2.v(colFill, false, 1.0f, 16.0f)
                val colors = SliderStyles.defaultColors()
                val isFront = androidx.compose.foundation.layout.a_2.p(baseModifier, 16f, 0.0f, 2)
                // The slider shows device.level, and changes go to ViewModelAction with index 14.
                SettingControls.sliderSetting(disabled, device.level, actionCb, modifier, false, colors, isFront, colFill, 100663296, 112)
                val label = Z.g_2.K(2131755683, colFill)
                colFill.b0(5004770)
                val showDialog = second as h0.a0
                val dialogChanged = colFill.f(showDialog)
                var onOpen = colFill.P()
                if (dialogChanged || onOpen === empty) {
                    // StateAction 26 is the row's open action, and StateAction 27 is the dialog's
                    // dismiss action; both act on showDialog.
                    onOpen = StateAction(showDialog, 26)
                    colFill.m0(onOpen)
                }
                val showDrawer = onOpen as Function0<*>
                colFill.p(false)
                // device.selection appears both as the row's value and as the dialog's current
                // choice.
                val name = device.selection
                ChoiceControls.row(label, name, showDrawer, null, colFill, 0)
                colFill.b0(443613998)
                // The dialog is emitted only while showDialog.value is true, and that value must
                // be a Boolean.
                if (showDialog.value as Boolean) {
                    val setup = Z.g_2.K(2131755683, colFill)
                    colFill.b0(5004770)
                    val dismissChanged = colFill.f(showDialog)
                    var onDismiss = colFill.P()
                    if (dismissChanged || onDismiss === empty) {
                        onDismiss = StateAction(showDialog, 27)
                        colFill.m0(onDismiss)
                    }
                    val dismissAction = onDismiss as Function0<*>
                    // The result of T6.n_2.y, which receives the group key and showDialog, is ored
                    // with the view-model check.
                    val confirmChanged = T6.n_2.y(colFill, false, -1633490746, showDialog) or colFill.h(mainViewModel)
                    var onConfirm = colFill.P()
                    if (confirmChanged || onConfirm === empty) {
                        // Confirming calls ViewModelStateAction with the view model and
                        // showDialog, index 2.
                        onConfirm = ViewModelStateAction(mainViewModel, showDialog, 2)
                        colFill.m0(onConfirm)
                    }
                    colFill.p(false)
                    ChoiceControls.dialog(setup, name, null, dismissAction, onConfirm as Function1<*, *>, false, null, colFill, 196992, 64)
                }
                // p(false) closes the group opened just before the dialog check, and p(true)
                // closes the column.
                colFill.p(false)
                colFill.p(true)
            }
            9 -> {
                val eventHub = t2 as h0.s_2
                val mineTypes = (t3 as Number).toInt()
                // Same skip test as kind 0 for the whole option menu.
                if ((mineTypes and 0x11) == 16 && eventHub.E()) {
                    eventHub.V()
                } else {
                    // Emits one item per map entry, in the map's iteration order. The key is
                    // passed to onSelect, and the value must be a String used as the label text.
                    for (entry in (third as Map<*, *>).entries) {
                        val placement = entry.key
                        val context = entry.value as String
                        val text = p0.i_2.d(1310717549, TextContent(context, 6), eventHub)
                        eventHub.b0(-1746271574)
                        val onSelect = first as Function1<*, *>
                        // The key is checked with h and onSelect with f. Either change rebuilds
                        // the click lambda.
                        val invalid = eventHub.f(onSelect) or eventHub.h(placement)
                        var onClick = eventHub.P()
                        if (invalid || onClick === empty) {
                            val expanded = second as h0.a0
                            onClick = F.m_2(onSelect, placement, expanded, 19)
                            eventHub.m0(onClick)
                        }
                        eventHub.p(false)
                        // Unlike kind 0, no trailing content lambda is passed for these items.
                        c0.n_2.b(text, onClick as Function0<*>, null, null, null, false, null, null, eventHub, 6, 508)
                    }
                }
            }
            10 -> {
                val toolbarComposer = t2 as h0.s_2
                val toolbarArgb = (t3 as Number).toInt()
                // Same skip test as kind 0 for the toolbar action.
                if ((toolbarArgb and 0x11) == 16 && toolbarComposer.E()) {
                    toolbarComposer.V()
                } else {
                    toolbarComposer.b0(-1746271574)
                    // first must be a View, third a Function0 and second an h0.a0.
                    val view = first as View
                    val viewChanged = toolbarComposer.h(view)
                    val clickListener = third as Function0<*>
                    val invalid = viewChanged or toolbarComposer.f(clickListener)
                    var createState = toolbarComposer.P()
                    // The lambda is rebuilt when the view or the click listener changes. The
                    // toolbar state is captured but not checked.
                    if (invalid || createState === empty) {
                        val toolbarState = second as h0.a0
                        createState = F.m_2(view, clickListener, toolbarState, 25)
                        toolbarComposer.m0(createState)
                    }
                    toolbarComposer.p(false)
                    // The action's container comes from baseModifier with d_2.q and 64f.
                    val container = androidx.compose.foundation.layout.d_2.q(baseModifier, 64f)
                    c0.l0_2.f(createState as Function0<*>, container, false, null, null, ToolbarLambdas.actionIcon, toolbarComposer,
                        0x180030, 60)
                }
            }
            else -> {
                // Runs for any kind outside 0 to 10, and t1 must be a y.c_2.
                val icon = t1 as y.c_2
                val comp = t2 as h0.s_2
                var value = (t3 as Number).toInt()
                // Same fill-in as kind 7: when bits 0x02 and 0x04 are clear, 4 or 2 is ored in
                // depending on f(icon).
                if ((value and 6) == 0) {
                    value = value or (if (comp.f(icon)) 4 else 2)
                }
                // The body runs only when S returns true. S receives the low bit of value and
                // whether value and 0x13 differs from 18. Example: value 18 passes 0 and false;
                // otherwise V() runs.
                if (comp.S(value and 1, (0x13 and value) != 18)) {
                    // first is called with the h0.s_2 and 0 to produce the title, and the result
                    // must be a String.
                    val title = (first as Function2<Any?, Any?, Any?>).invoke(comp, 0) as String
                    // A blank title such as "" or "  " leads to a call to C.b_2.c with the message
                    // below.
                    if (title.isBlank()) {
                        C.b_2.c("Label must not be blank")
                    }
                    // Shifts bits 0x02 to 0x08 of value up by six into the 0x380 range. Example:
                    // value 4 gives 256, or 0x100; value 18 gives 1152 masked to 128.
                    val config = (value shl 6) and 0x380
                    // second must be a Function3 and third a Function0. Both go to y.f_2.c with
                    // the title, the icon and the shifted flags.
                    y.f_2.c(title, icon, t0.o_2.a, second as Function3<*, *, *, *>, third as Function0<*>, comp, config)
                } else {
                    comp.V()
                }
            }
        }
        return Unit
    }
}
