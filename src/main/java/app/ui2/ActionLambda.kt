/*
 * Packs many small callbacks into one function class. Each instance holds a numeric kind and two
 * captured values, and invoke casts those values and its argument to the types that kind expects.
 * The bodies cover grid item setup, semantics, drawing and graphics-layer updates, accessibility
 * listener registration, font loading and caching, edit-command formatting, installer callbacks
 * and transition bookkeeping. Kind 13 builds a kind 14 instance for its draw step, and kind 19
 * hands off to storeResult. Callers must pair each kind with a target and payload of the matching
 * types, or the casts throw ClassCastException.
 */
package app.ui2

import android.content.Context
import android.content.pm.PackageInstaller
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle

import java.util.concurrent.CancellationException

import animation.ActiveEntry
import animation.ActivityTracker
import animation.AnimatedValue
import animation.DeferredValue
import animation.EmptyDisposable
import animation.TransitionGroup
import animation.TransitionJob
import animation.TransitionValue
import cache.TypefaceCache
import collection.ObjectSet
import collection.ResultCache
import common.Throwables
import common.TypefaceStyles
import compat.ListenerWrappers
import composable.ComposableBlock
import disposal.DisposeLambda
import draw.CacheScope
import drawing.FillStyle
import drawing.PaintScope
import drawing.StrokeStyle
import edit.CommitTextOp
import edit.DeleteAllOp
import edit.DeleteCodePointsOp
import edit.DeleteSurroundingOp
import edit.EditOp
import edit.FinishComposingOp
import edit.SetComposingRegionOp
import edit.SetComposingTextOp
import edit.SetSelectionOp
import font.DefaultFamily
import font.FontRequest
import font.FontResolver
import font.FontResult
import font.LoadedFamily
import font.NamedFamily
import futures.FutureValue
import geometry.PackedOffset
import graphics.ColorValue
import graphics.DrawHelpers
import graphics.DrawLambda
import graphics.DrawPath
import graphics.LayerScope
import graphics.OutlineShape
import graphics.ShapeOutline
import graphics.SolidBrush
import grid.GridScope
import handlers.ClickHandler
import helpers.SharedHelpers
import input.KeyboardControl
import lambdas.KeyLambda
import layout.CombinedInsets
import layout.DisposeAction
import layout.InsetsSource
import layout.InsetsValues
import material.ColorSource
import material.IndicatorNode
import material.IndicatorSizes
import material.IndicatorSpec
import material.ScaleHelpers
import app.ui3.SheetState
import material.ViewCallbackHolder
import node.ContentDrawer
import platform.AccessibilityWatcher
import platform.InsetsHolder
import platform.ServicesApi
import runtime.CompositionRunner
import runtime.FloatStateHolder
import runtime.MutableStateHolder
import runtime.ReadRecorder
import runtime.RunnerState
import runtime.StateHolder
import semantics.SemanticsAction
import semantics.SemanticsActionKeys
import semantics.SemanticsKeys
import semantics.SemanticsProps
import semantics.SemanticsScope
import strings.StringHelpers
import sync.LockObject
import tasks.Launcher
import tasks.StartMode
import tasks.TaskScope
import tokens.SizeTokens
import unit.DpValue

import ru.welsatia.ackpine.helpers.concurrent.ListenableFutureHelpersKt
import ru.welsatia.ackpine.impl.activity.SessionCommitActivity
import ru.welsatia.ackpine.impl.installer.activity.SessionBasedInstallConfirmationActivity
import ru.welsatia.ackpine.impl.installer.session.SessionBasedInstallSession
import ru.welsatia.ackpine.impl.services.PackageInstallerService
import ru.welsatia.ackpine.impl.session.CompletableSession

/** Shared lambda implementation; [kind] selects which body runs. */
class ActionLambda : (Any?) -> Any? {

    /**
     * Selects the branch of invoke. Values 0 to 28 have their own branches, and every other value
     * runs the final branch.
     */
    val kind: Int
    /**
     * First captured value. Its type depends on kind, for example a Context for kind 1 or a
     * TransitionGroup for kinds 27 and up.
     */
    val target: Any?
    val payload: Any?

