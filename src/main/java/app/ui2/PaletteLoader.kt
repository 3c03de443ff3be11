/*
 * Computes a bitmap's dominant colours on Dispatchers.Default through DominantColorsJob, which
 * receives task as its colour-count state. The list is then written into setPalette.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaletteLoader(
    private val bitmap: Bitmap,
    private val task: MutableState<Int>,
    private val setPalette: MutableState<List<*>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val colors = withContext(
            Dispatchers.Default,
            DominantColorsJob(
                icon = bitmap,
                colorCountState = task
            )
        )
        // withContext has already resumed on the caller's dispatcher, so the state is written
        // there.
        setPalette.value = colors
    }
}
