/*
 * Renders one of fourteen Compose UI blocks from a single two-argument function object. invoke
 * receives the composer and the caller's change flags, and kind picks the branch; kinds 10, 11 and
 * 12 are handed to private helpers. The holder, action and payload fields are untyped, and each
 * branch casts them to the types it needs, so a caller must pair a kind with matching field types
 * or a ClassCastException follows. Branches that lay out several children open layout nodes
 * directly: start the node, set its measure policy, local map, key hash and modifier, emit the
 * children, then close it with end(true). Callbacks handed to buttons are cached in composer slots
 * and rebuilt only when their inputs report a change or the slot is still empty.
 */
package R

import actions.CallbackAction
import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import animation.FloatAnimations
import app.launcher.AppInfo
import callbacks.ItemCallback
import checks.Checks
import app.render.ComposeLambda
import common.StateSetterLambda
import editor.ActionsContent
import editor.AnnotatedStrings
import app.ui2.ButtonTextContent
import editor.CheckedContent
import app.ui2.ComposableLambdaHolder
import app.ui2.ComposableLambdaHolder2
import app.ui2.GallerySelection
import editor.GradientApplyLambda
import editor.GradientModifiers
import app.ui2.HapticClickAction
import editor.IconDimensions
import editor.ImageEditorUi
import editor.LabelContent
import editor.ListActionLambda
import editor.ListButtonContent
import editor.NameButtonContent
import editor.NavigationIconContent
import editor.PackButtonContent
import editor.PreviewDimensions
import editor.SliderRows
import editor.ToggleStateLambda
import editor.ToggleStateSetter
import editor.TopBarTitle
import app.ui2.ValueUpdater
import app.exception.InvalidStateException
import gradient.GradientSpec
import gradients.GradientItem
import app.iconpack2.GradientPreset
import graphics.IconBitmap
import helpers.ComposeNodeSetter
import app.iconify.IconifyCollection
import app.iconify.OnlineIcon
import icons.ArrowIcons
import app.effect.IconPickerUtilsKt
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.Boxes
import layout.ColumnPolicies
import layout.IconTextContent
import layout.Insets
import layout.RowPolicies
import layout.VerticalArrangement
import material.Buttons
import app.ui3.ColorScheme
import app.ui3.ColorSchemeLocal
import material.IconViews
import app.ui3.LocalThemeTypography
import material.TextViews
import app.ui3.ThemeTypography
import material.Toggles
import material.TopBarDefaults
import material.TopBars
import modifier.Alignments
import modifier.EmptyModifier
import modifier.HorizontalAlignment
import modifier.Modifier
import modifier.ModifierMaterializer
import node.NodeOps
import onlineicons.OnlineIconViews
import packs.IconStatus
import app.iconpack.MissingPack
import painter.IconPainter
import runtime.ComposeSlot
import runtime.Composer
import runtime.ComposerNoOpKey
import runtime.MutableState
import runtime.NodeUpdater
import runtime.State
import semantics.SemanticRole
import style.TextAlignment
import app.main.SvgImportViewModel
import symbols.StatusIcons
import theme.Palette
import theme.Shapes
import uikit.Clipping
import uikit.OptionIcons
import uikit.Rotation
import uikit.Scrolling
import uikit.UiResources
import vector.VectorIcon
import java.io.File

/**
 * Composable content blocks shared by several screens; [kind] selects the block,
 * the other fields carry its state and callbacks.
 */
class ScreenContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Branch selector read on each invoke. The values 0 through 12 each choose a fixed block, and
     * any other value, negative ones included, falls to the gallery selection toolbar in the else
     * branch.
     */
    @JvmField
    val kind: Int

    /**
     * The meaning of holder, action and payload depends on kind. For example, kind 3 reads holder
     * as a click callback, action as an Android View and payload as the button label, while kind
     * 11 reads holder as AppInfo, action as a nullable IconBitmap and payload as IconStatus. All
     * four fields are read-only and are set once by a constructor.
     */
    @JvmField
    val holder: Any?

    @JvmField
    val action: Any?

    @JvmField
    val payload: Any?

    constructor(holder: MutableState<*>, action: Function<*>, payload: Any?, kind: Int) {
        // The MutableState and Function given first go into holder and action; payload and kind
        // are stored as given.
        this.kind = kind
        this.holder = holder
        this.action = action
        this.payload = payload
    }

    /**
     * The first two arguments become action and payload, and the MutableState given third lands in
     * holder. With a MutableState in third position, overload resolution on the argument types
     * selects this constructor over the first one.
     */
    constructor(action: Any?, payload: Any?, holder: MutableState<*>, kind: Int) {
        this.kind = kind
        this.action = action
        this.payload = payload
        this.holder = holder
    }

    /**
     * Fully untyped overload. Its arguments map in order to action, holder and payload, so here
     * the second argument, not the first, becomes holder.
     */
    constructor(action: Any?, holder: Any?, payload: Any?, kind: Int) {
        this.kind = kind
        this.action = action
        this.holder = holder
        this.payload = payload
    }

    /**
     * arg1 must be the Composer and arg2 a Number carrying the caller's change flags; either cast
     * throws ClassCastException otherwise. Every branch returns Unit, including when it skips.
     */
    override operator fun invoke(
        arg1: Any?,
        arg2: Any?,
    ): Any? {
        // Starting point for every modifier chain in the inline branches; each helper method
        // fetches its own copy of the same instance.
        val modifier: Modifier = EmptyModifier.instance
        // Sentinel that nextSlot returns for a slot that has never been written. Comparing against
        // it by identity tells a first composition apart from a cached value.
        val empty: ComposerNoOpKey = ComposeSlot.empty
        val payload = this.payload
        val holder = this.holder
        val action = this.action
        when (kind) {
            0 -> {
                // Kind 0 wraps the payload content in a single box node. The node's modifier is
                // built from action, which must be a Modifier, and a remembered state setter for
                // holder.
                val composer = arg1 as Composer
                val changedFlags = (arg2 as Number).toInt()
                // Unlike the other branches, this one passes shouldExecute bit 0 of the flags and
                // whether the low two bits differ from 2. For flags 2 the second argument is
                // false, so the composer may skip; for flags 3 it is true, so the block runs.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    var remembered = composer.nextSlot()
                    if (remembered === empty) {
                        // The setter is created only when the slot is empty; later passes reuse
                        // the cached instance without checking holder for changes.
                        remembered = StateSetterLambda(holder as MutableState<*>, 3)
                        composer.updateRememberedValue(remembered)
                    }
                    val onPlaced = remembered as (Any?) -> Unit
                    val boxModifier = androidx.compose.ui.layout.a_2.d(action as Modifier, onPlaced)
                    // Box policy aligns children to the top start; the true argument is passed
                    // unchanged to Boxes.boxMeasurePolicy.
                    val boxPolicy = Boxes.boxMeasurePolicy(Alignments.topStart, true)
                    val hash = composer.compoundKeyHash
                    // Folds the 64-bit compound key hash into an Int by XORing the high half into
                    // the low half before truncating. For 0x0000000100000002 the shifted value is
                    // 1, the XOR gives 0x0000000100000003, and toInt keeps 3.
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val localMap = composer.currentLocalMap()
                    // The local map and the materialized modifier are read before startNode and
                    // applied to the node once it has been created or reused.
                    val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                    val factory = NodeOps.factory
                    composer.startNode()
                    // Inserting means no node exists yet at this position, so the factory builds
                    // one. On recomposition the existing node is reused, and only the setters
                    // below update it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The setters run in a fixed order: measure policy, local map, key hash, then
                    // modifier. NodeUpdater.set receives each value together with the setter that
                    // stores it on the node.
                    NodeUpdater.set(composer, boxPolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeOps.setLocalMap)
                    val setHash = NodeOps.setCompoundKeyHash
                    // The key hash is written only for a new node or when the slot holds a
                    // different value, so an unchanged hash causes no write.
                    if (composer.inserting || composer.nextSlot() != keyHash) {
                        ComposeNodeSetter.updateCompoundKeyHash(keyHash, composer, keyHash, setHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                    (payload as ComposableLambda).invoke(composer, 0)
                    // Closes the box node after its single child. Every startNode in this class
                    // needs a matching end(true), or the groups that follow would be misaligned.
                    composer.end(true)
                } else {
                    // Skip path: the box from the previous pass is kept as it was.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Kind 1 draws one gradient row: a swatch filled from action when it is a
                // GradientSpec, the GradientItem label from payload, and an icon button that
                // applies the item through the state in holder.
                val composer = arg1 as Composer
                // Skip test shared by every other branch and helper (inverted in kind 8). The
                // previous output is kept only when the low two flag bits equal 2 and the composer
                // is skipping. Flags 6 (binary 110) give 2 and can skip; flags 1 give 1 and always
                // re-emit.
                if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val vertical = 6f
                    val rowModifier = androidx.compose.foundation.layout.a_2.q(modifier, 10f, vertical, 4f, vertical)
                    val centerVertically = Alignments.centerVertically
                    // Row children are spaced by 12 and centered vertically.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(12f), centerVertically, composer, 54)
                    val hash = composer.compoundKeyHash
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                    val factory = NodeOps.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeOps.setLocalMap)
                    val setHash = NodeOps.setCompoundKeyHash
                    if (composer.inserting || composer.nextSlot() != keyHash) {
                        ComposeNodeSetter.updateCompoundKeyHash(keyHash, composer, keyHash, setHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                    // The swatch modifier is built once per pass and clipped to the shared swatch
                    // shape.
                    val swatchModifier =
                        Clipping.clip(androidx.compose.foundation.layout.d_2.n(modifier, 44f, 28f), Shapes.swatchShape)
                    // A replace group isolates the optional gradient lookup, so the slots used
                    // when a spec is present do not shift the slots that follow when it is absent.
                    composer.startReplaceGroup(13098902)
                    // A null spec leaves the swatch with only its clipped base modifier and no
                    // gradient background.
                    val gradient = action as GradientSpec?
                    val gradientModifier =
                        if (gradient != null) GradientModifiers.gradientBackground(modifier, gradient, composer) else modifier
                    composer.end(false)
                    // The clip chain comes first, then the gradient modifier, joined with then.
                    Boxes.emptyBox(swatchModifier.then(gradientModifier), composer, 0)
                    val item = payload as GradientItem
                    // Typography and colors are read from composition locals, so a theme change
                    // reaches this text on recomposition.
                    val bodyStyle = (composer.consume(LocalThemeTypography.key) as ThemeTypography).bodyStyle
                    val textColor = (composer.consume(ColorSchemeLocal.key) as ColorScheme).onSurface
                    // Precondition of the weight modifier
                    if (!(1.0f > 0.0)) {
                        Checks.fail("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill set to true lets the label take the width left over by
                    // the swatch and the button.
                    val element = LayoutWeightElement(1.0f, true)
                    TextViews.text(item.label, element, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131064)
                    composer.startReplaceGroup(-1633490746)
                    val state = holder as MutableState<*>
                    // The apply callback is rebuilt when either the state or the item has changed,
                    // so a reused row never applies a stale item.
                    val changed = composer.changed(state) or composer.changed(item)
                    var remembered = composer.nextSlot()
                    if (changed || remembered === empty) {
                        remembered = GradientApplyLambda(1, item, state)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.end(false)
                    // The button content is a shared static composable, not one built per row.
                    Buttons.iconButton(onClick, null, false, null, null, ComposableLambdaHolder2.content, composer, 1572864, 62)
                    // Closes the row node opened for this kind.
                    composer.end(true)
                }
                return Unit
            }
            2 -> {
                // Kind 2 is an icon button. action is the click handler, and the content pairs the
                // VectorIcon in holder with the String in payload.
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val content =
                        ComposableLambdas.rememberLambda(833642534, IconTextContent(11, holder as VectorIcon, payload as String), composer)
                    Buttons.iconButton(action as () -> Unit, null, false, null, null, content, composer, 1572864, 62)
                }
                return Unit
            }
            3 -> {
                // Kind 3 is a text button labelled with payload. Clicks go through a
                // HapticClickAction built from the View in action and the callback in holder.
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1633490746)
                    val view = action as View
                    // The View is compared with changedInstance and the callback with changed; a
                    // change in either rebuilds the click handler.
                    val viewChanged = composer.changedInstance(view)
                    val callback = holder as () -> Unit
                    val changed = viewChanged or composer.changed(callback)
                    var remembered = composer.nextSlot()
                    if (changed || remembered === empty) {
                        remembered = HapticClickAction(view, callback, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    // This group ends before the button call, so only the cached handler lives
                    // inside it.
                    composer.end(false)
                    Buttons.textButton(
                        onClick, null, false, null, null, null,
                        ComposableLambdas.rememberLambda(224861994, LabelContent(payload as String, 1), composer), composer,
                        805306368, 510,
                    )
                }
                return Unit
            }
            4 -> {
                // Kind 4 builds a top app bar from a shared title, a navigation icon that calls
                // action, and action content built from the two MutableStates in holder and
                // payload.
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val title = TopBarTitle.content
                    val navigationIcon =
                        ComposableLambdas.rememberLambda(1637145798, NavigationIconContent(action as () -> Unit, 3), composer)
                    val actions =
                        ComposableLambdas.rememberLambda(
                            557137597,
                            ActionsContent(holder as MutableState<*>, payload as MutableState<*>, 1),
                            composer,
                        )
                    val insets: Insets = TopBarDefaults.windowInsets
                    val colorsKey = ColorSchemeLocal.key
                    // The bar colors use the current scheme's surface and primary colors; the
                    // scheme is read twice from the same local.
                    TopBars.topAppBar(
                        title, null, navigationIcon, actions, 0.0f, null,
                        TopBarDefaults.colors(
                            (composer.consume(colorsKey) as ColorScheme).surface, 0L,
                            (composer.consume(colorsKey) as ColorScheme).primary, composer, 54,
                        ),
                        null, null, composer, 3462, 434,
                    )
                }
                return Unit
            }
            5 -> {
                // Kind 5 is a text button whose handler combines the selector in action, the list
                // in holder and the completion callback in payload.
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1746271574)
                    val onSelect = action as (Any?) -> Unit
                    val selectChanged = composer.changed(onSelect)
                    val items = holder as List<*>
                    // The list is compared by instance and both callbacks with changed; a change
                    // in any of the three rebuilds the handler.
                    val itemsChanged = selectChanged or composer.changedInstance(items)
                    val onDone = payload as () -> Unit
                    val changed = itemsChanged or composer.changed(onDone)
                    var remembered = composer.nextSlot()
                    if (changed || remembered === empty) {
                        remembered = ListActionLambda(onSelect, items, onDone, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.end(false)
                    Buttons.textButton(onClick, null, false, null, null, null, ListButtonContent.content, composer, 805306368, 510)
                }
                return Unit
            }
            6 -> {
                // Kind 6 is a text button whose handler is built from the callback in action, the
                // name String in payload and the state in holder.
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1746271574)
                    val state = holder as MutableState<*>
                    val stateChanged = composer.changed(state)
                    val callback = action as (Any?) -> Unit
                    val callbackChanged = stateChanged or composer.changed(callback)
                    val name = payload as String
                    // The three change checks are OR-ed, so a change in any single input is enough
                    // to rebuild.
                    val changed = callbackChanged or composer.changed(name)
                    var remembered = composer.nextSlot()
                    if (changed || remembered === empty) {
                        remembered = CallbackAction(callback, name, state, 11)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.end(false)
                    Buttons.textButton(onClick, null, false, null, null, null, NameButtonContent.content, composer, 805306368, 510)
                }
                return Unit
            }
            7 -> {
                // Kind 7 stacks a gradient preview box over a row that holds an angle slider and a
                // caption naming the preset, all inside a column spaced by 12.
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val spacing = 12f
                    // The column and its inner row share the same spacing value of 12.
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(spacing), Alignments.start, composer, 6)
                    val hash = composer.compoundKeyHash
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeOps.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The setters are kept in locals so the nested row below can reuse them
                    // without fetching them again.
                    val setPolicy = NodeOps.setMeasurePolicy
                    NodeUpdater.set(composer, columnPolicy, setPolicy)
                    val setLocalMap = NodeOps.setLocalMap
                    NodeUpdater.set(composer, localMap, setLocalMap)
                    val setHash = NodeOps.setCompoundKeyHash
                    if (composer.inserting || composer.nextSlot() != keyHash) {
                        ComposeNodeSetter.updateCompoundKeyHash(keyHash, composer, keyHash, setHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.set(composer, materialized, setModifier)
                    // The preview is a leaf emitted through Boxes.emptyBox and filled with the
                    // GradientSpec from action. Unlike in kind 1, action must be non-null here, or
                    // the cast throws.
                    Boxes.emptyBox(
                        GradientModifiers.gradientBackground(
                            Clipping.clip(
                                androidx.compose.foundation.layout.d_2.g(
                                    androidx.compose.foundation.layout.d_2.e(modifier, 1.0f),
                                    PreviewDimensions.previewHeight,
                                ),
                                Shapes.swatchShape,
                            ),
                            action as GradientSpec,
                            composer,
                        ),
                        composer,
                        0,
                    )
                    val centerVertically = Alignments.centerVertically
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(spacing), centerVertically, composer, 54)
                    val rowHash = composer.compoundKeyHash
                    val rowKeyHash = (rowHash xor (rowHash ushr 32)).toInt()
                    val rowLocalMap = composer.currentLocalMap()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, modifier)
                    // The row node is nested inside the still-open column and reuses the factory
                    // and setters fetched for the column.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setPolicy)
                    NodeUpdater.set(composer, rowLocalMap, setLocalMap)
                    if (composer.inserting || composer.nextSlot() != rowKeyHash) {
                        ComposeNodeSetter.updateCompoundKeyHash(rowKeyHash, composer, rowKeyHash, setHash)
                    }
                    NodeUpdater.set(composer, rowMaterialized, setModifier)
                    val angleState = holder as MutableState<*>
                    // holder must hold a Number, which is converted to Float for the slider, so an
                    // Int 45 becomes 45.0f.
                    val angle = (angleState.value as Number).toFloat()
                    val angleLabel = UiResources.string(2131755321, composer)
                    composer.startReplaceGroup(5004770)
                    val stateChanged = composer.changed(angleState)
                    var remembered = composer.nextSlot()
                    // The slider callback is rebuilt only when the state object itself changes,
                    // not when its value moves.
                    if (stateChanged || remembered === empty) {
                        remembered = StateSetterLambda(angleState, 22)
                        composer.updateRememberedValue(remembered)
                    }
                    val onAngleChange = remembered as (Float) -> Unit
                    composer.end(false)
                    SliderRows.labeledSlider(angle, angleLabel, onAngleChange, false, null, composer, 0, 24)
                    val presetText =
                        UiResources.formattedString(2131755333, arrayOf<Any?>((payload as GradientPreset).gradient.displayName()), composer)
                    val smallStyle = (composer.consume(LocalThemeTypography.key) as ThemeTypography).smallStyle
                    TextViews.text(
                        presetText, null, (composer.consume(ColorSchemeLocal.key) as ColorScheme).onSurfaceVariant, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, smallStyle, composer, 0, 0, 131066,
                    )
                    // The first end closes the row and the second closes the column, in reverse
                    // order of opening.
                    composer.end(true)
                    composer.end(true)
                }
                return Unit
            }
            8 -> {
                // Kind 8 shows packs in a vertically scrolling column: an intro text, one row per
                // MissingPack in action with an icon, name, detail line and button, and then a
                // footer checkbox bound to holder.
                val composer = arg1 as Composer
                // The test is inverted here. The body runs when the flags differ from 2 or the
                // composer is not skipping, and it returns early; the skip call comes after the
                // block.
                if (((arg2 as Number).toInt() and 3) != 2 || !composer.skipping) {
                    val baseModifier = EmptyModifier.instance
                    // The scroll state is remembered at this position, so the offset survives
                    // recomposition.
                    val scrollModifier = Scrolling.verticalScroll(baseModifier, Scrolling.rememberScrollState(0, 1, composer), true)
                    val top: VerticalArrangement = Arrangements.top
                    val start: HorizontalAlignment = Alignments.start
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
                    val hash = composer.compoundKeyHash
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, scrollModifier)
                    val factory = NodeOps.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeOps.setLocalMap)
                    val setHash = NodeOps.setCompoundKeyHash
                    if (composer.inserting || composer.nextSlot() != keyHash) {
                        ComposeNodeSetter.updateCompoundKeyHash(keyHash, composer, keyHash, setHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                    // The intro is an annotated string resource with an empty format-argument
                    // array.
                    val intro = AnnotatedStrings.annotatedStringResource(2131755541, 6, composer, arrayOf<Any?>())
                    val introStyle = (composer.consume(LocalThemeTypography.key) as ThemeTypography).smallStyle
                    val introColor = (composer.consume(ColorSchemeLocal.key) as ColorScheme).onSurfaceVariant
                    val gap = 8f
                    TextViews.annotatedText(
                        intro, androidx.compose.foundation.layout.a_2.r(baseModifier, 0.0f, 0.0f, 0.0f, gap, 7), introColor, 0L, 0L,
                        0L, 0, false, 0, 0, null, null, introStyle, composer, 48, 262136,
                    )
                    // The loop sits in a replace group, so the number of rows can vary between
                    // passes without disturbing the footer slots; the group closes before the
                    // footer.
                    composer.startReplaceGroup(-537755843)
                    // An empty list emits no rows but still draws the intro and the footer. Each
                    // element must be a MissingPack.
                    for (entry in action as List<*>) {
                        val pack = entry as MissingPack
                        val rowModifier =
                            androidx.compose.foundation.layout.a_2.p(
                                androidx.compose.foundation.layout.d_2.e(baseModifier, 1.0f), 0.0f, gap, 1,
                            )
                        val rowPolicy =
                            RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(12f), Alignments.centerVertically, composer, 54)
                        val rowHash = composer.compoundKeyHash
                        val rowKeyHash = (rowHash xor (rowHash ushr 32)).toInt()
                        val rowLocalMap = composer.currentLocalMap()
                        val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                        val rowFactory = NodeOps.factory
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(rowFactory)
                        } else {
                            composer.useNode()
                        }
                        val setPolicy = NodeOps.setMeasurePolicy
                        NodeUpdater.set(composer, rowPolicy, setPolicy)
                        val setLocalMap = NodeOps.setLocalMap
                        NodeUpdater.set(composer, rowLocalMap, setLocalMap)
                        val setRowHash = NodeOps.setCompoundKeyHash
                        if (composer.inserting || composer.nextSlot() != rowKeyHash) {
                            ComposeNodeSetter.updateCompoundKeyHash(rowKeyHash, composer, rowKeyHash, setRowHash)
                        }
                        val setModifier = NodeOps.setModifier
                        NodeUpdater.set(composer, rowMaterialized, setModifier)
                        // Exact string match on source: only the value "unknown" selects the
                        // unknown icon and the alternate detail string, and every other value
                        // takes the known branch.
                        val unknownSource = pack.source == "unknown"
                        val icon = if (unknownSource) IconPickerUtilsKt.unknownIcon() else StatusIcons.knownIcon()
                        val colorsKey = ColorSchemeLocal.key
                        val iconColor = (composer.consume(colorsKey) as ColorScheme).onSurfaceVariant
                        IconViews.icon(icon, null, androidx.compose.foundation.layout.d_2.m(baseModifier, 22f), iconColor, composer, 432, 0)
                        if (!(1.0f > 0.0)) {
                            Checks.fail("invalid weight; must be greater than zero")
                        }
                        // The weighted text column takes the row width left between the icon and
                        // the button.
                        val element = LayoutWeightElement(1.0f, true)
                        val textPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, start, composer, 0)
                        val textHash = composer.compoundKeyHash
                        val textKeyHash = (textHash xor (textHash ushr 32)).toInt()
                        val textLocalMap = composer.currentLocalMap()
                        val textMaterialized = ModifierMaterializer.materialize(composer, element)
                        composer.startNode()
                        if (composer.inserting) {
                            // The nested text column reuses the row's factory and setters.
                            composer.createNode(rowFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, textPolicy, setPolicy)
                        NodeUpdater.set(composer, textLocalMap, setLocalMap)
                        if (composer.inserting || composer.nextSlot() != textKeyHash) {
                            ComposeNodeSetter.updateCompoundKeyHash(textKeyHash, composer, textKeyHash, setRowHash)
                        }
                        NodeUpdater.set(composer, textMaterialized, setModifier)
                        val typographyKey = LocalThemeTypography.key
                        val bodyStyle = (composer.consume(typographyKey) as ThemeTypography).bodyStyle
                        // The pack name is drawn with the theme body style and no explicit color.
                        TextViews.text(pack.name, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, bodyStyle, composer, 0, 24960, 110590)
                        // The same source test selects one of two string resources, each formatted
                        // with pack.detail as its only argument.
                        val detailText =
                            UiResources.formattedString(if (unknownSource) 2131755539 else 2131755537, arrayOf<Any?>(pack.detail), composer)
                        val captionStyle = (composer.consume(typographyKey) as ThemeTypography).captionStyle
                        TextViews.text(
                            detailText, null, (composer.consume(colorsKey) as ColorScheme).onSurfaceVariant, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066,
                        )
                        // Closes the text column; the row stays open for the button.
                        composer.end(true)
                        composer.startReplaceGroup(-1633490746)
                        val onPackClick = payload as (Any?) -> Unit
                        // Per-row callback, rebuilt when the click handler or this pack changes,
                        // so each row calls back with its own pack.
                        val changed = composer.changed(onPackClick) or composer.changed(pack)
                        var remembered = composer.nextSlot()
                        if (changed || remembered === empty) {
                            remembered = ItemCallback(23, onPackClick, pack)
                            composer.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as () -> Unit
                        composer.end(false)
                        Buttons.textButton(onClick, null, false, null, null, null, PackButtonContent.content, composer, 805306368, 510)
                        // Closes this pack's row node before the next iteration opens another.
                        composer.end(true)
                    }
                    val centerVertically = Alignments.centerVertically
                    // Ends the replace group that was opened before the loop.
                    composer.end(false)
                    val footerModifier =
                        androidx.compose.foundation.layout.a_2.r(
                            androidx.compose.foundation.layout.d_2.e(baseModifier, 1.0f), 0.0f, 4f, 0.0f, 0.0f, 13,
                        )
                    val footerPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val footerHash = composer.compoundKeyHash
                    val footerKeyHash = (footerHash xor (footerHash ushr 32)).toInt()
                    val footerLocalMap = composer.currentLocalMap()
                    val footerMaterialized = ModifierMaterializer.materialize(composer, footerModifier)
                    val footerFactory = NodeOps.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(footerFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, footerPolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, footerLocalMap, NodeOps.setLocalMap)
                    val setFooterHash = NodeOps.setCompoundKeyHash
                    if (composer.inserting || composer.nextSlot() != footerKeyHash) {
                        ComposeNodeSetter.updateCompoundKeyHash(footerKeyHash, composer, footerKeyHash, setFooterHash)
                    }
                    NodeUpdater.set(composer, footerMaterialized, NodeOps.setModifier)
                    // holder must hold a Boolean; a null value or another type throws at this
                    // cast.
                    val checkedState = holder as MutableState<*>
                    val checked = checkedState.value as Boolean
                    composer.startReplaceGroup(5004770)
                    val stateChanged = composer.changed(checkedState)
                    var remembered = composer.nextSlot()
                    // The checkbox setter is rebuilt only when the state object changes, not on
                    // each toggle.
                    if (stateChanged || remembered === empty) {
                        remembered = ToggleStateSetter(checkedState, 5)
                        composer.updateRememberedValue(remembered)
                    }
                    val onCheckedChange = remembered as (Boolean) -> Unit
                    composer.end(false)
                    Toggles.checkbox(checked, onCheckedChange, null, false, null, composer, 0)
                    TextViews.text(
                        UiResources.string(2131755536, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(LocalThemeTypography.key) as ThemeTypography).smallStyle, composer, 0, 0, 131070,
                    )
                    // The footer row closes first, then the outer scrolling column.
                    composer.end(true)
                    composer.end(true)
                    return Unit
                }
                // Skip path, reached only when the early return above did not run.
                composer.skipToGroupEnd()
                return Unit
            }
            9 -> {
                // Kind 9 renders one row for the IconifyCollection in holder: up to three sample
                // previews, a column with the name and a summary, and a trailing chevron. action
                // is passed into the row's modifier chain together with SemanticRole(0).
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val rowModifier =
                        androidx.compose.foundation.layout.a_2.o(
                            androidx.compose.foundation.a_2.d(
                                androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), false, null, SemanticRole(0),
                                action as () -> Unit, 11,
                            ),
                            12f,
                            10f,
                        )
                    val centerVertically = Alignments.centerVertically
                    val spacing = 6f
                    // The row children are spaced by 6, and the same value feeds the text column's
                    // modifier below.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(spacing), centerVertically, composer, 54)
                    val hash = composer.compoundKeyHash
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                    val factory = NodeOps.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeOps.setLocalMap)
                    val setHash = NodeOps.setCompoundKeyHash
                    if (composer.inserting || composer.nextSlot() != keyHash) {
                        ComposeNodeSetter.updateCompoundKeyHash(keyHash, composer, keyHash, setHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                    // The sample loop sits in its own replace group, so a changing sample count
                    // does not shift later slots.
                    composer.startReplaceGroup(-1011058932)
                    val collection = holder as IconifyCollection
                    // Preview of the first three sample icons
                    for (sample in collection.samples.take(3)) {
                        // take(3) yields fewer previews when the collection has fewer samples, and
                        // none when it has no samples. Each preview pairs the collection prefix
                        // with a sample and uses the SvgImportViewModel from payload.
                        OnlineIconViews.iconPreview(OnlineIcon(collection.prefix, sample), payload as SvgImportViewModel, composer, 0)
                    }
                    composer.end(false)
                    if (!(1.0f > 0.0)) {
                        Checks.fail("invalid weight; must be greater than zero")
                    }
                    val textModifier =
                        androidx.compose.foundation.layout.a_2.r(LayoutWeightElement(1.0f, true), spacing, 0.0f, 4f, 0.0f, 10)
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnKeyHash = (columnHash xor (columnHash ushr 32)).toInt()
                    val columnLocalMap = composer.currentLocalMap()
                    val columnMaterialized = ModifierMaterializer.materialize(composer, textModifier)
                    val columnFactory = NodeOps.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(columnFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, columnLocalMap, NodeOps.setLocalMap)
                    val setColumnHash = NodeOps.setCompoundKeyHash
                    if (composer.inserting || composer.nextSlot() != columnKeyHash) {
                        ComposeNodeSetter.updateCompoundKeyHash(columnKeyHash, composer, columnKeyHash, setColumnHash)
                    }
                    NodeUpdater.set(composer, columnMaterialized, NodeOps.setModifier)
                    val typographyKey = LocalThemeTypography.key
                    val titleStyle = (composer.consume(typographyKey) as ThemeTypography).titleStyle
                    val colorsKey = ColorSchemeLocal.key
                    val titleColor = (composer.consume(colorsKey) as ColorScheme).onSurface
                    TextViews.text(collection.name, null, titleColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 0, 24960, 110586)
                    // The total count is the single format argument of the first summary part.
                    val totalText = UiResources.formattedString(2131755674, arrayOf<Any?>(collection.total), composer)
                    composer.startReplaceGroup(173478117)
                    val category = collection.category
                    // An empty category falls back to a string resource. The same emptiness test
                    // further down also switches the summary color to the scheme's error color.
                    val categoryText = if (category.length == 0) UiResources.string(2131755675, composer) else category
                    composer.end(false)
                    // The summary joins the two parts with a spaced middle dot, so parts A and B
                    // read "A · B".
                    val summary = "$totalText \u00b7 $categoryText"
                    val labelStyle = (composer.consume(typographyKey) as ThemeTypography).labelStyle
                    val summaryColor: Long
                    // Each color branch has its own replace group key, so the composer can tell
                    // the two shapes apart when the category changes between passes.
                    if (category.length == 0) {
                        composer.startReplaceGroup(173484657)
                        summaryColor = (composer.consume(colorsKey) as ColorScheme).error
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(173486620)
                        summaryColor = (composer.consume(colorsKey) as ColorScheme).onSurfaceVariant
                        composer.end(false)
                    }
                    TextViews.text(summary, null, summaryColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, labelStyle, composer, 0, 24960, 110586)
                    // Closes the text column; the chevron follows in the outer row, which the next
                    // end closes.
                    composer.end(true)
                    IconViews.icon(OnlineIconViews.chevronIcon(), null, null, (composer.consume(colorsKey) as ColorScheme).primary, composer, 48, 4)
                    composer.end(true)
                }
                return Unit
            }
            // Kinds 10 to 12 are handled in helpers that receive the same composer and flags.
            10 -> return renderOptionsRow(arg1, arg2)
            11 -> return renderHeaderSection(arg1, arg2)
            12 -> return renderInputSection(arg1, arg2)
            else -> {
                // Any other kind draws a selection toolbar: a clear button, the number of selected
                // paths, and a select-all toggle driven by the GallerySelection in holder and the
                // File list in payload.
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val padding = 4f
                    val rowModifier = androidx.compose.foundation.layout.a_2.o(modifier, padding, padding)
                    val centerVertically = Alignments.centerVertically
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val hash = composer.compoundKeyHash
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                    val factory = NodeOps.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeOps.setLocalMap)
                    val setHash = NodeOps.setCompoundKeyHash
                    if (composer.inserting || composer.nextSlot() != keyHash) {
                        ComposeNodeSetter.updateCompoundKeyHash(keyHash, composer, keyHash, setHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                    composer.startReplaceGroup(5004770)
                    val onSelectionChange = action as (Any?) -> Unit
                    val callbackChanged = composer.changed(onSelectionChange)
                    var remembered = composer.nextSlot()
                    if (callbackChanged || remembered === empty) {
                        // The clear handler depends only on the selection callback, so it is
                        // rebuilt only when that callback changes.
                        remembered = ValueUpdater(2, onSelectionChange)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClear = remembered as () -> Unit
                    composer.end(false)
                    Buttons.iconButton(onClear, null, false, null, null, ComposableLambdaHolder.content, composer, 1572864, 62)
                    val selection = holder as GallerySelection
                    // The count is the size of selection.paths as plain text; three paths show
                    // "3".
                    val pathCount = selection.paths.size.toString()
                    val counterStyle = (composer.consume(LocalThemeTypography.key) as ThemeTypography).counterStyle
                    if (!(1.0f > 0.0)) {
                        Checks.fail("invalid weight; must be greater than zero")
                    }
                    // The count text takes weight 1 with fill and is aligned with
                    // TextAlignment(3), between the two buttons.
                    TextViews.text(
                        pathCount, LayoutWeightElement(1.0f, true), 0L, 0L, null, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0,
                        counterStyle, composer, 0, 0, 130044,
                    )
                    // The absolute paths of all listed files go into an insertion-ordered set, so
                    // duplicates collapse: files a, b and a again give {a, b} with size 2.
                    val allPaths: MutableCollection<String> = LinkedHashSet()
                    // Every payload element must be a File; anything else fails the cast.
                    val iterator = (payload as List<*>).iterator()
                    while (iterator.hasNext()) {
                        allPaths.add((iterator.next() as File).absolutePath)
                    }
                    // Everything is selected when the selection equals all listed paths
                    val allSelected = selection.paths == allPaths
                    composer.startReplaceGroup(-1746271574)
                    // The toggle handler is rebuilt when the callback changes, or when the
                    // selection or the path set is a different instance.
                    val changed =
                        composer.changed(onSelectionChange) or composer.changedInstance(selection) or composer.changedInstance(allPaths)
                    var rememberedToggle = composer.nextSlot()
                    if (changed || rememberedToggle === empty) {
                        rememberedToggle = CallbackAction(onSelectionChange, selection, allPaths, 24)
                        composer.updateRememberedValue(rememberedToggle)
                    }
                    val onToggleAll = rememberedToggle as () -> Unit
                    composer.end(false)
                    // The checked content reflects allSelected, which is computed before the
                    // button is emitted.
                    Buttons.iconButton(
                        onToggleAll, null, false, null, null,
                        ComposableLambdas.rememberLambda(-1564873744, CheckedContent(allSelected, 5), composer), composer, 1572864, 62,
                    )
                    composer.end(true)
                }
                return Unit
            }
        }
    }

    /**
     * Kind 10: a column holding an options header row and an expandable section below it. The
     * header passes a toggle for the Boolean in holder into its modifier chain, and the chevron
     * rotates with that Boolean. The section content is built from the callback in action and the
     * list in payload, with the current Boolean passed alongside it.
     */
    private fun renderOptionsRow(
        arg1: Any?,
        arg2: Any?,
    ): Any? {
        val composer = arg1 as Composer
        if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = EmptyModifier.instance
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val hash = composer.compoundKeyHash
            val keyHash = (hash xor (hash ushr 32)).toInt()
            val localMap = composer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            val factory = NodeOps.factory
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = NodeOps.setMeasurePolicy
            NodeUpdater.set(composer, columnPolicy, setPolicy)
            val setLocalMap = NodeOps.setLocalMap
            NodeUpdater.set(composer, localMap, setLocalMap)
            val setHash = NodeOps.setCompoundKeyHash
            if (composer.inserting || composer.nextSlot() != keyHash) {
                ComposeNodeSetter.updateCompoundKeyHash(keyHash, composer, keyHash, setHash)
            }
            val setModifier = NodeOps.setModifier
            NodeUpdater.set(composer, materialized, setModifier)
            val fullWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
            val role = SemanticRole(0)
            composer.startReplaceGroup(5004770)
            var remembered = composer.nextSlot()
            // The empty sentinel is fetched again here, because this helper does not share
            // invoke's locals.
            val empty = ComposeSlot.empty
            val expanded = holder as MutableState<*>
            // The toggle is created only on an empty slot and is not rebuilt on later passes.
            if (remembered === empty) {
                remembered = ToggleStateLambda(expanded, 25)
                composer.updateRememberedValue(remembered)
            }
            val onToggle = remembered as () -> Unit
            composer.end(false)
            // The same MutableState, viewed as State, supplies both the rotation target and the
            // expanded flag.
            val expandedState: State<*> = expanded
            val clickable = androidx.compose.foundation.a_2.d(fullWidth, false, null, role, onToggle, 11)
            val endPadding = 12f
            // The clickable chain built above is extended with a further modifier taking 16 and
            // 12, the same 12 that later feeds the label's modifier.
            val rowModifier = androidx.compose.foundation.layout.a_2.o(clickable, 16f, endPadding)
            val centerVertically = Alignments.centerVertically
            val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
            val rowHash = composer.compoundKeyHash
            val rowKeyHash = (rowHash xor (rowHash ushr 32)).toInt()
            val rowLocalMap = composer.currentLocalMap()
            val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, rowPolicy, setPolicy)
            NodeUpdater.set(composer, rowLocalMap, setLocalMap)
            if (composer.inserting || composer.nextSlot() != rowKeyHash) {
                ComposeNodeSetter.updateCompoundKeyHash(rowKeyHash, composer, rowKeyHash, setHash)
            }
            NodeUpdater.set(composer, rowMaterialized, setModifier)
            val optionsIcon = OptionIcons.settingsIcon()
            val colorsKey = ColorSchemeLocal.key
            IconViews.icon(optionsIcon, null, null, (composer.consume(colorsKey) as ColorScheme).primary, composer, 48, 4)
            val text = UiResources.string(2131755058, composer)
            val titleStyle = (composer.consume(LocalThemeTypography.key) as ThemeTypography).titleStyle
            val textColor = (composer.consume(colorsKey) as ColorScheme).onSurface
            if (!(1.0f > 0.0)) {
                Checks.fail("invalid weight; must be greater than zero")
            }
            TextViews.text(
                text,
                androidx.compose.foundation.layout.a_2.r(LayoutWeightElement(1.0f, true), endPadding, 0.0f, 0.0f, 0.0f, 14),
                textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131064,
            )
            // Chevron turns upside down while the options are expanded
            val rotation =
                FloatAnimations.animateFloat(
                    if (expandedState.value as Boolean) 180.0f else 0.0f, null, "optionsChevron", composer, 3072, 22,
                )
            // animateFloat moves toward 180 or 0, and its current value, read as a Number, rotates
            // the expand icon. The string argument labels the animation.
            val chevron = ArrowIcons.expandIcon()
            val chevronColor = (composer.consume(colorsKey) as ColorScheme).primary
            IconViews.icon(chevron, null, Rotation.rotate(modifier, (rotation.value as Number).toFloat()), chevronColor, composer, 48, 0)
            // The header row closes before the expandable section, so the section is its sibling
            // inside the column.
            composer.end(true)
            // The expanded flag is read again here and passed with content remembered under a
            // fixed key.
            androidx.compose.animation.b_2.d(
                expandedState.value as Boolean, null, null, null, null,
                ComposableLambdas.rememberLambda(1687104075, ComposeLambda(9, action as () -> Unit, payload as List<*>), composer),
                composer, 196608, 30,
            )
            // Closes the outer column.
            composer.end(true)
        }
        return Unit
    }

    /**
     * Kind 11: a row with the app icon and a text column holding the app label and a status line.
     * The status text and its color are chosen from the IconStatus in payload.
     */
    private fun renderHeaderSection(
        arg1: Any?,
        arg2: Any?,
    ): Any? {
        val composer = arg1 as Composer
        if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = EmptyModifier.instance
            val rowModifier = androidx.compose.foundation.layout.a_2.n(modifier, 10f)
            val centerVertically = Alignments.centerVertically
            val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(12f), centerVertically, composer, 54)
            val hash = composer.compoundKeyHash
            val keyHash = (hash xor (hash ushr 32)).toInt()
            val localMap = composer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, rowModifier)
            val factory = NodeOps.factory
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = NodeOps.setMeasurePolicy
            NodeUpdater.set(composer, rowPolicy, setPolicy)
            val setLocalMap = NodeOps.setLocalMap
            NodeUpdater.set(composer, localMap, setLocalMap)
            val setHash = NodeOps.setCompoundKeyHash
            if (composer.inserting || composer.nextSlot() != keyHash) {
                ComposeNodeSetter.updateCompoundKeyHash(keyHash, composer, keyHash, setHash)
            }
            val setModifier = NodeOps.setModifier
            NodeUpdater.set(composer, materialized, setModifier)
            val app = holder as AppInfo
            // action may be null; the two branches below cover both cases.
            val bitmap = action as IconBitmap?
            if (bitmap != null) {
                // With a bitmap, the icon is drawn directly and clipped to the icon shape; without
                // one, ImageEditorUi.IconLoader draws it from the AppInfo. Each branch uses its
                // own replace group key.
                composer.startReplaceGroup(-876550278)
                UiResources.image(
                    IconPainter(bitmap), null,
                    Clipping.clip(androidx.compose.foundation.layout.d_2.m(modifier, IconDimensions.size), Shapes.iconShape),
                    null, null, 0.0f, composer, 432, 120,
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-876323544)
                ImageEditorUi.IconLoader(app, IconDimensions.size, composer, 48)
                composer.end(false)
            }
            if (!(1.0f > 0.0)) {
                Checks.fail("invalid weight; must be greater than zero")
            }
            // The weighted text column fills the row width left beside the icon.
            val element = LayoutWeightElement(1.0f, true)
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val columnHash = composer.compoundKeyHash
            val columnKeyHash = (columnHash xor (columnHash ushr 32)).toInt()
            val columnLocalMap = composer.currentLocalMap()
            val columnMaterialized = ModifierMaterializer.materialize(composer, element)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, columnPolicy, setPolicy)
            NodeUpdater.set(composer, columnLocalMap, setLocalMap)
            if (composer.inserting || composer.nextSlot() != columnKeyHash) {
                ComposeNodeSetter.updateCompoundKeyHash(columnKeyHash, composer, columnKeyHash, setHash)
            }
            NodeUpdater.set(composer, columnMaterialized, setModifier)
            val typographyKey = LocalThemeTypography.key
            val bodyStyle = (composer.consume(typographyKey) as ThemeTypography).bodyStyle
            val colorsKey = ColorSchemeLocal.key
            val nameColor = (composer.consume(colorsKey) as ColorScheme).onSurface
            TextViews.text(app.label, null, nameColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, bodyStyle, composer, 0, 24960, 110586)
            val status = payload as IconStatus
            // The verdict ordinal maps to one of three string resources, and any ordinal above 2
            // throws InvalidStateException(0).
            val resId =
                when (status.verdict.ordinal) {
                    0 -> 2131755697
                    1 -> 2131755696
                    2 -> 2131755698
                    else -> throw InvalidStateException(0)
                }
            val label = UiResources.string(resId, composer)
            val captionStyle = (composer.consume(typographyKey) as ThemeTypography).captionStyle
            // An outer replace group surrounds the tier color choice, with one inner group per
            // tier.
            composer.startReplaceGroup(-1769521086)
            val statusColor: Long
            // Tier ordinal 0 uses primary, 1 uses secondary and 2 uses the fixed palette warning
            // color; any other ordinal throws.
            when (status.tier.ordinal) {
                0 -> {
                    composer.startReplaceGroup(297289289)
                    statusColor = (composer.consume(colorsKey) as ColorScheme).primary
                    composer.end(false)
                }
                1 -> {
                    composer.startReplaceGroup(297291338)
                    statusColor = (composer.consume(colorsKey) as ColorScheme).secondary
                    composer.end(false)
                }
                2 -> {
                    composer.startReplaceGroup(297295404)
                    // No composer read is needed for this tier, so its group closes before the
                    // constant is assigned.
                    composer.end(false)
                    statusColor = Palette.warningColor
                }
                else -> {
                    // The throwing branch still opens and closes its group before throwing.
                    composer.startReplaceGroup(297287377)
                    composer.end(false)
                    throw InvalidStateException(0)
                }
            }
            composer.end(false)
            // The status line uses the caption style and the tier color.
            TextViews.text(label, null, statusColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, captionStyle, composer, 0, 24960, 110586)
            // Closes the text column, then the next end closes the row.
            composer.end(true)
            composer.end(true)
        }
        return Unit
    }

    /**
     * Kind 12: a row with a clear icon button, shown for non-empty text in action, followed by the
     * optional trailing composable in payload.
     */
    private fun renderInputSection(
        arg1: Any?,
        arg2: Any?,
    ): Any? {
        val composer = arg1 as Composer
        if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val centerVertically = Alignments.centerVertically
            val modifier = EmptyModifier.instance
            val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
            val hash = composer.compoundKeyHash
            val keyHash = (hash xor (hash ushr 32)).toInt()
            val localMap = composer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            val factory = NodeOps.factory
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, rowPolicy, NodeOps.setMeasurePolicy)
            NodeUpdater.set(composer, localMap, NodeOps.setLocalMap)
            val setHash = NodeOps.setCompoundKeyHash
            if (composer.inserting || composer.nextSlot() != keyHash) {
                ComposeNodeSetter.updateCompoundKeyHash(keyHash, composer, keyHash, setHash)
            }
            NodeUpdater.set(composer, materialized, NodeOps.setModifier)
            // This replace group is emitted even for empty text, so the trailing content below
            // stays at the same slot position.
            composer.startReplaceGroup(-971490839)
            // Clear button only while there is text
            if ((action as String).length > 0) {
                composer.startReplaceGroup(5004770)
                val onValueChange = holder as (Any?) -> Unit
                val callbackChanged = composer.changed(onValueChange)
                var remembered = composer.nextSlot()
                if (callbackChanged || remembered === ComposeSlot.empty) {
                    // The clear handler wraps the value callback from holder and is rebuilt when
                    // that callback changes.
                    remembered = ValueUpdater(1, onValueChange)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.end(false)
                Buttons.iconButton(onClick, null, false, null, null, ButtonTextContent.clearContent, composer, 1572864, 62)
            }
            composer.end(false)
            composer.startReplaceGroup(-971478244)
            // payload may be null. Then nothing is composed, but the surrounding group is still
            // opened and closed.
            val trailing = payload as ((Any?, Any?) -> Any?)?
            trailing?.invoke(composer, 0)
            composer.end(false)
            // Closes the row node.
            composer.end(true)
        }
        return Unit
    }
}
