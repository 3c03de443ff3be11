/*
 * Implements three single-argument callbacks in one class, with the integer kind choosing which
 * branch of invoke runs and how the four captured objects and one Int are read. Kind 0 places
 * column children: x comes from cross-axis alignment and y from a precomputed positions array.
 * Kind 1 stores new layout coordinates and their width, then works out how much vertical space the
 * window frame leaves beside that anchor. Kind 2 forwards its captured install-session values and
 * the continuation argument to InstallSessionFactoryImpl.d. Each public constructor fixes the kind
 * and the slot order, and invoke casts the slots back using that same order.
 */
package app.compose.layout

import android.graphics.Rect
import common.CommonUi
import geometry.BoundsRect
import helpers.Geometry
import helpers.SizeConversions
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.math.max
import material.WindowFrameSource
import measure.LayoutCoordinates
import measure.MeasureScope
import measure.Placeable
import measure.PlacementScope
import ru.welsatia.ackpine.impl.helpers.concurrent.BinarySemaphore
import ru.welsatia.ackpine.impl.installer.InstallSessionFactoryImpl
import ru.welsatia.ackpine.installer.parameters.InstallParameters
import runtime.IntState
import runtime.MutableState

/** One-argument callback whose behaviour and captured values are selected by [kind]. */
class CallbackAction private constructor(
    val kind: Int,
    val first: Any?,
    val intValue: Int,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : (Any?) -> Any? {
    /**
     * Kind 0 slots: first holds the placeables, intValue the cross-axis size, second the policy,
     * third the measure scope, and fourth the per-child main-axis positions.
     */
    constructor(
        placeables: Array<Placeable?>,
        policy: ColumnMeasurePolicy,
        crossAxisSize: Int,
        measureScope: MeasureScope,
        positions: IntArray
    ) : this(0, placeables, crossAxisSize, policy, measureScope, positions)

    /**
     * Kind 1 slots: first holds the frame source, intValue the margin, second the coordinates
     * state, third the width state, and fourth the state that receives the available height.
     */
    constructor(
        frameSource: WindowFrameSource,
        margin: Int,
        coordinatesState: MutableState,
        widthState: IntState,
        heightState: IntState
    ) : this(1, frameSource, margin, coordinatesState, widthState, heightState)

    /**
     * Kind 2 reorders its arguments: number goes to intValue, parameters to second, sessionId to
     * third and semaphore to fourth; invoke reads them back in that order.
     */
    constructor(
        factory: InstallSessionFactoryImpl,
        parameters: InstallParameters,
        sessionId: UUID,
        number: Int,
        semaphore: BinarySemaphore
    ) : this(2, factory, number, parameters, sessionId, semaphore)

    /**
     * p1 must match the kind: a PlacementScope for 0, LayoutCoordinates for 1 and a Continuation
     * for 2. Any other type fails the cast with ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as PlacementScope
                val placeables = first as Array<Placeable?>
                var index = 0
                for (item in placeables) {
                    val next = index + 1
                    // Every slot must be filled when placement runs, because a null entry throws
                    // here.
                    val placeable = item!!
                    val data = placeable.parentData()
                    val parentData = if (data is RowColumnParentData) data else null
                    val layoutDirection = (third as MeasureScope).getLayoutDirection()
                    val policy = second as ColumnMeasurePolicy
                    val crossAxisAlignment = parentData?.crossAxisAlignment
                    val crossAxisSize = intValue
                    // Alignment set on the child wins over the policy's alignment. Example:
                    // crossAxisSize 100 and width 40 give 60 pixels of free space for the
                    // alignment to split.
                    val x = if (crossAxisAlignment != null) {
                        crossAxisAlignment.align(crossAxisSize - placeable.width, layoutDirection)
                    } else {
                        val space = crossAxisSize - placeable.width
                        policy.alignment.align(0, space, layoutDirection)
                    }
                    // y is read from positions at the same index, so positions needs at least as
                    // many entries as there are placeables.
                    PlacementScope.place(scope, placeable, x, (fourth as IntArray)[index])
                    index = next
                }
                Unit
            }

            1 -> {
                val coordinates = p1 as LayoutCoordinates
                val coordinatesState = second as MutableState
                // The state is written before bounds are computed below, so the value read back at
                // the current line is this same p1.
                coordinatesState.value = coordinates
                // Size is packed into one Long with the width in the high 32 bits, so shifting
                // right by 32 gives the width.
                val width = (coordinates.size() shr 32).toInt()
                (third as IntState).setIntValue(width)
                val frameSource = first as WindowFrameSource
                val rect = Rect()
                frameSource.view.getWindowVisibleDisplayFrame(rect)
                val top = rect.top
                val bottom = rect.bottom
                val current = coordinatesState.value as LayoutCoordinates?
                val bounds = if (current != null && current.isAttached()) {
                    Geometry.rect(current.localToWindow(0L), SizeConversions.toSize(current.size()))
                } else {
                    BoundsRect.Zero
                }
                val margin = intValue
                // Example: frame top 0, bottom 2000, margin 16 give the range 16..1984; an anchor
                // at 500..600 leaves max(484, 1384) = 1384.
                val minTop = top + margin
                val maxBottom = bottom - margin
                val boundsTop = bounds.top
                // Space left above or below the anchor, or the whole frame when the anchor is outside it.
                val available = if (!(boundsTop > bottom) && !(bounds.bottom < top)) {
                    CommonUi.roundToInt(max(boundsTop - minTop, maxBottom - bounds.bottom))
                } else {
                    maxBottom - minTop
                }
                (fourth as IntState).setIntValue(max(available, 0))
                Unit
            }

            else -> {
                val semaphore = fourth as BinarySemaphore
                val continuation = p1 as Continuation<*>
                // Unlike kinds 0 and 1, which return Unit, this branch returns the result of this
                // call.
                InstallSessionFactoryImpl.d(
                    first as InstallSessionFactoryImpl, second as InstallParameters,
                    third as UUID, intValue, semaphore, continuation
                )
            }
        }
    }
}
