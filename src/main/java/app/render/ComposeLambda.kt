/*
 * Builds Compose UI pieces and modifiers from one callable object that holds a numeric kind and
 * two captured values, and picks the code to run by switching on kind. Most branches read p2 as
 * the Composer and p3 as the Int change mask. Each one casts firstArg and secondArg to the types
 * it needs, then either skips or emits content. Branches that emit a layout node follow the same
 * steps: build a measure policy, start a reusable node, create or reuse it, set its values, and
 * close it with end(true). Remembered slots are read in call order, so the number and order of
 * rememberedValue calls inside a branch must not change between recompositions.
 */
package app.render

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import animation.Animatable
import appbar.AppBarActions
import app.launcher.AppInfo
import builder.BuilderScope
import builder.ContentBuilder
import callbacks.EffectCallback
import checks.Preconditions
import chips.AppChips
import components.CommonComposables
import controls.SliderRows
import app.exception.CoroutineScope
import editor.ButtonContents
import editor.EditorState
import editor.EditorTextFieldSlots
import editor.MatchModeLabels
import editor.MatchModeSelector
import editor.MenuItemAction
import editor.MenuTexts
import editor.OffsetUpdater
import geometry.Offset
import graphics.ImageBitmap
import helpers.NodeUpdates
import icons.IconResource
import icons.IconSource
import interaction.InteractionSource
import items.ItemContentLambda
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layouts.Arrangements
import layouts.BoxPolicies
import layouts.ColumnPolicies
import layouts.RowPolicies
import material.Buttons
import app.ui3.ColorScheme
import material.ColorSchemeLocals
import material.Icons
import material.Menus
import material.ProgressIndicators
import material.SegmentedButtonDefaults
import material.SegmentedButtonRowScope
import material.SegmentedButtons
import material.Surfaces
import material.TextFields
import material.Texts
import material.Typography
import material.TypographyLocals
import model.IconRequest
import model.MatchMode
import node.NodeSetters
import painter.BitmapPainter
import ranges.RangeFactory
import resources.ResourceComposables
import app.dao.RuleWithDetails
import app.dao.WatchRuleApp
import runtime.Composer
import runtime.ComposerConstants
import runtime.IntState
import runtime.MutableState
import runtime.RuntimeFunctions
import runtime.State
import selection.MagnifierAnimation
import selection.MagnifierDefaults
import selection.StateReader
import shapes.ShapeDefaults
import theme.AppShapes
import ui.Alignments
import ui.ComposedModifiers
import ui.Modifier
import ui.ModifierCompanion

/**
 * Shared body of several composable lambdas; [kind] selects which one runs.
 */
