/*
 * Bundles many small single-argument callbacks into one class: `invoke` picks a body by `switchId`
 * and casts both `captured` and the argument to the types that body expects, so a wrong pairing
 * fails with a ClassCastException. The bodies do not share state and do not call one another,
 * except that branch 16 goes through `publishValue`. They cover dialog display, slider state, link
 * styling, semantics, recomposer shutdown, font fallback, border drawing, scrolling and installer
 * session dispatch. The richest branch, 22, picks one of three border strategies from the shape's
 * outline and reuses the bitmap, path and draw scope kept in the node's `BorderCache` across
 * calls.
 */
package app.ui3

import android.app.Dialog
import animation.AnimatedValue
import animation.IndexedLambda
import collection.ObjectIntMap
import collection.ObjectSet
import collectionbase.BaseCollection
import collectionbase.BaseMap
import coroutines.NoBranchMatchedException
import draw.DrawResult
import drawcache.CacheDrawScope
import drawscope.CanvasScope
import drawscope.DrawStyle
import drawscope.Fill
import drawscope.Stroke
import effects.DisposeCallback
import font.FontResolver
import font.TypefaceRequest
import foundation.BorderCache
import foundation.BorderNode
import foundation.PathDrawLambda
import foundation.RoundRectDrawLambda
import foundation.ScrollPosition
import geometry.Offset
import geometry.RoundRect
import geometry.Sizes
import gestures.ScrollLogic
import gestures.ScrollableContainerNode
import gestures.ScrollableNode
import graphics.AndroidImageBitmap
import graphics.BitmapConfig
import graphics.BlendColorFilter
import graphics.Colors
import graphics.DrawHelpers
import graphics.GenericOutline
import graphics.Graphics
import graphics.Paths
import graphics.RectangleOutline
import graphics.RoundedOutline
import graphics.SolidColor
import handles.DragHandler
import input.HitTarget
import internals.IndicatorNode
import internals.ParentSemanticsNode
import internals.ProgressProvider
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import lambdas.CacheDrawLambda
import lambdas.OutlineDrawLambda
import lambdas.PairLambda
import layout.LayoutCoordinates
import node.NodeHelpers
import pointer.PointerChange
import pointer.PointerChanges
import ru.welsatia.ackpine.impl.activity.SessionCommitActivity
import ru.welsatia.ackpine.impl.database.model.SessionEntity
import ru.welsatia.ackpine.impl.installer.PackageInstallerImpl
import ru.welsatia.ackpine.impl.session.CompletableSession
import ru.welsatia.ackpine.impl.uninstaller.PackageUninstallerImpl
import ru.welsatia.ackpine.session.Session
import runtime.Composition
import runtime.Recomposer
import runtime.RecomposerState
import saveable.RegistryHolder
import semantics.RangeInfo
import semantics.SemanticsConfig
import semantics.SemanticsProps
import snapshot.StateObserver
import snapshot.TrackedState
import transform.DrawTransform
import unit.DpValues
import util.Floats
import util.IntSizes
import util.RoundRects

/**
 * Single-argument function whose body is chosen by [switchId]; [captured] is the
 * object that body works on.
 */
