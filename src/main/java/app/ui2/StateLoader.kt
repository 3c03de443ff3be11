/*
 * Loads the state for name on the IO dispatcher and stores it once loading returns.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loadState(
    state: MutableState<Any?>,
    name: String
) {
    state.value = withContext(Dispatchers.IO) { loadStateFor(name) }
}
