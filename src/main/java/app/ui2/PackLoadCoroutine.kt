/*
 * Loads a pack result in a coroutine. With no source it does nothing. On the first run it marks
 * the state as initialized and shows the source unchanged. On later runs it sets the loading flag,
 * computes the result with PackLoadBody on the B5.P_2.a context, stores that result and then
 * clears the flag.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.main.PackRepository
import app.pack.PackResult
import app.style.ColorizerOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class PackLoadCoroutine(
    val packSource: PackResult?,
    val stateLabel: MutableState<Boolean>,
    val resultState: MutableState<PackResult?>,
    val loadingFlag: MutableState<Boolean>,
    val repository: PackRepository,
    val busyFlag: ColorizerOptions,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val pack = packSource ?: return
        val initialized = stateLabel.value
        // The first run only shows the source as it is
        if (!initialized) {
            stateLabel.value = true
            resultState.value = pack
            return
        }
        loadingFlag.value = true
        resultState.value = withContext(B5.P_2.a, PackLoadBody(repository, pack, busyFlag))
        loadingFlag.value = false
    }
}
