/*
 * Waits briefly, then builds a bitmap for `request` and stores it in `target`. It uses the
 * supplied loader when there is one, and otherwise computes the bitmap from `source` on the
 * Default dispatcher.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.effect2.ColorizerStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun loadBitmap(
    loader: (suspend (ColorizerStyle) -> Bitmap?)?,
    request: ColorizerStyle,
    source: Bitmap?,
    target: MutableState<Bitmap?>,
) {
    // delay is cancellable, so a caller cancelled within these 80 ms never starts a load.
    delay(80)
    val bitmap =
        if (loader == null) {
            // With no loader and no source there is nothing to compute, and `target` keeps its old
            // value.
            if (source == null) return
            withContext(Dispatchers.Default, BitmapLoader(source, request, null))
        } else {
            loader(request)
        }
    // A null result from the loader is still written, which clears `target`.
    target.value = bitmap
}
