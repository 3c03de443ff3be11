/*
 * Waits 150 ms, then publishes a preset preview as loaded; a missing request or loader, or an
 * exception, gives a null bitmap.
 */
package app.ui2

import androidx.compose.runtime.ProduceStateScope
import app.effect2.ModifierPresetPayload

class DelayedBitmapLoader(private val request: ModifierPresetPayload?, private val loader: PresetState?, ) {
    suspend fun run(resultState: ProduceStateScope<PresetPreviewResult>) {
        kotlinx.coroutines.delay(150)
        val result = if (request == null || loader == null) null else runCatching { loader.preset(request) }.getOrNull()
        resultState.value = PresetPreviewResult(loaded = true, bitmap = result)
    }
}