    constructor(kind: Int, p1: Any?, p2: Any?) {
        // The kind and both values are stored as given, with no check that they fit the kind.
        this.kind = kind
        this.target = p1
        this.payload = p2
    }

    /**
     * Builds a kind 15 instance that keeps the TransitionValue scale and the offset state. The
     * IndicatorSpec argument is not stored.
     */
    constructor(q: IndicatorSpec, p1: TransitionValue, q1: MutableStateHolder) {
        kind = 15
        target = p1
        payload = q1
    }

    /**
     * Builds a kind 2 instance that keeps only the controller and keyboard. The flag and the three
     * strings are not stored.
     */
    constructor(z: Boolean, s1: String, s2: String, s3: String, p1: FieldController, qVar: KeyboardControl) {
        kind = 2
        target = p1
        payload = qVar
    }

    /**
     * Body of kind 19: records a font load outcome in the TypefaceCache target, keyed by the
     * FontRequest payload, and returns Unit.
     */
    private fun storeResult(o1: Any?): Any? {
        val cache = target as TypefaceCache
        val request = payload as FontRequest
        val result = o1 as FontResult
        // The put or remove runs while holding the cache's lock. A non-cacheable result removes
        // any earlier entry for the same request instead of storing the new one.
        synchronized(cache.lock as LockObject) {
            if (result.cacheable) {
                (cache.entries as ResultCache).put(request, result)
            } else {
                (cache.entries as ResultCache).remove(request)
            }
        }
        return Unit
    }

