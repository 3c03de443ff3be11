/*
 * Copies target into state after a 300 ms pause, and skips the wait when they already match.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun debouncedSync(target: String, state: MutableState<String>) {
    if (target != state.value) {
        delay(300L)
        state.value = target
    }
}
