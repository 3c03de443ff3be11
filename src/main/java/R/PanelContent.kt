/*
 * Renders one of five Compose UI bodies through a single two-argument function object, and `kind`
 * picks which body runs. Each call expects a Composer as the first argument and a changed-bits Int
 * as the second. The four untyped slots are cast to different types in each branch, so a
 * constructor's arguments must match the types its `kind` branch reads. Each branch caches its
 * callbacks in the composer's remembered slots and brackets its children with balanced group and
 * node start and end calls. Every call returns Unit.
 */
package R

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt
import composable.ComposableLambdaImpl
import composable.ComposableLambdas
import app.exception.InvalidStateException
import helpers.ComposeHelpers
import app.compose.layout.ArrangementSpacing
import layout.BoxLayout
import layout.ColumnLayout
import listing.RuleTarget
import app.ui3.ColorScheme
import app.ui3.ColorSchemeLocal
import app.theme.ColorTokens
import material.OutlinedTextFieldStub
import app.ui3.PickerTextLabel
import app.ui3.ThemeTypography
import material.Typography
import model.PackEntry
import app.effect2.PresetShape
import node.ComposeNodeFactory
import overlay.OverlayContent
import resources.ResourceUtil
import app.ui2.ShapeTokens
import runtime.ComposeNodeSetter
import runtime.Composer
import runtime.Composers
import runtime.SnapshotState
import app.ui2.ActionCallback2
import app.ui2.ActionLambda4
import app.ui2.ButtonTextContent
import app.ui2.ComposableLambdaHolder
import app.ui2.ConstantProvider
import app.ui2.EditorStateHolder
import app.ui2.PresetComposables
import screens.SearchFields
import app.ui2.ShapePaths
import screens.SliderMath
import screens.SortOrder
import app.ui2.StateUpdateLambda2
import screens.StyleSettings
import text.ListItemsLambda
import text.StateUpdateLambda
import text.TextInputOptions
import app.ui2.AppComponents
import ui.Alignment
import ui.ComposedModifier
import ui.Modifier
import ui.ModifierCompanion
import widgets.ListComponents
import kotlin.math.roundToInt

