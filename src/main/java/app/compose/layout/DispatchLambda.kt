/*
 * One `Function1` that switches on `kind` to run one of many small callbacks. It casts the
 * captured `payload` and the incoming argument to the types that branch expects and returns that
 * branch's result, often `Unit`. The branches cover lazy grid and list scroll consumption and item
 * measuring, disposable-handle creation, node-tree collection, scrollbar and clamped-offset
 * dragging, drawable and bitmap drawing, context-menu building, semantics setters, an
 * outline-strip clip path and a layer scale from an animated value. A kind paired with a payload
 * of the wrong type fails with a cast exception at the first cast.
 */
package app.compose.layout

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.compose.animation.AnimatedValue
import app.compose.checks.Logger
import app.compose.collection.NodeVector
import app.compose.contextmenu.MenuBuilderScope
import app.compose.contextmenu.node.MenuDataNode
import app.compose.contextmenu.node.MenuProviderNode
import app.compose.draw.CacheScope
import app.compose.drawscope.DrawingScope
import app.compose.effects.GraphicsLayerHandler
import app.compose.geometry.BoundsRect
import app.compose.graphics.BitmapImage
import app.compose.graphics.CanvasBridge
import app.compose.graphics.DrawHelpers
import app.compose.graphics.LayerScope
import app.compose.graphics.PathFactory
import app.compose.graphics.PathOutline
import app.compose.graphics.RectOutline
import app.compose.graphics.RoundedOutline
import app.compose.layer.GraphicsLayerEntry
import app.compose.lazygrid.GridItemProvider
import app.compose.lazygrid.GridLayoutInfo
import app.compose.lazygrid.GridState
import app.ui.DisposableHandler
import app.compose.lazylayout.ItemContentHolder
import app.compose.lazylayout.PinnedItemHandle
import app.compose.lazylayout.PrefetchState
import app.compose.lazylayout.PrefetchStateNode
import app.compose.lazylayout.SnapshotHelper
import app.compose.lazylist.ListItemProvider
import app.compose.lazylist.ListLayoutInfo
import app.compose.lazylist.ListState
import app.compose.material.DragController
import app.compose.material.DragNode
import app.compose.material.IndicatorNode
import app.compose.material.IndicatorScale
import app.compose.material.ShapeSet
import app.compose.material.ThemeShapes
import app.compose.measure.LayoutCoords
import app.compose.measure.PlacedCallback
import app.compose.node.LocalValues
import app.compose.node.NodeDrawScope
import app.compose.node.TraversalAction
import app.compose.popup.DisposeTarget
import app.compose.saveable.SaveableRegistry
import app.compose.scrollbar.ThumbDragHandler
import app.compose.semantics.SemanticsReceiver
import app.compose.semantics.SemanticsSetters
import app.compose.text.BoundedOffset
import app.compose.text.RenderMode
import app.compose.tokens.ShapeKey
import app.compose.unit.DpValue
import app.dao.AppComponent
import app.effect2.ColorizerStyle
import app.effect2.SegmentLayer
import app.iconpack.IconPackManager
import app.iconpack2.ColorPreset
import app.iconpack2.IconPack
import app.launcher.IconPackReader
import app.main.SvgImportViewModel
import app.textselection.Anchor
import app.textselection.CursorPositionSource
import app.textselection.SelectionHandle
import app.textselection.SemanticsKeys
import app.ui2.ActionLambda
import app.ui2.MutableJobState
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * `kind` selects the branch for the lifetime of the instance, and `payload` is the captured state
 * that branch works on.
 */