class MultiLambda(val switchId: Int, val captured: Any?) :
    Function1<Any?, Any?> {

    /** Hands [value] to the observer's current scope map while holding the observer's lock. */
    private fun publishValue(value: Any?): Any {
        // Every `!!` below throws if the observer has no current scope or the scope has no key.
        val s = captured as StateObserver
        synchronized(s.lock) {
            val scope = s.state!!; val key = scope.key!!; val pos = scope.position
            // The per-key table is made lazily: the first publish for a key stores a new map both
            // as the scope's current list and in the scope's map under that key. Later calls find
            // it already set.
            val table = scope.list ?: ObjectIntMap().also { scope.list = it; scope.map.set(key, it) }
            scope.publish(value, pos, key, table)
        }
        return Unit
    }

    /**
     * Branch 0 shows the dialog and hands back a dispose callback that captures it.
     */
    override fun invoke(p1: Any?): Any? = when (switchId) {
        0 -> { val s: Dialog = captured as WrapperDialog; s.show(); DisposeCallback(8, s) }
        1 -> {
            // The argument is a positional list, with the value at index 0 and the step count at
            // index 1. Any other element type throws on the cast.
            val list = p1 as List<*>
            val value = list[0] as Float
            val steps = list[1] as Int
            @Suppress("UNCHECKED_CAST")
            val range = captured as ClosedFloatingPointRange<Float>
            SliderState(value, steps, range)
        }
        // True only when the entry's key equals the captured key.
        2 -> (p1 as KeyedEntry).key == (captured as EntryKey)
        3 -> {
            var range = p1 as AnnotatedRange
            val link = range.item as Link
            val styles = captured as LinkStyles
            // Applies the captured styles only to URL and tag links that carry none of their own.
            // Links that already have styles, and any other link kind, are returned unchanged.
            if (link is UrlLink && link.styles == null) {
                AnnotatedRange.copy(range, UrlLink(link.target, styles), 0, 14)
            } else {
                if (link is TagLink && link.styles == null) {
                    range = AnnotatedRange.copy(range, TagLink(link.target, styles), 0, 14)
                }
                range
            }
        }
        4 -> {
            val animated = p1 as AnimatedValue
            (captured as IndicatorNode).progress.setFloat((animated.current() as Number).toFloat() % 1f)
            Unit
        }
        5 -> DisposeCallback(9, captured as PopupState)
        6 -> {
            val node = p1 as ParentSemanticsNode
            // Marks the node active and applies the captured configuration to its properties. It
            // then invalidates semantics so the change is picked up, and always returns false.
            node.active = true
            node.properties.invoke(captured as SemanticsConfig)
            NodeHelpers.invalidateSemantics(node)
            false
        }
        7 -> {
            val config = p1 as SemanticsConfig
            val progress = captured as ProgressProvider
            // Range info is set only for positive progress. Zero or less leaves the configuration
            // untouched, and the provider is read a second time for the stored value.
            if (progress.invoke() > 0f) {
                SemanticsProps.setRangeInfo(config, RangeInfo(progress.invoke(), 0, 0f..1f))
            }
            Unit
        }
        // Printing the collection itself as a placeholder keeps `toString` from recursing forever
        // when a collection contains itself. Branch 9 does the same for map keys and values.
        8 -> if (p1 === captured as BaseCollection<*>) "(this Collection)" else p1.toString()
        9 -> {
            val entry = p1 as Map.Entry<*, *>
            val map = captured as BaseMap<*, *>
            val builder = StringBuilder()
            val key = entry.key
            val withKey = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
            val value = entry.value
            withKey.append(if (value !== map) value.toString() else "(this Map)").toString()
        }
        10 -> { val s = captured as Composition; s.recordRead(p1); Unit }
        11 -> {
            val recomposer = captured as Recomposer
            val cause = p1 as Throwable?
            val cancellation = CancellationException("Recomposer effect job completed")
            cancellation.initCause(cause)
            // All state changes happen under the recomposer's lock. A running job makes the state
            // ShuttingDown, is cancelled, and has a completion handler registered that gets the
            // recomposer and cause. With no job, the cancellation is stored as the close cause and
            // the state goes straight to ShutDown.
            synchronized(recomposer.stateLock) {
                val job = recomposer.runnerJob
                if (job != null) {
                    recomposer.state.updateState(null, RecomposerState.ShuttingDown)
                    job.cancel(cancellation)
                    recomposer.workContinuation = null
                    job.invokeOnCompletion(PairLambda(17, recomposer, cause))
                } else {
                    recomposer.closeCause = cancellation
                    recomposer.state.updateState(null, RecomposerState.ShutDown)
                }
            }
            Unit
        }
        12 -> {
            // Tracked state objects are flagged as read before being added. Because the target is
            // a set, a value seen twice is recorded once.
            if (p1 is TrackedState) {
                p1.markRead(4)
            }
            (captured as ObjectSet).add(p1)
            Unit
        }
        13 -> {
            val request = p1 as TypefaceRequest
            val weight = request.weight
            val style = request.style
            val synthesis = request.synthesis
            val cacheKey = request.cacheKey
            // Retries the request with the family removed and weight, style, synthesis and cache
            // key kept. This resolves to a default-family typeface of the same look.
            val withoutFamily = TypefaceRequest(null, weight, style, synthesis, cacheKey)
            (captured as FontResolver).resolve(withoutFamily).value
        }
        14 -> {
            val position = (p1 as Offset).packedValue
            val target = captured as HitTarget
            // Sets pressed only when the position falls inside the target. A miss leaves the
            // current pressed state as it is.
            if (target.contains(position)) {
                target.setPressed(true)
            }
            Unit
        }
        // With no registry attached, every value counts as saveable.
        15 -> { val registry = (captured as RegistryHolder).registry; registry?.canBeSaved(p1) ?: true }
        16 -> publishValue(p1)
        // Branches 17 to 21 pass the captured object and the session argument straight to static
        // helpers of the installer classes.
        17 -> { val s = captured as SessionCommitActivity; SessionCommitActivity.a(s, p1 as CompletableSession) }
        18 -> { val f1 = captured as Session.State.Completed; SessionCommitActivity.j(f1, p1 as CompletableSession) }
        19 -> { val s = captured as Exception; SessionCommitActivity.h(s, p1 as CompletableSession) }
        20 -> { val f1 = captured as PackageInstallerImpl; PackageInstallerImpl.c(f1, p1 as SessionEntity.InstallSession) }
        21 -> { val s = captured as PackageUninstallerImpl; PackageUninstallerImpl.a(s, p1 as SessionEntity.UninstallSession) }
        22 -> {
            val scope = p1 as CacheDrawScope
            val node = captured as BorderNode
            val width = node.width
            val result: DrawResult
            // Draws only for a non-negative pixel width and a non-empty size. Otherwise it falls
            // back to the fixed indexed draw lambda.
            if (scope.density() * width >= 0f && Sizes.minDimension(scope.params.size()) > 0f) {
                // A zero width means a one-pixel hairline. Otherwise the width is rounded up to
                // whole pixels. Example: density 2 and width 1.5 give 3px.
                val strokeWidthPx = if (DpValues.equal(node.width, 0f)) 1f else ceil(scope.density() * node.width)
                val minDimension = Sizes.minDimension(scope.params.size())
                // The stroke is capped at half the smaller side, rounded up. A 100×40 size caps it
                // at 20, so the 3px stroke stays 3.
                val strokeWidth = min(strokeWidthPx, ceil(minDimension / 2f))
                val halfStroke = strokeWidth / 2f
                // Offsets and sizes are packed as two float bit patterns, x or width in the high
                // 32 bits and y or height in the low 32. Here both halves are halfStroke, 1.5 in
                // the example.
                val topLeft = (halfStroke.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 0xffffffffL)
                val insetWidth = Float.fromBits((scope.params.size() shr 32).toInt()) - strokeWidth
                val insetHeight = Float.fromBits((scope.params.size() and 0xffffffffL).toInt()) - strokeWidth
                // The stroke box is the size shrunk by one stroke width: 97×37 for the example.
                // With the topLeft inset of halfStroke, the stroke's centre line sits on this
                // rect.
                val borderSize = (insetHeight.toRawBits().toLong() and 0xffffffffL) or (insetWidth.toRawBits().toLong() shl 32)
                val doubleStroke = strokeWidth * 2f
                // a stroke this wide covers the whole shape
                val fillArea = doubleStroke > Sizes.minDimension(scope.params.size())
                val outline = node.shape.createOutline(scope.params.size(), scope.params.layoutDirection, scope)
                // Generic path outlines are rendered into an offscreen bitmap. Rounded outlines
                // use a direct round-rect stroke or a path, and rectangles use a plain rect draw.
                if (outline is GenericOutline) {
                    val brush = node.brush
                    if (fillArea) {
                        result = scope.onDraw(PathDrawLambda(1, outline, brush))
                    } else {
                        val config: Int
                        val colorFilter: BlendColorFilter?
                        if (brush is SolidColor) {
                            val tint = Colors.withAlpha(1f, brush.value)
                            colorFilter = BlendColorFilter(5, tint)
                            config = 1
                        } else {
                            config = 0
                            colorFilter = null
                        }
                        val pathBounds = outline.path.bounds()
                        if (node.cache == null) {
                            node.cache = BorderCache()
                        }
                        val cache = node.cache!!
                        var borderPath = cache.borderPath
                        if (borderPath == null) {
                            borderPath = Paths.create()
                            cache.borderPath = borderPath
                        }
                        borderPath.reset()
                        DrawHelpers.addRect(borderPath, pathBounds)
                        // The border path starts as the outline's bounding rect and is combined
                        // with the outline path by the given path operation. It is redrawn into
                        // the reused cached path on every call.
                        borderPath.op(borderPath, outline.path, 0)
                        val bitmapRef = Ref.ObjectRef<AndroidImageBitmap>()
                        val right = pathBounds.right
                        val left = pathBounds.left
                        val bitmapWidth = ceil(right - left).toInt()
                        val bottom = pathBounds.bottom
                        val top = pathBounds.top
                        // The bitmap covers the path bounds rounded up, with the width packed high
                        // and the height low.
                        val bitmapSize = (ceil(bottom - top).toInt().toLong() and 0xffffffffL) or (bitmapWidth.toLong() shl 32)
                        val drawCache = node.cache!!
                        var bitmap = drawCache.imageBitmap
                        var canvas = drawCache.canvas
                        val currentConfig = if (bitmap != null) BitmapConfig(bitmap.configValue()) else null
                        // A cached bitmap whose config is 0 counts as compatible with any request.
                        // Otherwise its config has to equal the one chosen above.
                        val compatible = if (currentConfig == null || currentConfig.value != 0) {
                            val existingConfig = if (bitmap != null) BitmapConfig(bitmap.configValue()) else null
                            existingConfig != null && config == existingConfig.value
                        } else {
                            true
                        }
                        // the cached bitmap is reused only while it is large enough and of a fitting config
                        if (bitmap == null || canvas == null ||
                            Float.fromBits((scope.params.size() shr 32).toInt()) > bitmap.bitmap.width ||
                            Float.fromBits((scope.params.size() and 0xffffffffL).toInt()) > bitmap.bitmap.height ||
                            !compatible
                        ) {
                            // A new bitmap and canvas replace the cached pair when either is
                            // missing, when the current size is larger than the bitmap, or when
                            // the config does not fit.
                            bitmap = Graphics.createImageBitmap((bitmapSize shr 32).toInt(), (bitmapSize and 0xffffffffL).toInt(), config)
                            drawCache.imageBitmap = bitmap
                            canvas = Graphics.createCanvas(bitmap)
                            drawCache.canvas = canvas
                        }
                        var drawScope = drawCache.drawScope
                        if (drawScope == null) {
                            drawScope = CanvasScope()
                            drawCache.drawScope = drawScope
                        }
                        val drawSize = IntSizes.toSize(bitmapSize)
                        val layoutDirection = scope.params.layoutDirection
                        val params = drawScope.drawParams
                        val prevDensity = params.density
                        val prevLayoutDirection = params.layoutDirection
                        val prevCanvas = params.canvas
                        val prevSize = params.size
                        // Points the reusable draw scope at this bitmap's canvas and size. The
                        // previous density, direction, canvas and size were saved above and are
                        // put back after drawing.
                        params.density = scope
                        params.layoutDirection = layoutDirection
                        params.canvas = canvas
                        params.size = drawSize
                        canvas.save()
                        // Covers the whole bitmap area with black before the border is drawn.
                        DrawHelpers.drawRect(drawScope, Colors.black, 0L, drawSize, 0f, null, 58)
                        val dx = -left
                        val dy = -top
                        val context = drawScope.drawContext
                        (context.transform as DrawTransform).translate(dx, dy)
                        try {
                            // The stroke is twice the border width because a stroke is centred on
                            // the path. Half of it falls inside the outline, which gives the
                            // intended width there.
                            DrawHelpers.drawPath(drawScope, outline.path, brush, 0f, Stroke(doubleStroke, 0f, 0, 0, null, 30), 52)
                            // Scales by (w + 1) / w about the centre, so the border path drawn
                            // next covers one extra pixel across. For a 97-wide context this is
                            // 98/97.
                            val scaleX = (Float.fromBits((context.size() shr 32).toInt()) + 1f) /
                                Float.fromBits((context.size() shr 32).toInt())
                            val scaleY = (Float.fromBits((context.size() and 0xffffffffL).toInt()) + 1f) /
                                Float.fromBits((context.size() and 0xffffffffL).toInt())
                            val center = drawScope.center()
                            val savedSize = context.size()
                            context.canvas().save()
                            try {
                                (context.transform as DrawTransform).scale(scaleX, scaleY, center)
                                DrawHelpers.drawPath(drawScope, borderPath, brush, 0f, null, 28)
                            } finally {
                                // Restores the canvas and the saved size even if the scaled draw
                                // throws.
                                context.canvas().restore()
                                context.setSize(savedSize)
                            }
                        } finally {
                            (context.transform as DrawTransform).translate(-dx, -dy)
                        }
                        canvas.restore()
                        params.density = prevDensity
                        params.layoutDirection = prevLayoutDirection
                        params.canvas = prevCanvas
                        params.size = prevSize
                        // Prepares the finished bitmap for drawing and stores it in the ref that
                        // the cache draw lambda reads, along with the bounds, size and colour
                        // filter.
                        bitmap.bitmap.prepareToDraw()
                        bitmapRef.element = bitmap
                        result = scope.onDraw(CacheDrawLambda(pathBounds, bitmapRef, bitmapSize, colorFilter, 3))
                    }
                } else if (outline is RoundedOutline) {
                    val brush = node.brush
                    val simple = RoundRects.isSimple(outline.roundRect)
                    val roundRect = outline.roundRect
                    // Uniform corners are drawn directly as a stroked round rect using the
                    // top-left radius. Otherwise a path is built.
                    if (simple) {
                        val stroke = Stroke(strokeWidth, 0f, 0, 0, null, 30)
                        val cornerRadius = roundRect.topLeftRadius
                        result = scope.onDraw(RoundRectDrawLambda(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke))
                    } else {
                        if (node.cache == null) {
                            node.cache = BorderCache()
                        }
                        val cache = node.cache!!
                        var borderPath = cache.borderPath
                        if (borderPath == null) {
                            borderPath = Paths.create()
                            cache.borderPath = borderPath
                        }
                        borderPath.reset()
                        DrawHelpers.addRoundRect(borderPath, roundRect)
                        // Unless the stroke fills the whole shape, the inner round rect is inset
                        // by the stroke width, with each corner reduced by the shrink helper. It
                        // is then combined with the outer path by the given operation.
                        if (!fillArea) {
                            val innerPath = Paths.create()
                            val right = roundRect.width() - strokeWidth
                            val bottom = roundRect.height() - strokeWidth
                            val topLeftRadius = RoundRects.shrinkCorner(strokeWidth, roundRect.topLeftRadius)
                            val topRightRadius = RoundRects.shrinkCorner(strokeWidth, roundRect.topRightRadius)
                            val bottomLeftRadius = RoundRects.shrinkCorner(strokeWidth, roundRect.bottomLeftRadius)
                            val bottomRightRadius = RoundRects.shrinkCorner(strokeWidth, roundRect.bottomRightRadius)
                            DrawHelpers.addRoundRect(
                                innerPath,
                                RoundRect(strokeWidth, strokeWidth, right, bottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
                            )
                            borderPath.op(borderPath, innerPath, 0)
                        }
                        result = scope.onDraw(PathDrawLambda(0, borderPath, brush))
                    }
                } else {
                    // Any outline kind other than generic, rounded or rectangle throws.
                    if (outline !is RectangleOutline) {
                        throw NoBranchMatchedException(0)
                    }
                    val brush = node.brush
                    // A stroke wide enough to cover the shape fills the whole size from the
                    // origin. Otherwise the inset stroke box is stroked.
                    val rectTopLeft = if (fillArea) 0L else topLeft
                    val rectSize = if (fillArea) scope.params.size() else borderSize
                    val style: DrawStyle = if (fillArea) Fill.instance else Stroke(strokeWidth, 0f, 0, 0, null, 30)
                    result = scope.onDraw(OutlineDrawLambda(brush, rectTopLeft, rectSize, style))
                }
            } else {
                result = scope.onDraw(IndexedLambda(14))
            }
            result
        }
        23 -> {
            val ref = captured as Ref.BooleanRef
            val found: Boolean
            if (!ref.element) {
                // Once a match has been recorded it stays true and the node is no longer checked.
                // Otherwise the result is whether this container is enabled.
                found = (p1 as ScrollableContainerNode).enabled
            } else {
                found = true
            }
            ref.element = found
            // Returns the negation, so it yields false from the first enabled container onward.
            !found
        }
        24 -> {
            val delta = p1 as Float
            val position = captured as ScrollPosition
            // Sub-pixel leftovers from earlier calls are added back before clamping to [0, max].
            val target = position.value.read() + delta + position.accumulator
            val clamped = Floats.coerceIn(target, 0f, position.maxValue.read().toFloat())
            val inBounds = target == clamped
            val state = position.value
            // Only whole pixels are stored and the remainder carries over. Example: value 10,
            // delta 2.3 and accumulator 0.4 give a target of 12.7 and a consumption of 2.7. The
            // value becomes 13 and the accumulator -0.3.
            val consumed = clamped - state.read()
            val rounded = Math.round(consumed)
            state.write(state.read() + rounded)
            position.accumulator = consumed - rounded
            // Within bounds the full delta is reported. At an edge only the clamped amount is
            // reported: with max 12 the example consumes and returns 2.
            if (!inBounds) consumed else delta
        }
        25 -> {
            val change = p1 as PointerChange
            // Takes only the horizontal part of the position change from the high 32 bits. The
            // change is consumed after the handler runs.
            val dx = Float.fromBits((PointerChanges.positionChange(change, false) shr 32).toInt())
            (captured as DragHandler).invoke(change, dx)
            change.consume()
            Unit
        }
        26 -> {
            val coordinates = p1 as LayoutCoordinates
            val node = (captured as ScrollableNode).bringIntoViewNode
            node.coordinates = coordinates
            // A pending check scrolls only when there are focused bounds and they are not visible
            // in the viewport. The flag is cleared either way, so each check runs once per
            // coordinates update.
            if (node.pendingCheck) {
                val bounds = node.focusedBounds()
                if (bounds != null && !node.isVisible(bounds, node.viewportSize)) {
                    node.needsScroll = true
                    node.launchScroll()
                }
            }
            node.pendingCheck = false
            Unit
        }
        else -> {
            val offset = p1 as Offset
            val logic = captured as ScrollLogic
            // The scroll result is a packed offset, wrapped back into an Offset for the caller.
            val scrolled = logic.performScroll(logic.scrollScope, offset.packedValue, logic.source)
            Offset(scrolled)
        }
    }
}