class ComposeLambda(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Takes its last two arguments in the opposite order and forwards them swapped, so the
     * Function1 always ends up in firstArg and the other value in secondArg.
     */
    constructor(kind: Int, secondArg: Any?, firstArg: Function1<*, *>) : this(kind, firstArg, secondArg)

    /**
     * p2 must be a Composer in every kind except 5. p1 is read only by kinds 3, 5, 7 and 11, and
     * p3 is read as an Int mask by the skipping kinds and as a String by kind 5. An argument of
     * the wrong type throws ClassCastException at its cast. Kind 0 returns the built pointer-input
     * element, kind 1 returns a Modifier, and every other kind returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Companion instance that serves as the starting modifier in branches that build a new
        // chain rather than extending one passed in.
        val m = ModifierCompanion.INSTANCE
        // Sentinel returned by rememberedValue for a slot that has never been written. Each
        // identity check against it therefore runs its initializer only the first time that slot
        // is composed.
        val empty = ComposerConstants.EMPTY
        val first = firstArg
        val second = secondArg
        when (kind) {
            // Builds a pointer-input modifier around the interaction source in secondArg, with the
            // callback in firstArg kept current through rememberUpdatedState.
            0 -> {
                val composer = p2 as Composer
                // The replace group gives this branch its own slots. The four rememberedValue
                // reads below depend on this fixed order inside it.
                composer.startReplaceGroup(-102778667)
                var scopeValue = composer.rememberedValue()
                if (scopeValue === empty) {
                    // The scope is created once and kept for the life of the slot, so the handler
                    // built below can launch work that outlives a single recomposition.
                    scopeValue = RuntimeFunctions.createCoroutineScope(composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as CoroutineScope
                var stateValue = composer.rememberedValue()
                if (stateValue === empty) {
                    // Starts as null. The same MutableState instance is handed to both the dispose
                    // callback and the pointer handler, which lets them share it.
                    stateValue = RuntimeFunctions.mutableStateOf(null)
                    composer.updateRememberedValue(stateValue)
                }
                val mutableState = stateValue as MutableState
                // Returns a State that always holds the latest firstArg. The long-lived handler
                // can then read the current callback without being rebuilt on every new lambda
                // instance.
                val rememberUpdatedState = RuntimeFunctions.rememberUpdatedState(first as Function1<*, *>, composer)
                val pointerInput = second as InteractionSource
                val changed2 = composer.changed(pointerInput)
                var disposeValue = composer.rememberedValue()
                // The dispose callback is rebuilt when the interaction source changes, so it
                // always refers to the current source and the shared state.
                if (changed2 || disposeValue === empty) {
                    disposeValue = EffectCallback(12, mutableState, pointerInput)
                    composer.updateRememberedValue(disposeValue)
                }
                // Keyed on pointerInput, so a new interaction source disposes the old effect and
                // starts a fresh one.
                RuntimeFunctions.disposableEffect(pointerInput, disposeValue as Function1<*, *>, composer)
                // Uses the non-short-circuit or so all three changed calls always run. Each call
                // reads and updates its own slot, and skipping one would shift the comparisons
                // that follow.
                val handlerChanged = composer.changedInstance(coroutineScope) or
                    composer.changed(pointerInput) or
                    composer.changed(rememberUpdatedState)
                var handlerValue = composer.rememberedValue()
                if (handlerChanged || handlerValue === empty) {
                    handlerValue = InteractionPointerHandler(coroutineScope, mutableState, pointerInput, rememberUpdatedState)
                    composer.updateRememberedValue(handlerValue)
                }
                val handler = handlerValue as PointerInputEventHandler
                // Keyed on pointerInput. When a new handler instance is built, the returned
                // element differs from the previous one.
                val element = SuspendPointerInputElement(pointerInput, null, null, handler)
                // Closes the replace group opened at the start of this branch before the element
                // is returned.
                composer.end(false)
                return element
            }

            // Produces a Modifier from firstArg by feeding it a reader of an animated offset that
            // follows the position computed by secondArg.
            1 -> {
                val composer = p2 as Composer
                composer.startReplaceGroup(759876635)
                var stateValue = composer.rememberedValue()
                if (stateValue === empty) {
                    // The derived state is created once from the Function0 in secondArg. Reading
                    // its value recomputes from whatever that function reads.
                    stateValue = RuntimeFunctions.derivedStateOf(second as Function0<*>)
                    composer.updateRememberedValue(stateValue)
                }
                val centerState = stateValue as State
                var animatableValue = composer.rememberedValue()
                if (animatableValue === empty) {
                    // Runs only on first composition. The Animatable starts at the center value
                    // read at that moment, rebuilt as an Offset from its packed Long, with the
                    // threshold packed the same way.
                    val packed = (centerState.value as Offset).packedValue
                    val initial = Offset(packed)
                    val converter = MagnifierDefaults.offsetConverter
                    val threshold = MagnifierDefaults.visibilityThreshold
                    val thresholdOffset = Offset(threshold)
                    animatableValue = Animatable(initial, converter, thresholdOffset)
                    composer.updateRememberedValue(animatableValue)
                }
                val animatable = animatableValue as Animatable
                // Because the Animatable is remembered, this usually stays false, and the effect
                // object is built once.
                val changed = composer.changedInstance(animatable)
                var effectValue = composer.rememberedValue()
                if (changed || effectValue === empty) {
                    effectValue = MagnifierAnimation(centerState, animatable, null)
                    composer.updateRememberedValue(effectValue)
                }
                // Keyed on Unit, so the effect is launched when this group enters composition and
                // is not relaunched by later recompositions.
                RuntimeFunctions.launchedEffect(composer, Unit, effectValue as Function2<*, *, *>)
                val animationState = animatable.state
                val changed4 = composer.changed(animationState)
                var readerValue = composer.rememberedValue()
                if (changed4 || readerValue === empty) {
                    // The reader wraps the Animatable's state and is rebuilt only when that state
                    // object changes. firstArg receives it and turns it into the returned
                    // Modifier.
                    readerValue = StateReader(0, animationState)
                    composer.updateRememberedValue(readerValue)
                }
                val reader = readerValue as Function0<*>
                val result = (first as Function1<Any?, Any?>).invoke(reader) as Modifier
                composer.end(false)
                return result
            }

            // Emits content from firstArg, then two labeled sliders bound to the X and Y offsets
            // of the EditorState in secondArg.
            2 -> {
                val composer = p2 as Composer
                val changed3 = (p3 as Number).toInt()
                // Skips only when bit 0x10 is set, bit 0x1 is clear, and the composer allows
                // skipping. For example, p3 = 16 while skipping jumps to the group end, while p3 =
                // 17 or p3 = 0 runs the body.
                if ((changed3 and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier3 = androidx.compose.foundation.layout.d_2.e(m, 1.0f)
                    (first as ComposableLambda).invoke(modifier3, composer, 54)
                    val string = ResourceComposables.stringResource(2131755720, composer)
                    val editorState = second as EditorState
                    // Read here, during composition, so a change to offsetX recomposes this lambda
                    // and moves the slider.
                    val value = editorState.offsetX.floatValue
                    composer.startReplaceGroup(5004770)
                    val changed6 = composer.changed(editorState)
                    var updater = composer.rememberedValue()
                    if (changed6 || updater === empty) {
                        // Each slider gets its own updater, with selector 2 here and 3 for Y. Each
                        // is rebuilt only when editorState changes, so its instance stays stable
                        // between frames.
                        updater = OffsetUpdater(editorState, 2)
                        composer.updateRememberedValue(updater)
                    }
                    composer.end(false)
                    // Both sliders share the range -0.5 to 0.5. The current value and the updater
                    // are passed in, so the slider shows editorState's value and reports changes
                    // through the updater.
                    SliderRows.labeledSlider(
                        string,
                        value,
                        updater as Function1<*, *>,
                        RangeFactory.floatRange(composer, false, -0.5f, 0.5f),
                        true,
                        null,
                        null,
                        composer,
                        196608,
                        464
                    )
                    val string2 = ResourceComposables.stringResource(2131755721, composer)
                    val b = editorState.offsetY.floatValue
                    composer.startReplaceGroup(5004770)
                    val changed8 = composer.changed(editorState)
                    var updater2 = composer.rememberedValue()
                    if (changed8 || updater2 === empty) {
                        updater2 = OffsetUpdater(editorState, 3)
                        composer.updateRememberedValue(updater2)
                    }
                    composer.end(false)
                    SliderRows.labeledSlider(
                        string2,
                        b,
                        updater2 as Function1<*, *>,
                        RangeFactory.floatRange(composer, false, -0.5f, 0.5f),
                        true,
                        null,
                        null,
                        composer,
                        196608,
                        464
                    )
                }
                return Unit
            }

            // Lays out one row: a label that takes the remaining width, then a control bound to
            // secondArg's checked state, with firstArg as its change callback.
            3 -> {
                val chain = p1 as Modifier
                val composer = p2 as Composer
                val p32 = (p3 as Number).toInt()
                // When bits 0x6 of p3 are zero, the caller has not reported the modifier's state.
                // Comparing chain then adds 4 if it changed or 2 if it is the same. For example,
                // p3 = 16 with an unchanged chain gives 18, which skips while composer.skipping is
                // true.
                val flags = if ((p32 and 6) == 0) p32 or (if (composer.changed(chain)) 4 else 2) else p32
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The row's modifier extends the incoming chain rather than the empty one, so
                    // the caller's modifiers stay in front.
                    val x = androidx.compose.foundation.layout.a_2.r(chain, 0.0f, 4f, 0.0f, 0.0f, 13)
                    val verticalAlignment = Alignments.centerVertically
                    // Children are packed from the start and centered vertically.
                    val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer, 48)
                    val keyHashLong = composer.compositeKeyHash
                    // Folds the 64-bit hash into an Int by XORing in the high half. For example,
                    // 0x1_00000002 XOR 0x1 gives 0x1_00000003, and toInt keeps 3.
                    val keyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap
                    // Resolves any composed modifiers against this composer before the result is
                    // stored on the node.
                    val materialized = ComposedModifiers.materialize(composer, x)
                    val factory = NodeSetters.factory
                    // A node is created only while inserting. On recomposition, the existing node
                    // is reused, and the setters below update it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeFunctions.setNodeValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    RuntimeFunctions.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
                    val keyHashSetter = NodeSetters.setCompositeKeyHash
                    // The key hash is written only for a new node or when the remembered hash
                    // differs, which avoids a redundant write on each recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.applyCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter)
                    }
                    RuntimeFunctions.setNodeValue(composer, materialized, NodeSetters.setModifier)
                    val string6 = ResourceComposables.stringResource(2131755139, composer)
                    // Typography and colors come from composition locals, so a theme change
                    // recomposes the label.
                    val labelStyle = (composer.consume(TypographyLocals.typography) as Typography).labelStyle
                    val textColor = (composer.consume(ColorSchemeLocals.colorScheme) as ColorScheme).textColor
                    if (!(1f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The weight of 1 with fill true makes the text take all the width the
                    // trailing control does not use.
                    Texts.text(
                        string6,
                        LayoutWeightElement(1f, true),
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
                        labelStyle,
                        composer,
                        0,
                        0,
                        131064
                    )
                    androidx.compose.material3.c_2.a(
                        (second as EditorState).isChecked(),
                        first as Function1<*, *>,
                        null,
                        false,
                        null,
                        composer,
                        0,
                        124
                    )
                    // end(true) closes the reusable node started above. It must pair with
                    // startReusableNode, and the children are emitted between the two.
                    composer.end(true)
                }
                return Unit
            }

            // Emits the optional content in firstArg, then an app bar action button whose callback
            // is secondArg.
            4 -> {
                val composer = p2 as Composer
                val changed5 = (p3 as Number).toInt()
                if ((changed5 and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The group surrounds the optional call, so null and non-null content both
                    // leave the slot table in the same shape for the action button that follows.
                    composer.startReplaceGroup(121226793)
                    val content = first as ComposableLambda?
                    if (content != null) {
                        content.invoke(composer, 0)
                    }
                    composer.end(false)
                    AppBarActions.actionButton(second as Function0<*>, composer, 0)
                }
                return Unit
            }

            // Does not compose anything. It forwards p1, secondArg and the String in p3 to the
            // three-argument function in firstArg, and p2 is ignored.
            5 -> {
                val resource = p1 as IconResource
                val drawableName = p3 as String
                (first as Function3<Any?, Any?, Any?, Any?>).invoke(resource, second as IconRequest, drawableName)
                return Unit
            }

            // Emits an outlined text field that shows the String in secondArg and reports edits
            // through firstArg. There is no skip check, so it runs on every invocation.
            6 -> {
                val composer = p2 as Composer
                val b = androidx.compose.foundation.layout.d_2.e(m, 1.0f)
                val label = EditorTextFieldSlots.label
                val placeholder = EditorTextFieldSlots.placeholder
                TextFields.outlinedTextField(
                    second as String,
                    first as Function1<*, *>,
                    b,
                    false,
                    false,
                    null,
                    label,
                    placeholder,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    true,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    14156160,
                    12582912,
                    0,
                    8257336
                )
                return Unit
            }

            // Emits three segmented buttons in the given row scope, one per MatchMode. The button
            // equal to secondArg is shown as selected.
            7 -> {
                val scope = p1 as SegmentedButtonRowScope
                val composer3 = p2 as Composer
                var changed7 = (p3 as Number).toInt()
                if ((changed7 and 6) == 0) {
                    // Records whether the scope changed: 4 if it changed, 2 if it is the same. The
                    // result is used by the skip test below.
                    changed7 = changed7 or (if (!composer3.changed(scope)) 2 else 4)
                }
                if ((changed7 and 0x13) == 18 && composer3.skipping) {
                    composer3.skipToGroupEnd()
                } else {
                    val selected = second as MatchMode
                    val isIconPack = selected == MatchMode.ICON_PACK
                    composer3.startReplaceGroup(5004770)
                    val onSelect = first as Function1<*, *>
                    val changedFirst = composer3.changed(onSelect)
                    var iconPackClick = composer3.rememberedValue()
                    if (changedFirst || iconPackClick === empty) {
                        // Each button has its own click object, built with a distinct selector and
                        // the onSelect callback. Each is rebuilt only when onSelect changes.
                        iconPackClick = MatchModeSelector(19, onSelect)
                        composer3.updateRememberedValue(iconPackClick)
                    }
                    composer3.end(false)
                    // itemShape(index, 3) gives the first, middle and last buttons the shape for
                    // their position among the three.
                    val shape = SegmentedButtonDefaults.itemShape(0, 3, composer3)
                    val label = MatchModeLabels.iconPack
                    // Keeps only the scope's change bits (0xe) and passes them on, so each button
                    // can skip based on the same scope comparison.
                    val changedMask = changed7 and 0xe
                    SegmentedButtons.segmentedButton(
                        scope, isIconPack, iconPackClick as Function0<*>, shape, null, false, null, null, null, null, label, composer3, changedMask, 48, 1016
                    )
                    val isApplicationIcon = selected == MatchMode.APPLICATION_ICON
                    composer3.startReplaceGroup(5004770)
                    val changedSecond = composer3.changed(onSelect)
                    var applicationIconClick = composer3.rememberedValue()
                    if (changedSecond || applicationIconClick === empty) {
                        applicationIconClick = MatchModeSelector(20, onSelect)
                        composer3.updateRememberedValue(applicationIconClick)
                    }
                    composer3.end(false)
                    SegmentedButtons.segmentedButton(
                        scope, isApplicationIcon, applicationIconClick as Function0<*>, SegmentedButtonDefaults.itemShape(1, 3, composer3), null, false, null, null, null, null, MatchModeLabels.applicationIcon, composer3, changedMask, 48, 1016
                    )
                    val isApplicationName = selected == MatchMode.APPLICATION_NAME
                    composer3.startReplaceGroup(5004770)
                    val changedThird = composer3.changed(onSelect)
                    var applicationNameClick = composer3.rememberedValue()
                    if (changedThird || applicationNameClick === empty) {
                        applicationNameClick = MatchModeSelector(21, onSelect)
                        composer3.updateRememberedValue(applicationNameClick)
                    }
                    composer3.end(false)
                    SegmentedButtons.segmentedButton(
                        scope, isApplicationName, applicationNameClick as Function0<*>, SegmentedButtonDefaults.itemShape(2, 3, composer3), null, false, null, null, null, null, MatchModeLabels.applicationName, composer3, changedMask, 48, 1016
                    )
                }
                return Unit
            }

            // Emits a dropdown menu item whose click action is built from the MutableState in
            // secondArg and the callback in firstArg.
            8 -> {
                val composer = p2 as Composer
                val changed6 = (p3 as Number).toInt()
                if ((changed6 and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = MenuTexts.itemText
                    composer.startReplaceGroup(-1633490746)
                    val onSelect = first as Function1<*, *>
                    val changed9 = composer.changed(onSelect)
                    var block = composer.rememberedValue()
                    // The action is built on first composition and whenever onSelect changes, then
                    // stored for later recompositions.
                    if (changed9 || block === empty) {
                        val mutableState2 = second as MutableState
                        block = MenuItemAction(12, mutableState2, onSelect)
                        composer.updateRememberedValue(block)
                    }
                    composer.end(false)
                    Menus.dropdownMenuItem(text, block as Function0<*>, null, null, null, false, null, null, composer, 6, 508)
                }
                return Unit
            }

            // Emits a column with items centered horizontally: a full-width button that calls
            // firstArg, followed by the app list from secondArg. It has no skip check.
            9 -> {
                val composer = p2 as Composer
                val hc = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.centerHorizontally, composer, 0)
                val keyHashLong = composer.compositeKeyHash
                val keyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
                val localMap = composer.currentCompositionLocalMap
                val materialize3 = ComposedModifiers.materialize(composer, m)
                val factory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // These setters follow the same order as the row in kind 3: measure policy, then
                // locals, then key hash, then modifier.
                RuntimeFunctions.setNodeValue(composer, hc, NodeSetters.setMeasurePolicy)
                RuntimeFunctions.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
                val keyHashSetter = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeUpdates.applyCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter)
                }
                RuntimeFunctions.setNodeValue(composer, materialize3, NodeSetters.setModifier)
                val shape = AppShapes.buttonShape
                val obj5 = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.d_2.e(m, 1.0f), 16f, 4f
                )
                val content = ButtonContents.content
                Buttons.button(
                    first as Function0<*>, obj5, false, shape, null, null, null, content, composer, 805309488, 500
                )
                CommonComposables.appList(second as List<*>, composer, 0)
                composer.end(true)
                return Unit
            }

            // Emits a box of fixed size holding a circular, clickable surface that calls firstArg.
            // Its content is a lambda reading the IntState in secondArg.
            10 -> {
                val composer = p2 as Composer
                val changed4 = (p3 as Number).toInt()
                if ((changed4 and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val height = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.d_2.m(m, 64f), 4f
                    )
                    // The box places its child at top start and does not propagate minimum
                    // constraints, as the false argument shows.
                    val policy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                    val keyHashLong = composer.compositeKeyHash
                    val keyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materialize(composer, height)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeFunctions.setNodeValue(composer, policy, NodeSetters.setMeasurePolicy)
                    RuntimeFunctions.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
                    val keyHashSetter = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.applyCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter)
                    }
                    RuntimeFunctions.setNodeValue(composer, materialized, NodeSetters.setModifier)
                    val circle = ShapeDefaults.circle
                    val surface = (composer.consume(ColorSchemeLocals.colorScheme) as ColorScheme).surfaceColor
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
                    val counter = second as IntState
                    // Remembered under a fixed key, so the content lambda instance stays stable
                    // across recompositions while it reads counter.
                    val composableLambda0 = ComposableLambdas.rememberComposableLambda(41246460, ItemContentLambda(18, counter), composer)
                    Surfaces.clickableSurface(
                        first as Function0<*>, fillMaxSize, false, circle, surface, 0L, 0.0f, 0.0f, null, null, composableLambda0, composer, 48, 996
                    )
                    composer.end(true)
                }
                return Unit
            }

            // Uses p1 as a status string and emits a padded box whose child depends on that
            // status. Any unrecognized value falls back to a placeholder icon.
            11 -> {
                val string7 = p1 as String
                val composer = p2 as Composer
                val changed3 = (p3 as Number).toInt()
                // If the caller did not report p1's state, comparing the string adds 4 when it
                // changed or 2 when it is the same. An unchanged string with p3 = 16 gives 18 and
                // skips.
                val flags = if ((changed3 and 6) == 0) changed3 or (if (!composer.changed(string7)) 2 else 4) else changed3
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
                    val padding = androidx.compose.foundation.layout.a_2.n(fillMaxSize, 10f)
                    val policy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                    val keyHashLong = composer.compositeKeyHash
                    val keyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap
                    val materialize = ComposedModifiers.materialize(composer, padding)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeFunctions.setNodeValue(composer, policy, NodeSetters.setMeasurePolicy)
                    RuntimeFunctions.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
                    val keyHashSetter = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.applyCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter)
                    }
                    RuntimeFunctions.setNodeValue(composer, materialize, NodeSetters.setModifier)
                    // Each case opens its own replace group with a distinct key. Switching status
                    // replaces the previous child instead of reusing its slots.
                    when (string7) {
                        "loading" -> {
                            composer.startReplaceGroup(-1662673096)
                            ProgressIndicators.circularProgressIndicator(
                                androidx.compose.foundation.layout.d_2.m(m, 24f), 0L, 2f, 0L, 0, 0.0f, composer, 390, 58
                            )
                            composer.end(false)
                        }

                        "icon" -> {
                            composer.startReplaceGroup(-3352228)
                            // A null IconSource leaves the box empty, and so does a null bitmap in
                            // the case below.
                            val iconSource = second as IconSource?
                            if (iconSource != null) {
                                ResourceComposables.image(
                                    iconSource.painter(composer), null, fillMaxSize, null, null, 0.0f, composer, 432, 120
                                )
                            }
                            composer.end(false)
                        }

                        "bitmap" -> {
                            composer.startReplaceGroup(-3450374)
                            val bitmap = first as ImageBitmap?
                            if (bitmap != null) {
                                ResourceComposables.image(
                                    BitmapPainter(bitmap), null, fillMaxSize, null, null, 0.0f, composer, 432, 120
                                )
                            }
                            composer.end(false)
                        }

                        else -> {
                            composer.startReplaceGroup(-3148155)
                            val placeholderIcon = CommonComposables.placeholderIcon()
                            val iconColor = (composer.consume(ColorSchemeLocals.colorScheme) as ColorScheme).iconColor
                            // The placeholder is tinted with the theme's icon color and given a
                            // fixed size, unlike the image cases, which fill the box.
                            Icons.icon(
                                placeholderIcon,
                                null,
                                androidx.compose.foundation.layout.d_2.m(m, 28f),
                                iconColor,
                                composer,
                                432,
                                0
                            )
                            composer.end(false)
                        }
                    }
                    composer.end(true)
                }
                return Unit
            }

            // Emits one chip per app of the rule in firstArg, each paired with its matching
            // AppInfo from the list in secondArg when one exists.
            12 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    for (appRuleApp in (first as RuleWithDetails).apps) {
                        val ruleApp = appRuleApp as WatchRuleApp
                        // A linear search restarts for each rule app, so the work is rule apps
                        // times list size. For example, 2 rule apps against a list of 3 need up to
                        // 6 comparisons.
                        val iterator2 = (second as List<*>).iterator()
                        var element: Any? = null
                        while (iterator2.hasNext()) {
                            val next = iterator2.next()
                            val appInfo = next as AppInfo
                            // An entry matches only when both packageName and activityName are
                            // equal. The first match wins, and if nothing matches, element stays
                            // null.
                            if (appInfo.packageName == ruleApp.packageName && appInfo.activityName == ruleApp.activityName) {
                                element = next
                                break
                            }
                        }
                        // The chip always receives the rule's packageName, so it still has a value
                        // to work with when no AppInfo was found.
                        AppChips.appChip(element as AppInfo?, ruleApp.packageName, composer, 0)
                    }
                }
                return Unit
            }

            else -> {
                // Default branch for any kind not handled above. firstArg fills a remembered
                // ContentBuilder, which then renders its items into the BuilderScope in secondArg.
                val composer = p2 as Composer
                val changed2 = (p3 as Number).toInt()
                // shouldExecute receives the force bit and whether the mask differs from the skip
                // pattern 16. The body is skipped only when the composer decides it can be.
                if (composer.shouldExecute(changed2 and 1, (changed2 and 0x11) != 16)) {
                    var builderValue = composer.rememberedValue()
                    if (builderValue === empty) {
                        builderValue = ContentBuilder()
                        composer.updateRememberedValue(builderValue)
                    }
                    val contentBuilder = builderValue as ContentBuilder
                    // The builder lives across recompositions, so its items must be cleared before
                    // firstArg adds them again. Otherwise each pass would append duplicates.
                    contentBuilder.items.clear()
                    (first as Function1<Any?, Any?>).invoke(contentBuilder)
                    contentBuilder.content(second as BuilderScope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