class DispatchLambda(
    val kind: Int,
    val payload: Any?,
) : Function1<Any?, Any?> {

    // The third argument is not stored.
    constructor(kind: Int, payload: Any?, extra: Any?) : this(kind, payload)

    /**
     * Unmatched kinds, meaning anything above 28, fall through to the final layer-scale branch.
     */
    override fun invoke(value: Any?): Any? {
        val v = value
        val p = payload
        return when (kind) {
            0 -> run {
                // Only the first `size` entries of the vector's backing array are visited, because
                // the array may be longer than the live element count.
                val fixups = p as NodeVector
                val items = fixups.content
                for (i in 0 until fixups.size) (items[i] as PlacedCallback).onPlaced()
                Unit
            } as Any?

            1 -> {
                // The argument must be an Int, or the cast throws; the payload is returned
                // unchanged whatever the index is.
                v as Int
                p
            }

            2 -> run {
                val index = v as Int
                val provider = p as GridItemProvider
                provider.measureItem(index, provider.childConstraints)
            }

            3 -> run {
                // Scroll without remeasuring when the shifted layout still fits; otherwise request a remeasure.
                val e = p as GridState
                // The drag delta is negated here and the result negated back on return, so the
                // caller sees the consumed amount in its own sign.
                var scrollTarget = -(v as Float)
                var result = 0f
                // If the target is negative and the grid cannot scroll forward, or positive and it
                // cannot scroll backward, the state is left untouched and 0 is returned.
                val wantBack = scrollTarget < 0f && !e.canScrollForward()
                val wantForward = scrollTarget > 0f && !e.canScrollBackward()
                if (!wantBack && !wantForward) {
                    // Each call expects at most half a pixel left over from the previous one; a
                    // larger leftover is reported through `Logger.fail`.
                    if (!(abs(e.pendingScroll) <= 0.5f)) Logger.fail("entered drag with non-zero pending scroll")
                    e.hasScrolled = true

                    e.pendingScroll += scrollTarget
                    // Amounts up to half a pixel only accumulate in `pendingScroll` and are
                    // reported as consumed. For example, a target of 0.3 leaves 0.3 pending and
                    // returns the full 0.3.
                    if (abs(e.pendingScroll) > 0.5f) {
                        val start = e.pendingScroll
                        val intDelta = Math.round(start)
                        val listModels = (e.layoutInfoState.value as GridLayoutInfo)
                        // The cached layout is shifted by the rounded delta without measuring. A
                        // null result means the shift cannot be applied that way.
                        var chosenModel = listModels.copyWithScrollDelta(intDelta, !e.lookaheadOccurred)
                        if (chosenModel != null) {
                            // The approach layout must shift together with the main one. If it
                            // cannot, the main shift is discarded as well, so both are rebuilt by
                            // a remeasure instead.
                            val approach = e.approachLayoutInfo
                            if (approach != null) {
                                val scrolledApproach = approach.copyWithScrollDelta(intDelta, true)
                                if (scrolledApproach != null) {
                                    e.approachLayoutInfo = scrolledApproach
                                } else {
                                    chosenModel = null
                                }
                            }
                        }

                        when {
                            chosenModel != null -> {
                                e.applyMeasureResult(chosenModel, e.lookaheadOccurred, true)

                                SnapshotHelper.invalidate(e.placementInvalidator)

                                // Prefetch is told how much of the pending amount was actually
                                // applied in this step, which is the start value minus whatever is
                                // still pending.
                                e.notifyPrefetch((start - e.pendingScroll), chosenModel)
                            }

                            else -> {
                                // With no remeasurement hook, nothing is remeasured here and only
                                // prefetch is notified.
                                e.remeasurement?.forceRemeasure()
                                e.notifyPrefetch((start - e.pendingScroll), e.layoutInfo())
                            }
                        }
                    }

                    // Any amount still above half a pixel counts as not consumed: it is removed
                    // from the result and the pending value is cleared. For example, a target of
                    // 10.4 with 10.4 still pending yields 0.
                    if (!(abs(e.pendingScroll) <= 0.5f)) {
                        scrollTarget -= e.pendingScroll
                        e.pendingScroll = 0f
                    }
                    result = scrollTarget
                }

                -result
            }

            4 -> run {
                val index = v as Int
                (p as ListItemProvider).measureItem(index)
            }

            // Same scroll logic as kind 3, but for a list state. It does not set `hasScrolled` and
            // rounds with `roundToInt`.
            5 -> run {
                val c = p as ListState
                var scrollTarget = -(v as Float)
                var result = 0f
                val wantBack = scrollTarget < 0f && !c.canScrollForward()
                val wantForward = scrollTarget > 0f && !c.canScrollBackward()

                if (!wantBack && !wantForward) {
                    if (!(abs(c.pendingScroll) <= 0.5f)) Logger.fail("entered drag with non-zero pending scroll")

                    c.pendingScroll += scrollTarget
                    if (abs(c.pendingScroll) > 0.5f) {
                        val start = c.pendingScroll
                        val intDelta = start.roundToInt()
                        val listModels = (c.layoutInfoState.value as ListLayoutInfo)
                        var chosenModel = listModels.copyWithScrollDelta(intDelta, !c.lookaheadOccurred)
                        if (chosenModel != null) {
                            val approach = c.approachLayoutInfo
                            if (approach != null) {
                                val scrolledApproach = approach.copyWithScrollDelta(intDelta, true)
                                if (scrolledApproach != null) {
                                    c.approachLayoutInfo = scrolledApproach
                                } else {
                                    chosenModel = null
                                }
                            }
                        }
                        when {
                            chosenModel != null -> {
                                c.applyMeasureResult(chosenModel, c.lookaheadOccurred, true)
                                SnapshotHelper.invalidate(c.placementInvalidator)

                                c.notifyPrefetch((start - c.pendingScroll), chosenModel)
                            }

                            else -> {
                                c.remeasurement?.forceRemeasure()
                                c.notifyPrefetch((start - c.pendingScroll), c.layoutInfo())
                            }
                        }
                    }
                    if (!(abs(c.pendingScroll) <= 0.5f)) {
                        scrollTarget -= c.pendingScroll
                        c.pendingScroll = 0f
                    }
                    result = scrollTarget
                }

                -result
            }

            // Kinds 6, 7 and 18 each wrap their payload in a `DisposableHandler` with a different
            // fixed code.
            6 -> DisposableHandler(0, p as PinnedItemHandle)

            7 -> DisposableHandler(2, p as ItemContentHolder)

            8 -> {
                // With no registry, every value is reported as saveable.
                val childClassName = p as SaveableRegistry?
                if (childClassName != null) childClassName.canBeSaved(v) else true
            }

            9 ->
                run {
                // Collects each prefetch node's nested state into the shared list, creating the
                // list on first use. Skipping the subtree means prefetch nodes nested under a
                // collected one are not added.
                val n = v as PrefetchStateNode
                val value = n.nestedState
                val fns = p as Ref.ObjectRef<MutableList<PrefetchState>?>
                var list = fns.element
                if (list != null) {
                    list.add(value)
                } else {
                    list = mutableListOf(value)
                }
                fns.element = list
                TraversalAction.SkipSubtreeAndContinueTraversal
            }

            10 -> run {
                val delta = v as Float
                val scrollable = p as ThumbDragHandler
                val thumbSizePixels = scrollable.state.pageSize()
                // The drag is scaled by the page size and rounded to whole positions, and a page
                // size of 0 contributes no shift. For example, a delta of 250 with page size 100
                // gives 2.5, which rounds to 3; from position 4 the new position is 7 before
                // clamping.
                val scrollDeltaPixels = (if (thumbSizePixels != 0) delta / scrollable.state.pageSize() else 0f).roundToInt()
                val pixelShift = scrollable.state.position() + scrollDeltaPixels
                val newOffset = scrollable.state.clamp(pixelShift)
                scrollable.state.positionState.set(newOffset)
                Unit
            }

            11 ->
                run {
                val n = v as SemanticsReceiver
                val sel = p as CursorPositionSource
                // Publishes the cursor's current position as a middle-anchored handle in the
                // semantics.
                n.set(
                    SemanticsKeys.handleInfo,
                    SelectionHandle(RenderMode.Cursor, sel.position(), Anchor.Middle, true),
                )
                Unit
            }

            12 -> run {
                var delta = v as Float
                val s = p as BoundedOffset
                // Trims the delta so the offset stays within 0 and `max`, then returns only the
                // part applied. For example, offset 80, max 100 and delta 30 give delta 20 and
                // offset 100; delta -90 gives -80.
                if (delta + s.offset.floatValue > s.max.floatValue) {
                    delta = s.max.floatValue - s.offset.floatValue
                } else if (delta + s.offset.floatValue < 0f) {
                    delta = (-s.offset.floatValue)
                }
                s.offset.floatValue = (delta + s.offset.floatValue)
                delta
            }

            13 -> run {
                val pack = v as IconPack
                val ctx = p as IconPackManager
                (ctx.reader.value as IconPackReader).lookup(pack.packageName, ctx.installedPacks as List<IconPack?>)
            }

            14 -> run {
                val s = v as DrawingScope
                val canvas = s.drawContext().canvas()
                val scope = s
                // The size packs width as float bits in the high 32 bits and height in the low 32;
                // each is truncated to an Int, so a width of 100.7 becomes 100.
                val width = Float.fromBits((scope.size() shr 32).toInt()).toInt()
                val height = Float.fromBits((scope.size() and 0xFFFFFFFFL).toInt()).toInt()
                val lineBounds = p as Drawable
                // Bounds are reset on every draw so the drawable always fills the current draw
                // size.
                lineBounds.setBounds(0, 0, width, height)
                lineBounds.draw(CanvasBridge.nativeCanvas(canvas))
                Unit
            }

            15 ->
                run {
                val sub = v as MenuBuilderScope
                val inner = p as MenuProviderNode
                val previous = inner.builder
                // Runs the node's menu builder on the scope, together with the node's current
                // value of the composition local `b`.
                previous.invoke(sub, LocalValues.currentValueOf(inner, AndroidCompositionLocals_androidKt.b))
                Unit
            }

            16 -> run {
                // Applies the incoming builder function to the captured menu scope.
                val function1 = v as Function1<MenuBuilderScope, Unit>
                val mutableScopedContent_Inner = p as MenuBuilderScope
                function1.invoke(mutableScopedContent_Inner)
                Unit
            }

            17 -> run {
                val tag = v
                // Returning true lets the traversal continue. If the visitor is a kind-16
                // instance, this runs the node's content builder on that visitor's scope.
                if (tag is MenuDataNode) {
                    val traverseKey = tag.contentBuilder
                    val visitor = p as DispatchLambda
                    visitor.invoke(traverseKey)
                    true
                } else {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
            }

            18 -> DisposableHandler(5, p as DisposeTarget)

            19 -> run {
                val b = v as GraphicsLayerEntry
                (p as GraphicsLayerHandler).handle(b)
                Unit
            }

            20 -> run {
                val sem = v as SemanticsReceiver
                val preset = p as ColorPreset
                // Copies the preset's description into the semantics.
                SemanticsSetters.setDescription(sem, preset.description)
                Unit
            }

            21 -> run {
                // Stores the vertical position of the element relative to the root.
                val coords = v as LayoutCoords
                // Maps the local origin (packed 0L) to root coordinates; the low 32 bits hold the
                // y value as float bits.
                val value = Float.fromBits((coords.localToRoot(0L) and 0xFFFFFFFFL).toInt())
                val update = p as MutableJobState
                update.top = value
                Unit
            }

            22 -> run {
                val importId = v as String
                val viewModel = p as SvgImportViewModel
                viewModel.onBackgroundRemoved(importId)
                Unit
            }

            23 -> run {
                val layer = v as SegmentLayer
                val style = p as ColorizerStyle
                // Returns the result of `copy` with only the colorizer replaced.
                layer.copy(colorizer = style)
            }

            24 -> run {
                // Draws the content, then the bitmap stretched over the whole draw area.
                val scope = v as NodeDrawScope
                scope.drawContent()
                val source = p as Bitmap
                val material = BitmapImage(source)
                // Packs the bitmap's pixel size as Ints: width in the high 32 bits, height in the
                // low 32. For example, a 64×32 bitmap gives `(64 shl 32) or 32`.
                val packedSize = (source.width.toLong() shl 32) or (source.height.toLong() and 0xFFFFFFFFL)
                val canvasScope = scope.canvasScope
                // The draw area's float size is truncated to Ints and packed the same way. With a
                // source offset of 0L, the whole bitmap is stretched from the origin across this
                // area.
                val target =
                    ((Float.fromBits(
                        (
                            canvasScope.context
                                .size() shr 32
                        ).toInt(),
                    ).toInt().toLong()) shl 32) or
                        (
                            Float.fromBits(
                                (
                                    canvasScope.context
                                        .size() and 0xFFFFFFFFL
                                ).toInt(),
                            ).toInt().toLong() and 0xFFFFFFFFL
                        )
                DrawHelpers.drawImage(
                    scope,
                    material,
                    packedSize,
                    0L,
                    target,
                    0f,
                    null,
                    15,
                    0,
                    746,
                )
                Unit
            }

            25 -> run {
                val entry = v as AppComponent
                val candidate = p as AppComponent
                // Two components match only when both the package name and the activity name are
                // equal.
                entry.packageName == candidate.packageName && entry.activityName == candidate.activityName
            }

            26 -> run {
                val delta = v as Float
                val ctx = p as DragController
                val tracker = ctx.dragState.tracker
                // Kinds 26 and 27 apply the same update: the tracker is set to its current offset
                // plus the delta.
                tracker.update((tracker.offset.floatValue + delta))
                Unit
            }

            27 -> run {
                val delta = v as Float
                val ctx = p as DragNode
                val tracker = ctx.dragState.tracker
                tracker.update((tracker.offset.floatValue + delta))
                Unit
            }

            28 -> run {
                // Clips a strip of the given thickness along the bottom edge of the outline.
                val brushLayerInfo = v as CacheScope
                val shimmerDesc = p as IndicatorNode
                // Converts the dp thickness to pixels; for example, 2 dp at density 3 gives 6
                // pixels.
                val shimmerAmount = (shimmerDesc.thickness.value() as DpValue).value
                val animatedShimmerOffset = brushLayerInfo.density() * shimmerAmount

                val baseColor = PathFactory.create()
                val shape = shimmerDesc.shape
                // Uses the node's own shape when set, and otherwise the theme's default shape.
                val brush =
                    (
                        shape ?: ThemeShapes.shapeFor(
                            LocalValues.currentValueOf(shimmerDesc, ThemeShapes.local) as ShapeSet,
                            ShapeKey.Default,
                        )
                    ).createOutline(
                        brushLayerInfo.params.size(),
                        brushLayerInfo.params.layoutDirection,
                        brushLayerInfo,
                    )
                // Each outline variant is added to the path by its matching helper.
                when (brush) {
                    is RectOutline -> DrawHelpers.addRect(baseColor, brush.rect)
                    is RoundedOutline -> DrawHelpers.addRoundRect(baseColor, brush.roundRect)
                    is PathOutline -> DrawHelpers.addPath(baseColor, brush.path)
                    else -> throw NoWhenBranchMatchedException()
                }

                val highlight = PathFactory.create()
                // A strip across the full width whose top sits the converted thickness above the
                // bottom edge. For example, a 100×40 area with a 6-pixel strip gives a rectangle
                // from (0, 34) to (100, 40).
                val highlightGradient = BoundsRect(
                    0f,
                    Float.fromBits((brushLayerInfo.params.size() and 0xFFFFFFFFL).toInt()) - animatedShimmerOffset,
                    Float.fromBits((brushLayerInfo.params.size() shr 32).toInt()),
                    Float.fromBits((brushLayerInfo.params.size() and 0xFFFFFFFFL).toInt()),
                )
                DrawHelpers.addRect(highlight, highlightGradient)

                val shimmerPainter = PathFactory.create()
                // Combines the strip path with the outline path using operation 1, writing the
                // result into `shimmerPainter`.
                shimmerPainter.op(highlight, baseColor, 1)

                // The draw-behind action receives the combined path and the node.
                val result = brushLayerInfo.onDrawBehind(ActionLambda(5, shimmerPainter, shimmerDesc))
                result
            }

            else -> run {
                val evt = v as LayerScope
                val rangeTotal = ((p as AnimatedValue).value() as Number).toFloat()
                val posSinceDown = IndicatorScale.current(evt, rangeTotal)
                val totalRange = IndicatorScale.full(evt, rangeTotal)
                // The scale is the current value divided by the full value, and a full value of 0
                // yields scale 1. For example, 30 out of 120 gives 0.25.
                val frac = if (totalRange == 0f) 1f else posSinceDown / totalRange
                evt.setScale(frac)
                evt.setTransformOrigin(IndicatorScale.origin)
                Unit
            }
        }
    }
}
