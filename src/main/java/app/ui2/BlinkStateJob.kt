/*
 * Shows a flag for 900 milliseconds, then hides it, but only while the counter is nonzero.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.blinkStateJob(pendingCounter: androidx.compose.runtime.MutableIntState, visibleState: androidx.compose.runtime.MutableState<Boolean>) {
    if (pendingCounter.intValue == 0) return

    visibleState.value = true
    delay(900)
    visibleState.value = false
}
