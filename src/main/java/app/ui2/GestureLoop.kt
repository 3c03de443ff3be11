/*
 * Runs one pointer gesture from first press until every pointer lifts, sharing its progress
 * through the passed MutableStates so observers see each frame. A single pointer builds a pending
 * ResultState of points mapped through the current transform's offsetFor. Once two or more
 * pointers are pressed, the pending stroke is dropped and the frames drive pinch-zoom and pan of
 * transform instead. When the loop ends, a stroke that never turned into a transform is appended
 * to the results list and handed to onRetainResult.
 */
package app.ui2

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChange
import app.effect2.Action
import app.geometry.centerOf
import app.geometry.clampOffset
import app.geometry.isValidOffset

internal suspend fun AwaitPointerEventScope.gestureLoop(
    transform: MutableState<RuleTarget>,
    density: FloatState,
    pendingAction: MutableState<Action>,
    pending: MutableState<ResultState?>,
    onRetainResult: (List<ResultState>) -> Unit,
    results: MutableState<List<ResultState>>,
) {
    // requireUnconsumed = false lets the gesture start even if a child already consumed the down
    // event.
    val singleState = awaitFirstDown(requireUnconsumed = false)
    singleState.consume()

    val startValue = transform.value
    // The brush value is fixed for the whole stroke at touch-down, e.g. density 3 at scale 1.5
    // gives 2.
    val pxToIn = (density.floatValue) / startValue.scale
    pending.value = ResultState(
        pxToIn,
        listOf(transform.value.offsetFor(singleState.position, size)),
        pendingAction.value
    )

    // Becomes true once two or more pointers take over; from then on the
    // single-pointer path is no longer recorded.
    var freeSingle = false
    var frame = awaitPointerEvent(PointerEventPass.Main)
    while (true) {
        // Collect currently pressed pointers
        val pressed = frame.changes.filter { it.pressed }

        if (pressed.isNotEmpty() && pressed.size >= 2) {
            if (!freeSingle) {
                // transform recognized
                pending.value = null
                freeSingle = true
            }
            var newTransform = transform.value
            val currentSize = frame.calculateCentroidSize(useCurrent = true)
            val previousSize = frame.calculateCentroidSize(useCurrent = false)
            // Pointers at the same spot give a spread of 0, so zoom falls back to 1 instead of
            // dividing by zero.
            val zoom = if (currentSize == 0f || previousSize == 0f) 1f else currentSize / previousSize
            val previousCentroid = frame.calculateCentroid(useCurrent = false)
            val currentCentroid = frame.calculateCentroid(useCurrent = true)
            // With a zero-sized layout the transform is written back unchanged.
            if (size.width > 0 && size.height > 0) {
                val scale = newTransform.scale
                // E.g. zoom 1.5 at scale 3 gives 4.5, clamped to 4.
                val newScale = (zoom * scale).coerceIn(1f, 4f)
                val offset = newTransform.offset
                // Worked x example: center 100, offset 0, both centroids 150, scale 1 to 2 gives
                // 50 − 50·2 = −50 before clamping.
                newTransform = if (isValidOffset(previousCentroid) && isValidOffset(currentCentroid)) {
                    val center = centerOf(size)
                    // Keep the content point under the previous centroid under the current one
                    val zoomedOffset = (currentCentroid - center) -
                        ((previousCentroid - center) - offset) * (newScale / scale)
                    RuleTarget(newScale, clampOffset(newScale, zoomedOffset, size))
                } else {
                    RuleTarget(newScale, clampOffset(newScale, offset, size))
                }
            }
            transform.value = newTransform
            // Consume all gesture changes contributing to the zoom so children don't see them
            frame.changes.forEach {
                it.consume()
            }

        } else if (pressed.isEmpty()) {
            break
        } else {
            // ignore all the rest
            if (freeSingle) {
                frame.changes.forEach {
                    it.consume()
                }
            } else {
                val first = pressed.first()
                // Only the first pressed pointer is tracked, and frames without movement add no
                // point.
                if (first.positionChange() != Offset.Zero) {
                    first.consume()
                    pending.value = pending.value?.let {
                        val value = transform.value
                        ResultState(
                            it.brush,
                            it.points + value.offsetFor(
                                first.position,
                                size
                            ),
                            it.action,

                            )
                    }
                }
            }
        }
        frame = awaitPointerEvent(PointerEventPass.Main)
    }

    if (!freeSingle) {
        // This only builds the new list; results itself is not written here.
        pending.value?.let { onRetainResult(results.value + it) }
    }
    pending.value = null
}
