/*
 * Decodes a file into a bitmap on the IO dispatcher and publishes the result through a Compose
 * state.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapLoadCoroutine(
    val file: File,
    val bitmapState: MutableState<Bitmap?>,
) {

    suspend fun invokeSuspend() {
        val bitmap = withContext(Dispatchers.IO) {
            decodeBitmap(file)
        }
        // This assignment runs after withContext returns, so the state is written on the calling
        // coroutine's dispatcher and not on IO.
        bitmapState.value = bitmap
    }
}