// One class serves several composable bodies; `kind` selects which one runs.
class PanelContent : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: 0, 1, 2 and 3 each have their own body, and any other value,
     * negative ones included, falls into the final else branch.
     */
    val kind: Int
    /**
     * The slots are untyped and their meaning depends on kind. For kind 0, first is a Modifier,
     * second a ComposableLambdaImpl, third an OverlayContent and fourth a Function0. For kind 1
     * they are EditorStateHolder, String, PackEntry and Function0. For kind 2 they are List,
     * RuleTarget, String and Function1. For kind 3 they are String, Function1, StyleSettings and a
     * SnapshotState holding a Set. Otherwise they are Function3, SnapshotState, SnapshotState and
     * String. A wrong type fails with ClassCastException only when invoke runs.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val state: SnapshotState

    /**
     * Always builds a kind 1 instance, so its parameters are typed to match exactly what branch 1
     * casts.
     */
    constructor(holder: EditorStateHolder?, label: String?, entry: PackEntry?, onClick: Function0<*>?, state: SnapshotState) {
        kind = 1
        this.first = holder
        second = label
        this.third = entry
        this.fourth = onClick
        this.state = state
    }

    /**
     * Takes state as the first parameter, and the caller supplies kind, which must match the slot
     * types that branch will cast.
     */
    constructor(state: SnapshotState, first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.state = state
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Same as the previous constructor except that first comes before state; the two differ only
     * in parameter order.
     */
    constructor(first: Any?, state: SnapshotState, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.state = state
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * The unchecked casts of remembered values to function types are what the suppression covers.
     * A remembered slot holds whatever was stored at that position on an earlier composition.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Modifier companion used as the empty starting modifier for layouts and for chains such
        // as fillMaxWidth and padding.
        val modifier = ModifierCompanion.INSTANCE
        val state = this.state
        // Sentinel that rememberedValue returns when a slot has never been written; every remember
        // block below compares against it by identity to decide whether to build a new value.
        val empty = Composers.Empty
        when (kind) {
            0 -> {
                // The Composer arrives untyped as p1, and p2 carries the changed bits as a Number.
                val composer1 = p1 as Composer
                val i = (p2 as Number).toInt()
                // Runs the body unless the low two bits of the changed flags equal 2 and the
                // composer decides it can skip. For example, i = 2 gives (3 and 2) == 2, so
                // skipping is allowed, while i = 3 gives 3 and forces execution.
                if (composer1.shouldExecute(i and 1, (3 and i) != 2)) {
                    var remembered = composer1.rememberedValue()
                    // The slot is checked only for emptiness, with no changed() test, so the
                    // StateUpdateLambda is built on the first composition at this position and
                    // reused afterwards.
                    if (remembered === empty) {
                        remembered = StateUpdateLambda(state, 4)
                        composer1.updateRememberedValue(remembered)
                    }
                    val onPositioned = remembered as Function1<Any?, Any?>
                    // The remembered lambda becomes the global-positioning callback on the
                    // caller's Modifier from `first`, so layout position changes flow into `state`
                    // through it.
                    val boxModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(first as Modifier, onPositioned)
                    val boxMeasurePolicy = BoxLayout.measurePolicy(Alignment.Center, true)
                    val keyHashLong = composer1.compoundKeyHash
                    // Folds the 64-bit compound key hash into an Int by XORing the high half into
                    // the low half. For example, 0x00000001_00000002 becomes 0x00000003.
                    val keyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
                    val localMap = composer1.currentCompositionLocalMap()
                    // Resolves composed modifier elements against this composer before the node
                    // receives them through setModifier.
                    val materialized = ComposedModifier.materialize(composer1, boxModifier)
                    val nodeConstructor = ComposeNodeFactory.nodeConstructor
                    // Node protocol: startNode, then createNode when inserting new content or
                    // useNode when reusing an existing node, followed by the setters and finally
                    // end(true). Skipping either half leaves the composer's slot table unbalanced.
                    composer1.startNode()
                    if (composer1.inserting) {
                        composer1.createNode(nodeConstructor)
                    } else {
                        composer1.useNode()
                    }
                    // Applies the Box measure policy, the current composition locals and then the
                    // key hash, with the modifier last, on the node just created or reused.
                    ComposeNodeSetter.set(composer1, boxMeasurePolicy, ComposeNodeFactory.setMeasurePolicy)
                    ComposeNodeSetter.set(composer1, localMap, ComposeNodeFactory.setCompositionLocals)
                    val setKeyHash = ComposeNodeFactory.setCompositeKeyHash
                    // The key hash is written only on insertion or when the value stored in this
                    // slot differs, so recompositions with an unchanged hash skip the update.
                    if (composer1.inserting || composer1.rememberedValue() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, composer1, keyHash, setKeyHash)
                    }
                    ComposeNodeSetter.set(composer1, materialized, ComposeNodeFactory.setModifier)

                    (second as ComposableLambdaImpl).invoke(composer1, 0)
                    (third as OverlayContent).show(fourth as Function0<Unit>, composer1, 6)
                    // Closes the node opened by startNode; the inner content and the overlay are
                    // therefore children of this Box.
                    composer1.end(true)
                } else {
                    // Skipped calls must still advance the composer past this group so later
                    // groups line up.
                    composer1.skipToGroupEnd()
                }
            }

            1 -> {
                val composer1 = p1 as Composer
                // Skip test for the other branches: the low two bits must equal 2 and the composer
                // must report that it is skipping. Otherwise the body executes.
                if ((3 and (p2 as Number).toInt()) == 2 && composer1.skipping) {
                    composer1.skipToGroupEnd()
                } else {
                    // Groups the remembered click handler so its slot position stays stable across
                    // recompositions; end(false) below closes it.
                    composer1.startReplaceableGroup(-1224400529)
                    val holder = first as EditorStateHolder
                    // Every input is checked with changed or changedInstance and the results are
                    // ORed rather than short-circuited. Each check therefore still runs and
                    // records its value in the slot table, which keeps slot positions stable even
                    // when an earlier input has already changed.
                    val changed = composer1.changedInstance(holder) or
                            composer1.changed(second as String) or
                            composer1.changedInstance(third as PackEntry) or
                            composer1.changed(fourth as Function0<*>)
                    var remembered = composer1.rememberedValue()
                    // Rebuilds the ActionLambda4 whenever any of the four captured inputs changed,
                    // so the click handler never holds stale values. On the first run the empty
                    // sentinel forces creation.
                    if (changed || remembered === empty) {
                        val function0 = ActionLambda4(holder, third as PackEntry, fourth as Function0<Unit>, this.state, second as String, 0)
                        composer1.updateRememberedValue(function0)
                        remembered = function0
                    }
                    val onClick = remembered as Function0<Unit>
                    // Closes the replaceable group before the button is emitted, so the button
                    // lives outside the remembered-value group.
                    composer1.end(false)

                    // Emits a button with the cached handler, a false third argument and shared
                    // static content from ComposableLambdaHolder; the trailing Ints are flags
                    // passed through unchanged.
                    ColorTokens.ButtonRow(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ComposableLambdaHolder.content,
                        composer1,
                        805306368,
                        510
                    )
                }
            }

            2 -> {
                val composer1 = p1 as Composer
                if ((3 and (p2 as Number).toInt()) == 2 && composer1.skipping) {
                    composer1.skipToGroupEnd()
                } else {
                    // Column with top arrangement and horizontally centred children; it becomes
                    // the root node of this branch, closed by end(true) at the end.
                    val columnMeasurePolicy = ColumnLayout.measurePolicy(
                        ArrangementSpacing.Top,
                        Alignment.CenterHorizontally,
                        composer1,
                        0
                    )
                    val keyHashLong = composer1.compoundKeyHash
                    val keyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
                    val localMap = composer1.currentCompositionLocalMap()
                    val materialized = ComposedModifier.materialize(composer1, modifier)
                    val nodeConstructor = ComposeNodeFactory.nodeConstructor
                    composer1.startNode()
                    if (composer1.inserting) {
                        composer1.createNode(nodeConstructor)
                    } else {
                        composer1.useNode()
                    }
                    ComposeNodeSetter.set(composer1, columnMeasurePolicy, ComposeNodeFactory.setMeasurePolicy)
                    ComposeNodeSetter.set(composer1, localMap, ComposeNodeFactory.setCompositionLocals)
                    val setKeyHash = ComposeNodeFactory.setCompositeKeyHash
                    if (composer1.inserting || composer1.rememberedValue() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, composer1, keyHash, setKeyHash)
                    }
                    ComposeNodeSetter.set(composer1, materialized, ComposeNodeFactory.setModifier)

                    // `state` holds the current search text, and the cast fails if it holds
                    // anything other than a String.
                    val g = state.value as String
                    val string = ResourceUtil.string(2131755788, composer1)
                    // Full-width modifier whose only nonzero padding value is 8 in the fourth
                    // position.
                    val fillMaxWidth = PaddingKt.padding(
                        SizeKt.fillMaxWidth(modifier, 1.0f),
                        0.0f,
                        0.0f,
                        0.0f,
                        8.0f,
                        7
                    )
                    composer1.startReplaceableGroup(5004770)
                    // Unlike branch 0, this branch rebuilds the update lambda when the state
                    // object itself changes, so a new SnapshotState instance gets a lambda that
                    // captures it.
                    val changed2 = composer1.changed(state)
                    var remembered = composer1.rememberedValue()
                    if (changed2 || remembered === empty) {
                        remembered = StateUpdateLambda(state, 14)
                        composer1.updateRememberedValue(remembered)
                    }
                    val lambda = remembered as Function1<Any?, Any?>
                    composer1.end(false)

                    // Search field bound to the text in `state`; edits go through the remembered
                    // StateUpdateLambda, and the resource string is passed as its label or hint
                    // argument.
                    SearchFields.searchField(
                        g,
                        lambda,
                        fillMaxWidth,
                        string,
                        null,
                        composer1,
                        384,
                        16
                    )

                    // The empty-list message sits in its own group, so appearing and disappearing
                    // as `items` empties or fills does not shift the slots that follow.
                    composer1.startReplaceableGroup(916826933)
                    val items = first as List<*>
                    // Only an empty list shows the message, and the list below is still emitted in
                    // both cases.
                    if (items.isEmpty()) {
                        val string2 = ResourceUtil.string(2131755789, composer1)
                        // Reads the typography and colour scheme from composition locals, so the
                        // label follows the current theme.
                        val titleStyle = (composer1.consume(ThemeTypography.local) as Typography).title
                        val textColor = (composer1.consume(ColorSchemeLocal.local) as ColorScheme).onSurface
                        PickerTextLabel(
                            string2,
                            PaddingKt.padding(modifier, 0.0f, 12.0f, 1),
                            textColor,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            titleStyle,
                            composer1,
                            48,
                            0,
                            131064
                        )
                    }
                    composer1.end(false)

                    // Limits the list to a maximum height of 420 with a minimum of 0, so long
                    // lists scroll inside the panel instead of growing it.
                    val heightModifier = SizeKt.heightIn(modifier, 0.0f, 420.0f, 1)
                    // `second` is treated as the list's RuleTarget and is passed both to the
                    // modifier helper and to the list itself.
                    val listState = second as RuleTarget
                    val listModifier = ListComponents.listModifier(
                        heightModifier,
                        listState,
                        0.0f,
                        composer1,
                        6,
                        2
                    )
                    composer1.startReplaceableGroup(-1746271574)
                    // The item-content lambda is rebuilt when the list instance, the selected
                    // string or the select callback changes; changedInstance compares the list by
                    // identity rather than by contents.
                    val itemsChanged = composer1.changedInstance(items)
                    val selected = third as String
                    val selectedChanged = itemsChanged or composer1.changed(selected)
                    val onSelect = fourth as Function1<Any?, Any?>
                    val changed3 = selectedChanged or composer1.changed(onSelect)
                    var rememberedContent = composer1.rememberedValue()
                    if (changed3 || rememberedContent === empty) {
                        // Captures items, the selected value and the select callback. The
                        // remaining constructor arguments are fixed at 14 and false.
                        rememberedContent = ListItemsLambda(14, items, selected, onSelect, false)
                        composer1.updateRememberedValue(rememberedContent)
                    }
                    val listContent = rememberedContent as Function1<Any?, Any?>
                    composer1.end(false)

                    // Emits the list with the cached content lambda; the nulls and false leave the
                    // other parameters at the callee's handling.
                    ListComponents.list(
                        listModifier,
                        listState,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        listContent,
                        composer1,
                        0,
                        508
                    )
                    // Closes the Column node opened at startNode.
                    composer1.end(true)
                }
            }

            3 -> {
                val composer1 = p1 as Composer
                if ((3 and (p2 as Number).toInt()) == 2 && composer1.skipping) {
                    composer1.skipToGroupEnd()
                } else {
                    // Builds the column modifier from the inside out: a maximum height of 520,
                    // vertical scrolling with a remembered scroll state starting at 0, then
                    // padding whose only nonzero value is 4 in the second position.
                    val columnModifier = PaddingKt.padding(
                        ShapeTokens.verticalScroll(
                            SizeKt.heightIn(modifier, 0.0f, 520.0f, 1),
                            ShapeTokens.rememberScrollState(0, 1, composer1),
                            true
                        ),
                        0.0f,
                        4.0f,
                        0.0f,
                        0.0f,
                        13
                    )
                    // Children are spaced 12 apart and centred horizontally; the trailing 6 is a
                    // changed flag passed through unchanged.
                    val columnMeasurePolicy = ColumnLayout.measurePolicy(
                        ArrangementSpacing.spacedBy(12.0f),
                        Alignment.CenterHorizontally,
                        composer1,
                        6
                    )
                    val keyHashLong = composer1.compoundKeyHash
                    val keyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
                    val localMap = composer1.currentCompositionLocalMap()
                    val materialized = ComposedModifier.materialize(composer1, columnModifier)
                    val nodeConstructor = ComposeNodeFactory.nodeConstructor
                    composer1.startNode()
                    if (composer1.inserting) {
                        composer1.createNode(nodeConstructor)
                    } else {
                        composer1.useNode()
                    }
                    ComposeNodeSetter.set(composer1, columnMeasurePolicy, ComposeNodeFactory.setMeasurePolicy)
                    ComposeNodeSetter.set(composer1, localMap, ComposeNodeFactory.setCompositionLocals)
                    val setKeyHash = ComposeNodeFactory.setCompositeKeyHash
                    if (composer1.inserting || composer1.rememberedValue() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, composer1, keyHash, setKeyHash)
                    }
                    ComposeNodeSetter.set(composer1, materialized, ComposeNodeFactory.setModifier)

                    // The text field shows the String in `state`, and the remembered
                    // StateUpdateLambda2 writes edits back into it.
                    val g = state.value as String
                    // Keyboard or input options are built once per composition here and are not
                    // remembered.
                    val inputOptions = TextInputOptions(7, 119)
                    val fieldShape = AppComponents.textFieldShape
                    val fillMaxWidth = SizeKt.fillMaxWidth(modifier, 1.0f)
                    // Each remember block in this branch opens the same group key, 5004770, but
                    // the blocks sit at different positions, so the composer still keeps their
                    // slots apart.
                    composer1.startReplaceableGroup(5004770)
                    val changed = composer1.changed(state)
                    var remembered = composer1.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = StateUpdateLambda2(state, 10)
                        composer1.updateRememberedValue(remembered)
                    }
                    val lambda = remembered as Function1<Any?, Any?>
                    composer1.end(false)

                    // Outlined text field bound to the state string, filling the width, using the
                    // shared label and shape; the many nulls and falses and the trailing flag Ints
                    // are passed through unchanged.
                    OutlinedTextFieldStub(
                        g,
                        lambda,
                        fillMaxWidth,
                        false,
                        false,
                        null,
                        ShapePaths.label,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        inputOptions,
                        null,
                        true,
                        0,
                        0,
                        fieldShape,
                        null,
                        composer1,
                        1573248,
                        12779520,
                        48,
                        6127544
                    )

                    val string2 = ResourceUtil.string(2131755561, composer1)
                    val typographyLocal = ThemeTypography.local
                    val bodySmall = (composer1.consume(typographyLocal) as Typography).bodySmall
                    val colorSchemeLocal = ColorSchemeLocal.local
                    // Text label in the bodySmall style and onSurface colour; the typography and
                    // colour-scheme locals fetched here are reused by the later label.
                    PickerTextLabel(
                        string2,
                        null,
                        (composer1.consume(colorSchemeLocal) as ColorScheme).onSurface,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        bodySmall,
                        composer1,
                        0,
                        0,
                        131066
                    )

                    val string3 = ResourceUtil.string(2131755546, composer1)
                    // `fourth` holds the set of currently selected SortOrder values; each row
                    // below tests its own constant for membership to show its selected state.
                    val selection = fourth as SnapshotState
                    val contains = (selection.value as Set<*>).contains(SortOrder.EFFECT)
                    composer1.startReplaceableGroup(5004770)
                    // One toggle callback is shared by every row; each row wraps it in a
                    // ConstantProvider with its own number from 22 to 26, which presumably tells
                    // the callback which row was tapped.
                    val onToggle = second as Function1<Any?, Any?>
                    val changed2 = composer1.changed(onToggle)
                    var remembered2 = composer1.rememberedValue()
                    if (changed2 || remembered2 === empty) {
                        // Re-created only when the toggle callback changes, since the constant 22
                        // never varies.
                        remembered2 = ConstantProvider(22, onToggle)
                        composer1.updateRememberedValue(remembered2)
                    }
                    val function0 = remembered2 as Function0<Unit>
                    composer1.end(false)

                    // First row: its value text is the plain String from `first`, and it is
                    // selected when the set contains EFFECT.
                    PresetComposables.selectableItem(
                        string3,
                        first as String,
                        contains,
                        function0,
                        composer1,
                        0
                    )

                    val string4 = ResourceUtil.string(2131755365, composer1)
                    val settings = third as StyleSettings
                    // Formats exposure as a rounded percentage. For example, 1.25 becomes 125 and
                    // then "125%", and 0.5 becomes "50%".
                    val scale = settings.exposure.value()
                    val percent = 100.0f
                    val s = (scale * percent).roundToInt().toString() + "%"
                    val contains2 = (selection.value as Set<*>).contains(SortOrder.ICON_SCALE)
                    composer1.startReplaceableGroup(5004770)
                    val changed5 = composer1.changed(onToggle)
                    var remembered3 = composer1.rememberedValue()
                    if (changed5 || remembered3 === empty) {
                        remembered3 = ConstantProvider(23, onToggle)
                        composer1.updateRememberedValue(remembered3)
                    }
                    val function0_2 = remembered3 as Function0<Unit>
                    composer1.end(false)

                    PresetComposables.selectableItem(
                        string4,
                        s,
                        contains2,
                        function0_2,
                        composer1,
                        0
                    )

                    val string5 = ResourceUtil.string(2131755366, composer1)
                    // This outer group wraps the shape text choice, and each branch opens its own
                    // inner group with a distinct key. Switching between NONE and a shape
                    // therefore replaces only the inner group's slots.
                    composer1.startReplaceableGroup(1252299745)
                    val s2: String
                    // With no shape, the row shows a fixed resource string. Otherwise it formats
                    // the shape name together with the zoom level as a rounded percentage; for
                    // example, a zoom of 0.8 becomes 80.
                    if (settings.toolMode() == PresetShape.NONE) {
                        composer1.startReplaceableGroup(1175896783)
                        s2 = ResourceUtil.string(2131755844, composer1)
                        composer1.end(false)
                    } else {
                        composer1.startReplaceableGroup(1175956768)
                        s2 = ResourceUtil.format(
                            2131755555,
                            arrayOf<Any?>(
                                SliderMath.shape(settings.toolMode(), composer1),
                                (settings.zoomLevel.value() * percent).roundToInt()
                            ),
                            composer1
                        )
                        composer1.end(false)
                    }
                    composer1.end(false)

                    val contains3 = (selection.value as Set<*>).contains(SortOrder.SHAPE)
                    composer1.startReplaceableGroup(5004770)
                    val changed6 = composer1.changed(onToggle)
                    var remembered4 = composer1.rememberedValue()
                    if (changed6 || remembered4 === empty) {
                        remembered4 = ConstantProvider(24, onToggle)
                        composer1.updateRememberedValue(remembered4)
                    }
                    val function0_3 = remembered4 as Function0<Unit>
                    composer1.end(false)

                    PresetComposables.selectableItem(
                        string5,
                        s2,
                        contains3,
                        function0_3,
                        composer1,
                        0
                    )

                    val string8 = ResourceUtil.string(2131755689, composer1)
                    composer1.startReplaceableGroup(-1894727358)
                    // Maps the crop mode's ordinal to a resource id. Only ordinals 0, 1 and 2 are
                    // handled, and any other ordinal throws InvalidStateException(0) during
                    // composition.
                    val ordinal = settings.getCropMode().ordinal
                    val string9Id: Int = when (ordinal) {
                        0 -> 2131755686
                        1 -> 2131755681
                        2 -> 2131755687
                        else -> throw InvalidStateException(0)
                    }
                    val string9 = ResourceUtil.string(string9Id, composer1)
                    composer1.end(false)

                    // Fourth row, selected when the set contains OUTLINE and toggled through the
                    // callback wrapped with constant 25.
                    val contains4 = (selection.value as Set<*>).contains(SortOrder.OUTLINE)
                    composer1.startReplaceableGroup(5004770)
                    val changed7 = composer1.changed(onToggle)
                    var remembered5 = composer1.rememberedValue()
                    if (changed7 || remembered5 === empty) {
                        remembered5 = ConstantProvider(25, onToggle)
                        composer1.updateRememberedValue(remembered5)
                    }
                    val function0_4 = remembered5 as Function0<Unit>
                    composer1.end(false)

                    PresetComposables.selectableItem(
                        string8,
                        string9,
                        contains4,
                        function0_4,
                        composer1,
                        0
                    )

                    val string10 = ResourceUtil.string(2131755838, composer1)
                    composer1.startReplaceableGroup(-216999684)
                    val string11: String
                    // With locked aspect, the row formats the rounded font size and vibrance as a
                    // percentage. For example, a font size of 13.6 and a vibrance of 0.42 give 14
                    // and 42. Otherwise it shows a fixed string.
                    if (settings.isLockAspect()) {
                        composer1.startReplaceableGroup(-711692009)
                        string11 = ResourceUtil.format(
                            2131755554,
                            arrayOf<Any?>(
                                settings.fontSize.value().roundToInt(),
                                (settings.vibrance.value() * percent).roundToInt()
                            ),
                            composer1
                        )
                        composer1.end(false)
                    } else {
                        composer1.startReplaceableGroup(-711516549)
                        string11 = ResourceUtil.string(2131755829, composer1)
                        composer1.end(false)
                    }
                    composer1.end(false)

                    // Fifth row, selected when the set contains SHADOW, with callback constant 26.
                    val contains5 = (selection.value as Set<*>).contains(SortOrder.SHADOW)
                    composer1.startReplaceableGroup(5004770)
                    val changed8 = composer1.changed(onToggle)
                    var remembered6 = composer1.rememberedValue()
                    if (changed8 || remembered6 === empty) {
                        remembered6 = ConstantProvider(26, onToggle)
                        composer1.updateRememberedValue(remembered6)
                    }
                    val function0_5 = remembered6 as Function0<Unit>
                    composer1.end(false)

                    PresetComposables.selectableItem(
                        string10,
                        string11,
                        contains5,
                        function0_5,
                        composer1,
                        0
                    )

                    val string14 = ResourceUtil.string(2131755549, composer1)
                    // The closing footnote label reuses the theme locals read earlier, this time
                    // in the labelSmall style.
                    val labelSmall = (composer1.consume(typographyLocal) as Typography).labelSmall
                    PickerTextLabel(
                        string14,
                        null,
                        (composer1.consume(colorSchemeLocal) as ColorScheme).onSurface,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        labelSmall,
                        composer1,
                        0,
                        0,
                        131066
                    )

                    // Closes the scrollable Column node, which closes every row added since
                    // startNode.
                    composer1.end(true)
                }
            }

            else -> {
                val composer1 = p1 as Composer
                // Reached for every kind other than 0 to 3, with the same skip rule as the other
                // branches.
                if (((p2 as Number).toInt() and 3) == 2 && composer1.skipping) {
                    composer1.skipToGroupEnd()
                } else {
                    composer1.startReplaceableGroup(-1224400529)
                    val onConfirm = first as Function3<Any?, Any?, Any?, Any?>
                    val changed = composer1.changed(onConfirm)
                    val nameState = this.state
                    // Checks the confirm callback and all three states, with ORs that do not
                    // short-circuit, so every check records its slot. Any change rebuilds the
                    // confirm action.
                    val changed2 = changed or composer1.changed(nameState)
                    val secondState = second as SnapshotState
                    val changed3 = changed2 or composer1.changed(secondState)
                    val thirdState = third as SnapshotState
                    val changed5 = changed3 or composer1.changed(thirdState)
                    var remembered = composer1.rememberedValue()
                    if (changed5 || remembered === empty) {
                        // ActionCallback2 captures the confirm callback and the three states; the
                        // final 6 is a fixed constructor argument.
                        remembered = ActionCallback2(onConfirm, nameState, secondState, thirdState, 6)
                        composer1.updateRememberedValue(remembered)
                    }
                    val function0 = remembered as Function0<Unit>
                    composer1.end(false)

                    // The button is enabled only when both `state` and the third state hold
                    // non-blank text. For example, a name of "  " counts as blank and disables it.
                    // Its label is a composable lambda keyed -574900927 that shows the String in
                    // `fourth`.
                    ColorTokens.ButtonRow(
                        function0,
                        null,
                        !(nameState.value as String).isBlank() && !(thirdState.value as String).isBlank(),
                        null,
                        null,
                        null,
                        ComposableLambdas.composableLambda(-574900927, ButtonTextContent(fourth as String, 3), composer1),
                        composer1,
                        805306368,
                        506
                    )
                }
            }
        }
        // Every branch, including the skipping paths, ends here and returns Unit.
        return Unit
    }
}
