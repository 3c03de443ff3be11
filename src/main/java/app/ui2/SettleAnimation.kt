package app.ui2

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.withFrameNanos
import kotlin.math.abs

// Scrolls frame by frame until the state's offset stays within half a pixel of targetValue,
// giving up after a fixed number of frames or once a scroll no longer moves anything.
suspend fun animateFloatAsState_settle(
    state: MutableJobState,
    targetValue: Float,
    scrollState: ScrollableState
) {
    // At most 30 frames are spent, so a target the scroll can never reach still ends.
    val maxIterations = 30
    var dampingCounter = 0

    var currentIterationIndex = 0
    while (true) {
        if (maxIterations <= currentIterationIndex) return

        // Waits one frame before each check, so the offset read below reflects the previous
        // scroll.
        withFrameNanos { }

        val margin: Float = state.offset - targetValue
        val max = Float.MAX_VALUE
        val distance = kotlin.math.abs(margin)
        // Also stops on NaN or infinite offsets.
        if (!(distance <= max)) {
            return
        }

        // Stops only after three settled frames in a row; any frame off target resets the count.
        if (kotlin.math.abs(margin) < 0.5f) {
            dampingCounter++
            if (dampingCounter >= 3) {
                return
            }
        } else {
            dampingCounter = 0

            // The amount actually consumed by the scroll
            val unwrappedAnim = scrollState.scrollBy(margin)
            // A scroll that consumes under half a pixel means the edge was hit, so retrying would
            // loop uselessly.
            if (kotlin.math.abs(unwrappedAnim) < 0.5f) {
                return
            }
        }
        currentIterationIndex++
    }
}
