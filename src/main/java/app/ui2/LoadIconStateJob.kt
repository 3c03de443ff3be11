/*
 * Fills a Compose state with an app icon once. It skips if the state already holds a bitmap,
 * renders on Dispatchers.Default through LoadIconBitmapJob, then writes back on the caller's
 * context.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.launcher.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadIconStateJob(
    private val state: MutableState<ImageBitmap?>,
    private val key: AppBitmapCacheKey,
    private val asset: AppInfo,
    private val size: Int
) {
    suspend fun run() {
        if (state.value != null) return
        val bitmap = withContext(Dispatchers.Default) {
            LoadIconBitmapJob(key, asset, size).run()
        }
        // A null result leaves the state empty, so a later run tries again.
        state.value = bitmap?.asImageBitmap()
    }
}
