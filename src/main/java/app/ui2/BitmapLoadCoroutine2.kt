/*
 * Publishes a bitmap into a Compose state, either directly or after a short wait and a cached load
 * through the view model.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class BitmapLoadCoroutine2(
    private val initial: Bitmap?,
    private val style: IconSet?,
    private val targetIcon: Icon?,
    private val viewModel: GlobalOptionsViewModel,
    private val info: AppInfo,
    private val sizePx: Int
) {
    suspend fun run(bitmapState: MutableState<Bitmap?>) {
        // With no initial bitmap, a style and no target icon, neither branch runs and the state
        // keeps its old value.
        if (initial != null || style == null) {
            bitmapState.value = initial
        }
        if (initial == null && targetIcon != null && style != null) {
            delay(120)
            val actual = info.customIcon ?: info.userProfile
            // A custom icon is used before the user profile; with neither, there is nothing to
            // render, so the state is cleared.
            if (actual == null) {
                bitmapState.value = null
                return
            }
            val key = GlobalOptionsViewModel.cacheKey(info, null, style, sizePx)
            val result = viewModel.loadCached(key, PreviewAction(viewModel, actual, style, null))
            bitmapState.value = result
        }
    }
}
