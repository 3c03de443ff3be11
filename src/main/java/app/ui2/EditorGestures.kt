/*
 * Holds gesture parts of the image editor. RuleTarget maps a touch point back through the zoom and
 * pan to fractions of the view, and ResultState names the brush stroke type. DragGestureLambda
 * runs one crop-edge drag inside a pointer-input block. The crop edges live in four
 * MutableState<Float> values as fractions from 0 to 1 of the image area, and these are shared with
 * whatever draws the crop box.
 */
package app.ui2

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.geometry.centerOf
import kotlin.coroutines.Continuation
import kotlin.math.abs

// The image editor's gesture parts that gestureLoop, FlagSetter and DragGestureHandler2 use and
// the first commit does not hold: written from their calls.

/** The editor view's pinch zoom: content scaled by [scale] about the view's centre, moved by [offset]. */
class RuleTarget @JvmOverloads constructor(val scale: Float = 1f, val offset: Offset = Offset.Zero) {
    /** The content point under [position] of a view of [size], as fractions of the view's width and height. */
    fun offsetFor(position: Offset, size: IntSize): Offset {
        val center = centerOf(size)
        // Worked example: a 200×100 view has its centre at (100, 50). With scale 2 and offset (10,
        // 0), a touch at (150, 50) gives x = (150−100−10)/2+100 = 120 and y = 50, which becomes
        // (0.6, 0.5).
        val point = (position - center - offset) / scale + center
        return Offset(point.x / size.width, point.y / size.height)
    }
}

/** One brush stroke (the first commit's BrushStroke, under the name gestureLoop uses): its points, Offsets as fractions of the image; its brush, the view's pixels per dp over the zoom at touch-down. */
typealias ResultState = BrushStroke

/**
 * The crop-edge drag of DragGestureHandler2: the edge (fractions of the image, which lies inside
 * the view from [offsetX], [offsetY] on each side) nearest the touch-down within reach follows
 * the pointer, kept a tenth of the image from the opposite edge.
 */
class DragGestureLambda(
    private val offsetX: Float,
    private val offsetY: Float,
    private val leftState: MutableState<Float>,
    private val topState: MutableState<Float>,
    private val rightState: MutableState<Float>,
    private val bottomState: MutableState<Float>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<AwaitPointerEventScope, Continuation<Unit>, Any?> {
    /**
     * One gesture per call. requireUnconsumed = false starts it even when another handler already
     * consumed the down. The image area is the view minus the offsets on both sides, and the
     * distances are listed as left, top, right, bottom to match edge indices 0 to 3. On a tie,
     * minBy takes the lower index, so left wins over right.
     */
    private val drag: suspend AwaitPointerEventScope.() -> Unit = {
        val down = awaitFirstDown(requireUnconsumed = false)
        val width = size.width - 2 * offsetX
        val height = size.height - 2 * offsetY
        fun x(position: Offset) = ((position.x - offsetX) / width).coerceIn(0f, 1f)
        fun y(position: Offset) = ((position.y - offsetY) / height).coerceIn(0f, 1f)
        val reach = 24.dp.toPx()
        val distances = listOf(
            abs(down.position.x - offsetX - leftState.value * width), abs(down.position.y - offsetY - topState.value * height),
            abs(down.position.x - offsetX - rightState.value * width), abs(down.position.y - offsetY - bottomState.value * height),
        )
        val edge = distances.indices.minBy { distances[it] }.takeIf { distances[it] <= reach }
        if (edge != null) {
            // The down is consumed only when an edge is in reach, which leaves other touches to
            // other handlers.
            down.consume()
            while (true) {
                // Only the pointer that went down is followed. The drag ends when that pointer
                // disappears or lifts.
                val change = awaitPointerEvent(PointerEventPass.Main).changes.firstOrNull { it.id == down.id } ?: break
                if (!change.pressed) break
                change.consume()
                when (edge) {
                    // Each edge is clamped against its opposite: with right at 0.35, dragging left
                    // to 0.3 stops it at 0.25.
                    0 -> leftState.value = x(change.position).coerceAtMost(rightState.value - MIN_SPAN)
                    1 -> topState.value = y(change.position).coerceAtMost(bottomState.value - MIN_SPAN)
                    2 -> rightState.value = x(change.position).coerceAtLeast(leftState.value + MIN_SPAN)
                    else -> bottomState.value = y(change.position).coerceAtLeast(topState.value + MIN_SPAN)
                }
            }
        }
    }

    /**
     * The suspend lambda is called as a function of the scope and the continuation. The result is
     * either the suspension marker or the finished value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AwaitPointerEventScope, continuation: Continuation<Unit>): Any? =
        (drag as Function2<AwaitPointerEventScope, Continuation<Unit>, Any?>).invoke(scope, continuation)

    private companion object {
        // The crop keeps a span of at least a tenth of the image on each axis.
        const val MIN_SPAN = 0.1f
    }
}
