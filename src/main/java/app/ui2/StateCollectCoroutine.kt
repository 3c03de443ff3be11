/*
 * Follows one press-and-drag gesture and reports the pointer's angle around the centre of the
 * touch area through the callback held in the state. It reports on the first down and on every
 * pressed move, consuming each event, and returns on release.
 */
package app.ui2

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

suspend fun AwaitPointerEventScope.collectStateValues(currentAngle: MutableState<(Float) -> Unit>) {
    // `requireUnconsumed = false` lets the gesture start even if another handler has already
    // consumed the down event.
    val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Main)
    down.consume()
    // Angles are measured around the centre of the touch area
    val center = Offset(size.width / 2f, size.height / 2f)
    currentAngle.value(angleBetween(down.position, center))

    while (true) {
        // Only the first pointer change is tracked, so extra fingers are ignored.
        val change = awaitPointerEvent(PointerEventPass.Main).changes.first()
        if (change.pressed) {
            currentAngle.value(angleBetween(change.position, center))
        }
        // The release is also consumed before returning, so parent handlers never see this
        // gesture's up event.
        change.consume()
        if (!change.pressed) {
            return
        }
    }
}
