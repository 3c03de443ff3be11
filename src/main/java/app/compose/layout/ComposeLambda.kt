/*
 * Implements many two-argument callbacks in one class, where kind chooses the branch and first and
 * second hold the captured values. Several kinds do layout work: subcompose and measure content,
 * compute lazy grid column sizes and offsets, or measure a lazy layout. Others handle events:
 * drive a scroll by delta, build the text selection context menu from a cached text
 * classification, switch the icon source, or turn an imported SVG into vector paths stored in
 * import state. Most remaining kinds take a Composer as p1 and pass both captures, plus a changed
 * mask, to one composable function. p2 is ignored unless the branch reads it.
 */
package app.compose.layout

import activity.HostActivity
import actions.MenuAction
import android.app.RemoteAction
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import checks.Checks
import colors.ColorSpec
import common.CommonUi
import compat.RemoteActions
import composables.ComposableLambda
import containers.Containers
import contextmenu.ClassificationMenuItem
import contextmenu.MenuItemsScope
import contextmenu.MenuState
import dialogs.ColorDialogs
import gestures.ScrollDriver
import graphics.ColorValue
import graphics.SolidFill
import grid.GridCells
import helpers.ColorParser
import home.HomeScreens
import hometabs.HomeTab
import images.ImageViews
import items.IconItem
import kotlin.jvm.internal.Ref
import lazy.ItemContentFactory
import lazy.LazyLayoutMeasureScope
import lazy.LazyMeasurePolicy
import lists.Carousel
import main.MainUiState
import main.MainViewModel
import main.SwitchSourceTask
import measure.MeasurePolicy
import measure.SubcomposeMeasureScope
import menubuilder.MenuBuilder
import packinfo.PackInfo
import packs.PackEntry
import presets.Preset
import runtime.Composer
import runtime.MutableState
import runtime.RuntimeHelpers
import screens.Dialogs
import screens.GroupHeaders
import screens.OptionCards
import screens.OptionItem
import screens.PackListState
import screens.PackScreens
import app.ui2.PathEntry
import screens.ScreenHost
import screens.SettingsPanels
import screens.SourceRows
import screens.SvgImportState
import selection.ClassificationResult
import selection.SelectionController
import selection.TextClassifierHelper
import selection.TextLocals
import settings.SettingsState
import slots.LazyGridSlots
import sources.IconSource
import sources.SourceEntry
import sources.SourceGroup
import app.svg.ImportedSvg
import tasks.TaskScope
import tasks.Tasks
import textlayout.TextRange
import textlayout.TextRangeFactory
import textmenu.TextMenuItems
import uicore.LayoutSpec
import uicore.Modifier
import unit.Constraints
import unit.Density
import unit.IntrinsicMeasureScope
import util.CollectionUtils
import vector.PathParser
import vector.VectorBuilder
import vector.VectorImage
import vector.VectorPath
import widgets.DrawableImage
import widgets.MenuPopup

