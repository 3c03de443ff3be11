/*
 * Runs the first action stored for the step's targets and raises a loading flag in Compose state
 * while it runs.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class LoadingFlagCollector(
    private val presetList: IntroStep,
    private val actions: CacheHolder,
    private val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Targets are tried in order, and if none has an entry the flag is never touched.
        val cfg = presetList.targets.firstNotNullOfOrNull { k -> actions.entries[k] } ?: return
        loadingState.value = true
        try {
            cfg()
        } finally {
            loadingState.value = false
        }
    }
}