    /**
     * Each branch casts p1 to its own expected type. Branches that only have side effects return
     * Unit; the others return a disposable, a string, a font result or whatever the called helper
     * returns.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Kind 0 registers one grid cell per element of the target list. The key lambda, item
            // lambda and cell content all share that same list, so their indices line up.
            val scope = p1 as GridScope
            val indexLambda = IndexLambda(10)
            val items = target as List<*>
            val size = items.size
            val keyLambda = KeyLambda(26, indexLambda, items)
            val itemLambda = ListItemLambda(17, items)
            val content = payload as ComposableBlock
            val cell = GridCellContent(items, content, 0)
            scope.items(size, keyLambda, itemLambda, ComposableBlock(cell, true, -1117249557))
            Unit
        }

        1 -> {
            // Kind 1 uses the resource without a format argument when the count is zero. Any other
            // count is formatted into the second resource, and the payload host shows the
            // resulting text.
            val count = p1 as Int
            val context = target as Context
            val string = if (count == 0) {
                context.getString(2131755947)
            } else {
                context.getString(2131755946, count)
            }
            (payload as MessageHost).show(string)
            Unit
        }

        2 -> {
            // Kind 2 gives the node role value 6 and an onClick action built from the stored
            // controller and keyboard.
            val scope = p1 as SemanticsScope
            SemanticsProps.setRole(scope, 6)
            val controller = target as FieldController
            val keyboard = payload as KeyboardControl
            val onClick = androidx.lifecycle.P_2(controller, keyboard)
            scope.set(SemanticsActionKeys.onClick, SemanticsAction(null, onClick))
            Unit
        }

        3 -> {
            // Kind 3 ties the callback to the view through a ViewCallbackHolder and returns it
            // wrapped in a kind 7 DisposeLambda.
            val view = target as View
            val callback = payload as Function0<*>
            val holder = ViewCallbackHolder(view, callback)
            DisposeLambda(7, holder)
        }

        4 -> {
            // Kind 4 reads the elevation state in dp and multiplies it by the layer density, so 4
            // dp at density 2.75 gives an 11 px shadow. The layer is then given the target shape
            // and clipped to it.
            val layer = p1 as LayerScope
            val elevation = ((payload as StateHolder).getValue() as DpValue).value
            layer.setShadowElevation(layer.densityInfo.density() * elevation)
            layer.setShape(target as OutlineShape)
            layer.setClip(true)
            Unit
        }

        5 -> {
            // Kind 5 draws the node's content first, then fills the target path on top with the
            // indicator animation's current color. colorAnimation must be set, or the !! throws.
            val drawer = p1 as ContentDrawer
            drawer.drawContent()
            val animation = (payload as IndicatorNode).colorAnimation!!
            val color = (animation.currentValue() as ColorValue).packed
            val brush = SolidBrush(color)
            DrawHelpers.drawPath(drawer, target as DrawPath, brush, 0.0f, null, 60)
            Unit
        }

        6 -> {
            // Kind 6 scales the sheet layer by the animated fraction and moves its transform
            // origin vertically with the swipe offset.
            val layer = p1 as LayerScope
            val offset = ((target as SheetState).swipeState.offset as FloatStateHolder).floatValue()
            // The layer size is packed with the height in its low 32 bits, stored as float bits.
            val height = Float.fromBits((0xffffffffL and layer.size).toInt())
            // A NaN value or a zero height would make the origin ratio undefined, so in those
            // cases the layer is left unchanged.
            if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                val fraction = ((payload as AnimatedValue).currentValue() as Number).toFloat()
                layer.setScaleX(ScaleHelpers.scaleX(layer, fraction))
                layer.setScaleY(ScaleHelpers.scaleY(layer, fraction))
                // Example: an offset of 100 and a height of 400 give an origin y of 500 / 400 =
                // 1.25.
                layer.setTransformOrigin(ShapeOutline.transformOrigin(0.5f, (offset + height) / height))
            }
            Unit
        }

        7 -> {
            // Kind 7 sets traversal index 1, uses the target string as the content description,
            // and adds a click action that runs the payload function through a ClickHandler.
            val scope = p1 as SemanticsScope
            val properties = SemanticsProps.properties
            val key = SemanticsKeys.traversalIndex
            val property = SemanticsProps.properties[10]
            key.setValue(scope, 1.0f)
            SemanticsProps.setContentDescription(scope, target as String)
            val onClick = ClickHandler(payload as Function0<*>, 10)
            scope.set(SemanticsActionKeys.onClick, SemanticsAction(null, onClick))
            Unit
        }

        8 -> {
            // Kind 8 runs the payload callback only while the sheet reports that it is not
            // visible. Otherwise nothing happens.
            if (!(target as SheetState).isVisible()) {
                (payload as Function0<*>).invoke()
            }
            Unit
        }

        9 -> {
            // Kind 9 draws an outlined ring in the color from the state. When the size state is
            // above zero dp, it also draws a filled dot inside the ring.
            val scope = p1 as PaintScope
            val stroke = scope.toPixels(IndicatorSizes.strokeWidth)
            val colorState = target as StateHolder
            val color = (colorState.getValue() as ColorValue).packed
            val iconSize = SizeTokens.iconSize
            val two = 2f
            val radius = scope.toPixels(iconSize / two)
            val halfStroke = stroke / two
            // Subtracting half the stroke keeps the ring's outer edge within the icon size. For
            // example, if the icon size converts to 24 px and the stroke to 2 px, the radius is 12
            // - 1 = 11 px.
            DrawHelpers.drawCircle(
                scope,
                color,
                radius - halfStroke,
                0L,
                StrokeStyle(stroke, 0.0f, 0, 0, null, 30),
                108
            )
            val sizeState = payload as StateHolder
            // A zero or negative size draws no dot. The dot's radius is its size in pixels less
            // half a stroke, and the color state is read again for it.
            if (java.lang.Float.compare((sizeState.getValue() as DpValue).value, 0f) > 0) {
                DrawHelpers.drawCircle(
                    scope,
                    (colorState.getValue() as ColorValue).packed,
                    scope.toPixels((sizeState.getValue() as DpValue).value) - halfStroke,
                    0L,
                    FillStyle.instance,
                    108
                )
            }
            Unit
        }

        10 -> {
            // Kind 10 merges the payload source with the new values into a CombinedInsets and
            // publishes it through the holder's state, replacing the previous value.
            val values = p1 as InsetsValues
            val source = payload as InsetsSource
            val combined = CombinedInsets(source, values)
            (target as InsetsHolder).state.setValue(combined)
            Unit
        }

        11 -> {
            // Kind 11 uses the target value for both scale axes and the payload value for alpha,
            // each read from its current state.
            val layer = p1 as LayerScope
            val scale = target as TransitionValue
            layer.setScaleX((scale.valueState.getValue() as Number).toFloat())
            layer.setScaleY((scale.valueState.getValue() as Number).toFloat())
            layer.setAlpha(((payload as TransitionValue).valueState.getValue() as Number).toFloat())
            Unit
        }

        12 -> {
            // Kind 12 acts only on ON_RESUME, and every other event is ignored. Each listener's
            // state is seeded with the manager's current value before that listener is added.
            if ((p1 as Lifecycle.Event?) == Lifecycle.Event.ON_RESUME) {
                val watcher = target as AccessibilityWatcher
                val manager = payload as AccessibilityManager
                watcher.enabledState.setValue(manager.isEnabled)
                manager.addAccessibilityStateChangeListener(watcher)

                val touchListener = watcher.touchListener
                if (touchListener != null) {
                    touchListener.enabledState.setValue(manager.isTouchExplorationEnabled)
                    manager.addTouchExplorationStateChangeListener(touchListener)
                }

                // The services listener is registered only on API 33 and above, and only if the
                // watcher has one.
                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesListener = watcher.servicesListener
                    if (servicesListener != null) {
                        servicesListener.enabledState.setValue(AccessibilityWatcher.isServiceEnabled(manager))
                        servicesListener.activeState.setValue(AccessibilityWatcher.isServiceActive(manager))
                        ServicesApi.addListener(manager, ListenerWrappers.wrap(servicesListener))
                    }
                }
            }
            Unit
        }

        13 -> {
            // Kind 13 builds the outline from the current size and layout direction, then returns
            // the result of onDrawBehind. The draw step is a kind 14 instance that captures the
            // color source rather than a color, so the color is read each time it draws.
            val scope = p1 as CacheScope
            val size = scope.drawParams.size()
            val layoutDirection = scope.drawParams.getLayoutDirection()
            val outline = (target as OutlineShape).createOutline(size, layoutDirection, scope)
            val colorSource = payload as ColorSource
            val drawer = ActionLambda(14, outline, colorSource)
            scope.onDrawBehind(DrawLambda(26, drawer))
        }

        14 -> {
            val scope = p1 as PaintScope
            val color = (payload as ColorSource).color()
            ShapeOutline.drawOutline(scope, target as ShapeOutline, color, 60)
            Unit
        }

        15 -> {
            // Kind 15 scales a packed offset by the transition's current value. The x value is in
            // the high 32 bits and y in the low 32 bits, each stored as float bits. The state is
            // written only when either coordinate differs; for example, (10, 20) at scale 0.5
            // becomes (5, 10).
            val offset = p1 as PackedOffset
            val scale = ((target as TransitionValue).valueState.getValue() as Number).toFloat()
            val x = Float.fromBits((offset.packed shr 32).toInt()) * scale
            val y = Float.fromBits((offset.packed and 0xffffffffL).toInt()) * scale
            val state = payload as MutableStateHolder
            if (Float.fromBits(((state.getValue() as PackedOffset).packed shr 32).toInt()) != x
                || Float.fromBits(((state.getValue() as PackedOffset).packed and 0xffffffffL).toInt()) != y
            ) {
                val high = x.toRawBits().toLong()
                // The y bits are masked to the low word, so the sign extension of a negative float
                // cannot spill into the x half.
                val packed = (0xffffffffL and y.toRawBits().toLong()) or (high shl 32)
                state.setValue(PackedOffset(packed))
            }
            Unit
        }

        // Kind 16 records the read on the recorder and, if a set was captured, also adds the
        // object to it. A null set simply skips the add.
        16 -> {
            (target as ReadRecorder).recordRead(p1)
            val set = payload as ObjectSet?
            set?.add(p1)
            Unit
        }

        // Kind 17 works under the runner's state lock. The payload throwable becomes the close
        // cause, with p1 attached as suppressed unless p1 is null or a CancellationException. With
        // no payload, the cause is null and p1 is dropped. The state flow then moves to ShutDown.
        17 -> {
            val runner = target as CompositionRunner
            synchronized(runner.stateLock) {
                var cause = payload as Throwable?
                var error = p1 as Throwable?
                if (cause != null) {
                    if (error != null) {
                        if (error is CancellationException) {
                            error = null
                        }
                        if (error != null) {
                            Throwables.addSuppressed(cause, error)
                        }
                    }
                } else {
                    cause = null
                }
                runner.closeCause = cause
                val flow = runner.stateFlow
                val state = RunnerState.ShutDown
                flow.updateState(null, state)
            }
            Unit
        }

        // Kind 18 resolves a Typeface for the request and wraps it in a FontResult. A family that
        // is non-null but is not default, named or loaded leaves the result null, and the call
        // throws.
        18 -> {
            val resolver = target as FontResolver
            val request = payload as FontRequest
            val holder = resolver.loaderHolder
            val family = request.family
            val loader = holder.loader as androidx.lifecycle.Y
            val style = request.style
            val weight = request.weight
            var typeface: Typeface? = null
            var result: Any? = null
            run load@{
                // A null family and a default family both take the platform default path in the
                // outer else branch.
                if (family != null && family !is DefaultFamily) {
                    if (family is NamedFamily) {
                        when (loader.o) {
                            17 -> {
                                typeface = androidx.lifecycle.Y.c(family.name, weight, style)
                                result = typeface
                            }

                            else -> {
                                // Try a weight-suffixed family name before the plain one
                                var name = family.name
                                // The weight is bucketed by hundreds. Buckets 0-1 add -thin, 2-3
                                // add -light, 5 adds -medium and 8-10 add -black; buckets 4, 6, 7
                                // and any others keep the plain name. For example, weight 300 is
                                // bucket 3 and gets -light.
                                val bucket = weight.weight / 100
                                if (bucket >= 0 && bucket < 2) {
                                    name = name + "-thin"
                                } else if (2 <= bucket && bucket < 4) {
                                    name = name + "-light"
                                } else if (bucket != 4) {
                                    if (bucket == 5) {
                                        name = name + "-medium"
                                    } else if ((6 > bucket || bucket >= 8) && (8 <= bucket && bucket < 11)) {
                                        name = name + "-black"
                                    }
                                }
                                if (name.length != 0) {
                                    val candidate = androidx.lifecycle.Y.e(name, weight, style)
                                    // The suffixed candidate is kept only if it differs from both
                                    // the platform default for this weight and style and the
                                    // no-name lookup. Otherwise the plain family name is looked up
                                    // instead.
                                    if (candidate != Typeface.create(Typeface.DEFAULT, TypefaceStyles.styleFor(weight, style))
                                        && candidate != androidx.lifecycle.Y.e(null, weight, style)
                                    ) {
                                        typeface = candidate
                                        result = typeface
                                    }
                                }
                                if (result == null) {
                                    typeface = androidx.lifecycle.Y.e(family.name, weight, style)
                                    result = typeface
                                }
                            }
                        }
                    } else {
                        if (family !is LoadedFamily) {
                            return@load
                        }
                        // A loaded family already carries its typeface, which is used as it is.
                        typeface = family.typefaceHolder.typeface as Typeface
                        result = typeface
                    }
                } else {
                    typeface = when (loader.o) {
                        17 -> androidx.lifecycle.Y.c(null, weight, style)
                        else -> androidx.lifecycle.Y.e(null, weight, style)
                    }
                    result = typeface
                }
                // Every path that reaches this line replaces the bare typeface with its FontResult
                // wrapper. Only the early return skips it.
                result = FontResult(typeface)
            }
            if (result == null) {
                throw IllegalStateException("Could not load font")
            }
            result
        }

        19 -> storeResult(p1)

        20 -> {
            val command = p1 as EditOp
            // Kind 20 formats one edit command as a debug line. The line starts with " > " when
            // the command is the same instance as the target, and with three spaces otherwise.
            val sb = SharedHelpers.builderOf(if ((target as EditOp?) === command) " > " else "   ")
            val str: String
            // Commit and composing-text commands print only the text length and cursor position,
            // never the text itself.
            if (command is CommitTextOp) {
                val builder = StringBuilder("CommitTextCommand(text.length=")
                builder.append(command.text.content.length)
                builder.append(", newCursorPosition=")
                str = StringHelpers.appendAndClose(builder, command.cursorPosition, ')')
            } else if (command !is SetComposingTextOp) {
                str = if (command is SetComposingRegionOp) {
                    command.toString()
                } else if (command is DeleteSurroundingOp) {
                    command.toString()
                } else if (command is DeleteCodePointsOp) {
                    command.toString()
                } else if (command is SetSelectionOp) {
                    command.toString()
                } else if (command is FinishComposingOp) {
                    "FinishComposingTextCommand()"
                } else if (command is DeleteAllOp) {
                    "DeleteAllCommand()"
                } else {
                    // Command types not listed here fall back to their class name, or to a
                    // placeholder for anonymous classes.
                    val name = command::class.simpleName
                    "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
                }
            } else {
                val builder2 = StringBuilder("SetComposingTextCommand(text.length=")
                builder2.append(command.text.content.length)
                builder2.append(", newCursorPosition=")
                str = StringHelpers.appendAndClose(builder2, command.cursorPosition, ')')
            }
            sb.append(str).toString()
        }

        21 -> {
            // Kinds 21 to 24 cast the argument and both captured values, pass them straight to
            // installer helpers, and return what those helpers return.
            val session = p1 as CompletableSession
            SessionCommitActivity.g(target as SessionCommitActivity, payload as String, session)
        }

        22 -> ListenableFutureHelpersKt.b(target as FutureValue, payload as Function1<Any?, Any?>, p1)

        23 -> {
            val progress = p1 as Float
            SessionBasedInstallConfirmationActivity.n(
                target as SessionBasedInstallConfirmationActivity,
                payload as PackageInstaller.SessionInfo,
                progress
            )
        }

        24 -> {
            val session = payload as SessionBasedInstallSession
            val exception = p1 as Exception
            SessionBasedInstallSession.o(target as PackageInstallerService.Session, session, exception)
        }

        25 -> {
            // Kind 25 adds the entry to the tracker, sets the tracker active, and returns a kind 7
            // DisposeAction over the same tracker and entry.
            val tracker = target as ActivityTracker
            val entries = tracker.entries
            val entry = payload as ActiveEntry
            entries.add(entry)
            tracker.active.setValue(true)
            DisposeAction(7, tracker, entry)
        }

        26 -> {
            // Kind 26 launches a TransitionJob for the payload group in the target scope and
            // returns an EmptyDisposable.
            val start = StartMode.DEFAULT
            val group = payload as TransitionGroup
            val job = TransitionJob(group, null)
            Launcher.launch(target as TaskScope, null, job, 1)
            EmptyDisposable()
        }

        27 -> {
            // Kind 27 adds the payload group as a child of the target group and returns a kind 8
            // DisposeAction over both.
            val group = target as TransitionGroup
            val children = group.children
            val child = payload as TransitionGroup
            children.add(child)
            DisposeAction(8, group, child)
        }

        28 -> {
            // Kind 28 only wraps the group and the deferred value in a kind 9 DisposeAction.
            // Nothing is added to the group here.
            val group = target as TransitionGroup
            val deferred = payload as DeferredValue
            DisposeAction(9, group, deferred)
        }

        else -> {
            // Any kind not matched above, whether 29 or more or negative, adds the transition
            // value to the group's animations and returns a kind 10 DisposeAction.
            val group = target as TransitionGroup
            val animations = group.animations
            val value = payload as TransitionValue
            animations.add(value)
            DisposeAction(10, group, value)
        }
    }
}
