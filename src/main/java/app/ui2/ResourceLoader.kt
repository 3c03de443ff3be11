package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the image off the main thread and publishes it to the given state.
internal suspend fun loadResource(
    context: Context,
    source: String,
    target: MutableState<ImageBitmap?>,
) {
    // Only the decode runs on the IO dispatcher; the state write happens back in the caller's
    // context.
    target.value = withContext(Dispatchers.IO) {
        loadImageBitmap(context, source)
    }
}