/** Two-argument callback whose behaviour and captured values are selected by [kind]. */
class ComposeLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?, Any?) -> Any? {
    /**
     * The Int argument i is dropped. Only kind decides which branch invoke runs.
     */
    constructor(first: Any?, second: Any?, i: Int, kind: Int) : this(kind, first, second)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                val constraintsScope = androidx.compose.foundation.layout.c_2(scope, constraints.value)
                val content = ContentLambda(0, second as ComposableLambda, constraintsScope)
                // Content is subcomposed under the Unit slot key, and the resulting measurables go
                // to the captured measure policy with the same constraints.
                val measurables = scope.subcompose(Unit, ComposableLambda(content, true, -431986394))
                (first as MeasurePolicy).measure(scope, measurables, constraints.value)
            }
            1 -> {
                val density = p1 as Density
                val constraints = p2 as Constraints
                // An unbounded maximum width is reported before any sizes are computed, because
                // the column widths are derived from that width.
                if (Constraints.maxWidth(constraints.value) == Int.MAX_VALUE) {
                    Checks.reportIllegalArgument("LazyVerticalGrid's width should be bound by parent.")
                }
                val width = Constraints.maxWidth(constraints.value)
                val arrangement = second as HorizontalArrangement
                val spacing = density.roundToPx(arrangement.spacing())
                // The captured cell definition turns the width and the pixel spacing into one size
                // per column. The arrangement then writes each column's left-to-right start offset
                // into positions, and both arrays form the grid slots.
                val sizes = CollectionUtils.toIntArray((first as GridCells).calculateSizes(density, width, spacing))
                val positions = IntArray(sizes.size)
                arrangement.arrange(density, width, sizes, IntrinsicMeasureScope.Ltr, positions)
                LazyGridSlots(sizes, positions)
            }
            2 -> {
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                // The captured item factory and the subcompose scope are wrapped into the scope
                // the lazy policy measures against.
                val measureScope = LazyLayoutMeasureScope(first as ItemContentFactory, scope)
                val value = constraints.value
                (second as LazyMeasurePolicy).measure(measureScope, value)
            }
            3 -> {
                val value = p1 as Float
                val offset = first as Ref.FloatRef
                // offset tracks how much has been scrolled so far, so each call asks only for the
                // rest. Example: offset 10 and target 25 request 15; if 12 is consumed, offset
                // becomes 22.
                val delta = value - offset.element
                val consumed = (second as ScrollDriver).scrollScope.scrollBy(delta)
                offset.element += consumed
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                // Each Composer branch passes both captures to one composable, with a changed mask
                // built by updateChangedFlags from the constant that branch uses.
                val changed = RuntimeHelpers.updateChangedFlags(1)
                MenuPopup.show(first as MenuState, second as MenuItemsScope, composer, changed)
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                val changed = RuntimeHelpers.updateChangedFlags(49)
                val drawable = second as Drawable
                (first as DrawableImage).draw(drawable, composer, changed)
                Unit
            }
            6 -> {
                val builder = p1 as MenuBuilder
                val context = p2 as Context
                val controller = first as SelectionController
                // Builds the context menu in this order: the primary classification item, the
                // default actions, the remaining classification actions, then the standard text
                // items.
                val editable = controller.editable.value as Boolean
                val annotated = controller.currentText()
                val text = annotated?.text
                val selection = controller.selection
                // The selection packs start in the high 32 bits and end in the low 32 bits. Both
                // ends are mapped through the offset mapping so the range matches the displayed
                // text.
                val range = if (selection != null) {
                    val offsetMapping = controller.offsetMapping
                    val packed = selection.packed
                    val transformed = TextRangeFactory.create(
                        offsetMapping.originalToTransformed((packed shr 32).toInt()),
                        offsetMapping.originalToTransformed((packed and 0xffffffffL).toInt())
                    )
                    TextRange(transformed)
                } else {
                    null
                }
                val classifier = controller.classifier
                val defaultItems = MenuAction(controller, second as TaskScope, context, 8)
                val classifierLocal = TextLocals.classifierLocal
                // The classification path needs API 28 or higher, text and a range, and a
                // TextClassifierHelper. Without any of these, only the default and standard items
                // are added.
                if (Build.VERSION.SDK_INT >= 28 && text != null && range != null && classifier != null && classifier is TextClassifierHelper) {
                    val lock = classifier.lock
                    val classification: TextClassification?
                    if (!lock.tryLock()) {
                        classification = null
                    } else {
                        val result = classifier.result.value as ClassificationResult?
                        classification = if (result != null) {
                            val resultRange = result.range
                            // A cached result is used only when both its range and its text match
                            // the current ones; a stale result is ignored.
                            if (TextRange.sameRange(range.packed, resultRange) && text == result.text) {
                                result.classification
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                        // The lock is released only on the branch that acquired it.
                        lock.unlock(null)
                    }
                    if (classification == null) {
                        defaultItems.invoke(builder)
                    } else {
                        val noActions = classification.actions.isEmpty()
                        val owner = classifier.context
                        // With actions present, index 0 becomes the primary item. Without actions,
                        // an item with index -1 is added only when there is an icon or label and
                        // also an intent or click listener.
                        if (!noActions) {
                            builder.items.add(ClassificationMenuItem(owner, classification, 0))
                        } else if ((classification.icon != null ||
                                !TextUtils.isEmpty(classification.label)) && (classification.intent != null ||
                                classification.onClickListener != null)) {
                            builder.items.add(ClassificationMenuItem(owner, classification, -1))
                        }
                        defaultItems.invoke(builder)
                        val actions: List<RemoteAction> = classification.actions
                        val size = actions.size
                        for (index in 0 until size) {
                            // verify runs on every action, including the first, even though the
                            // first is not added in this loop.
                            RemoteActions.verify(actions[index])
                            // The first action is already offered as the primary item above.
                            if (index > 0) {
                                builder.items.add(ClassificationMenuItem(owner, classification, index))
                            }
                        }
                    }
                    TextMenuItems.addDefaults(builder, context, editable, text, range.packed)
                } else {
                    defaultItems.invoke(builder)
                    if (text != null && range != null) {
                        TextMenuItems.addDefaults(builder, context, editable, text, range.packed)
                    }
                }
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                val changed = RuntimeHelpers.updateChangedFlags(49)
                ScreenHost.content(first as HostActivity, second as ComposableLambda, composer, changed)
                Unit
            }
            8 -> {
                val composer = p1 as Composer
                val changed = RuntimeHelpers.updateChangedFlags(1)
                ImageViews.bitmapEditor(first as Bitmap, second as Function1<*, *>, composer, changed)
                Unit
            }
            9 -> {
                val composer = p1 as Composer
                val changed = RuntimeHelpers.updateChangedFlags(7)
                ImageViews.iconStatus(first as Modifier, second as IconItem, composer, changed)
                Unit
            }
            10 -> {
                val composer = p1 as Composer
                val changed = RuntimeHelpers.updateChangedFlags(1)
                PackScreens.packList(first as PackListState, second as Function1<*, *>, composer, changed)
                Unit
            }
            11 -> {
                val composer = p1 as Composer
                val changed = RuntimeHelpers.updateChangedFlags(49)
                PackScreens.packRow(first as PackEntry, second as Function0<*>, composer, changed)
                Unit
            }
            12 -> {
                val composer = p1 as Composer
                val changed = RuntimeHelpers.updateChangedFlags(49)
                val content = second as ComposableLambda
                Containers.card(first as LayoutSpec, content, composer, changed)
                Unit
            }
            13 -> {
                val composer = p1 as Composer
                val changed = RuntimeHelpers.updateChangedFlags(1)
                Dialogs.presetDialog(first as Preset, second as Function0<*>, composer, changed)
                Unit
            }
            14 -> {
                val composer = p1 as Composer
                val changed = RuntimeHelpers.updateChangedFlags(49)
                ImageViews.packHeader(first as PackInfo, second as Function0<*>, composer, changed)
                Unit
            }
            15 -> {
                val composer = p1 as Composer
                val changed = RuntimeHelpers.updateChangedFlags(1)
                SourceRows.row(first as SourceEntry, second as Function0<*>, composer, changed)
                Unit
            }
            16 -> {
                val newSource = p1 as IconSource
                val name = p2 as String
                (second as MutableState).value = false
                val viewModel = first as MainViewModel
                Tasks.launch(androidx.lifecycle.O_2.i(viewModel), null, SwitchSourceTask(viewModel, newSource, name, null), 3)
                Unit
            }
            17 -> {
                val composer = p1 as Composer
                val changed = RuntimeHelpers.updateChangedFlags(1)
                Dialogs.sourcePicker(first as IconSource, second as Function1<*, *>, composer, changed)
                Unit
            }
            18 -> {
                val composer = p1 as Composer
                val changed = RuntimeHelpers.updateChangedFlags(7)
                OptionCards.card(first as OptionItem, second as Function0<*>, composer, changed)
                Unit
            }
            19 -> {
                val composer = p1 as Composer
                val changed = RuntimeHelpers.updateChangedFlags(1)
                CommonUi.itemList(first as List<*>, second as Function1<*, *>, composer, changed)
                Unit
            }
            20 -> {
                val composer = p1 as Composer
                val changed = RuntimeHelpers.updateChangedFlags(1)
                HomeScreens.home(first as HomeTab, second as MainUiState, composer, changed)
                Unit
            }
            21 -> {
                val composer = p1 as Composer
                val changed = RuntimeHelpers.updateChangedFlags(1)
                Carousel.show(first as List<*>, second as Function0<*>, composer, changed)
                Unit
            }
            22 -> {
                val composer = p1 as Composer
                val changed = RuntimeHelpers.updateChangedFlags(1)
                GroupHeaders.header(first as SourceGroup, second as Function0<*>, composer, changed)
                Unit
            }
            23 -> {
                val composer = p1 as Composer
                val changed = RuntimeHelpers.updateChangedFlags(1)
                SettingsPanels.panel(first as SettingsState, second as Function0<*>, composer, changed)
                Unit
            }
            24 -> {
                val composer = p1 as Composer
                val changed = RuntimeHelpers.updateChangedFlags(1)
                ColorDialogs.colorRow(first as ColorSpec, second as Function0<*>, composer, changed)
                Unit
            }
            25 -> {
                val composer = p1 as Composer
                val changed = RuntimeHelpers.updateChangedFlags(1)
                ColorDialogs.colorPicker(first as ColorSpec, second as Function1<*, *>, composer, changed)
                Unit
            }
            26 -> {
                val composer = p1 as Composer
                val changed = RuntimeHelpers.updateChangedFlags(1)
                ImageViews.bitmapComparison(first as Bitmap, second as Bitmap, composer, changed)
                Unit
            }
            27 -> {
                val composer = p1 as Composer
                val changed = RuntimeHelpers.updateChangedFlags(1)
                Dialogs.twoPane(first as Function2<*, *, *>, second as Function2<*, *, *>, composer, changed)
                Unit
            }
            28 -> {
                val image = second as VectorImage
                val imported = p1 as ImportedSvg
                val name = p2 as String
                val viewportHeight = imported.viewportHeight
                val state = first as SvgImportState
                state.viewport.value = Pair(imported.viewportWidth, viewportHeight)
                // Scale is the viewport height relative to 48, with 1 used for a zero or negative
                // height. Example: viewport height 24 gives scale 0.5, which is the stroke width
                // of every path that sets none.
                val scale = (viewportHeight / 48.0f).takeIf { it > 0.0f } ?: 1.0f
                val entries = ArrayList<PathEntry>()
                for (path in imported.paths) {
                    // A path whose data fails to parse, or whose build yields no path node, throws
                    // inside runCatching and is dropped. The other paths are still imported.
                    val entry = runCatching {
                        val parser = PathParser(0)
                        parser.parse(path.pathData)
                        val nodes = parser.toNodes()
                        val builder = VectorBuilder(
                            null, image.defaultWidth, image.defaultHeight,
                            imported.viewportWidth, imported.viewportHeight, 0L, 0, false, 225
                        )
                        // 16L is the unspecified color value
                        val color = path.color
                            ?.let { ColorValue(ColorParser.parse(it)).takeIf { parsed -> parsed.value != 16L } }
                            ?.value ?: ColorValue.Default
                        // Fill and stroke share one colour whose alpha is multiplied by the path's
                        // alpha. Example: a path alpha of 0.5 halves an opaque colour's alpha.
                        val fillColor = ColorValue.withAlpha(ColorValue.alpha(color) * path.alpha, color)
                        val fillType = path.fillType
                        val fill = SolidFill(fillColor)
                        val stroke = SolidFill(fillColor)
                        val strokeWidth = path.strokeWidth
                        VectorBuilder.addPath(
                            builder, nodes, fillType, fill, 0.0f, stroke, 0.0f,
                            strokeWidth ?: scale, path.strokeCap, path.strokeJoin, 15444
                        )
                        // Only the first node of the built root is kept; a null node fails the
                        // cast and the path is skipped.
                        val node = CollectionUtils.elementOrNull(builder.build().root)
                        PathEntry(node as VectorPath, path.id, strokeWidth ?: scale)
                    }.getOrNull()
                    if (entry != null) {
                        entries.add(entry)
                    }
                }
                // The path list replaces the previous one entirely, and the preview scale is reset
                // to 1 whenever a new SVG is loaded.
                state.paths.value = entries
                state.scale.value = 1.0f
                state.name.value = name
                Unit
            }
            else -> {
                // Reached for kind 29 and any other value not matched above.
                val composer = p1 as Composer
                val changed = RuntimeHelpers.updateChangedFlags(1)
                CommonUi.infoRow(first as PackInfo, second as String, composer, changed)
                Unit
            }
        }
    }
}
