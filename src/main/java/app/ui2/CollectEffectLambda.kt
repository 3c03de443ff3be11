/*
 * Pointer-input handler that starts a coroutine built from RetryDelaySuspend and the loading state
 * when a pointer goes down, and cancels it when the pointer lifts or the gesture is cancelled.
 */
package app.ui2

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CollectEffectLambda(
    val scope: CoroutineScope,
    val loadingState: MutableState<Boolean>
) :
    suspend AwaitPointerEventScope.() -> Unit {

    override suspend fun invoke(p1: AwaitPointerEventScope) {
        // With requireUnconsumed = false, a down event already consumed by another handler still
        // starts the work.
        p1.awaitFirstDown(requireUnconsumed = false)
        // The launched work runs only while the pointer stays down
        val job = scope.launch(block = RetryDelaySuspend(loadingState))
        p1.waitForUpOrCancellation(PointerEventPass.Main)
        // waitForUpOrCancellation returns on both release and cancellation, so the job is stopped
        // in either case.
        job.cancel()
    }
}
