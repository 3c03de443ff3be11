/*
 * Requests a thumbnail for an online icon with maxDimension 512, drawn on the colour held in
 * timeout, and publishes it to the produced state.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.iconify.OnlineIcon
import app.main.SvgImportViewModel

internal class LoadingStateUpdater(
    private val repository: SvgImportViewModel,
    private val key: OnlineIcon,
    private val timeout: Color,
    private val loadingFlag: MutableState<Boolean>
) {
    suspend fun run(output: ProduceStateScope<Bitmap?>) {
        loadingFlag.value = false
        val result = repository.loadThumbnail(key = key, backgroundColor = timeout.toArgb(), maxDimension = 512)
        output.value = result
        // The flag ends true only when no bitmap came back, so it marks a failed load rather than
        // one in progress.
        loadingFlag.value = result == null
    }
}
