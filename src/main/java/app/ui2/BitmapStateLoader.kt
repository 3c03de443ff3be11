/*
 * Loads a scaled icon bitmap into a Compose state as a suspend function of a coroutine scope. It
 * does nothing when the key or source is null or the state already holds an image. Otherwise it
 * runs ScaledBitmapLoader on Dispatchers.Default.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.drawable.Icon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapStateLoader(
    private val key: AppBitmapCacheKey?,
    private val source: Icon?,
    private val state: MutableState<ImageBitmap?>,
    private val size: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val k = key ?: return
        // An image already in the state is kept, so repeated runs do not reload it.
        if (state.value != null) return
        val p = source ?: return
        val bmp = withContext(
            Dispatchers.Default,
            ScaledBitmapLoader(
                cacheKey = k,
                source = p,
                size = size
            )
        )
        // withContext resumes on the caller's dispatcher before this write, and a null load clears
        // the state.
        state.value = bmp?.asImageBitmap()
    }
}
