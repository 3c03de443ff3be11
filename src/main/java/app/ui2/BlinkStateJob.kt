package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.blinkStateJob(pendingCounter: h0.f0_2, visibleState: h0.a0<Boolean>) {
    // This does nothing while the counter is zero. Otherwise the state stays visible for 900 ms
    // and then hides.
    if (pendingCounter.g() == 0) return

    visibleState.value = true
    delay(900)
    visibleState.value = false
}
