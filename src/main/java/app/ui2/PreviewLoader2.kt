package app.ui2

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import app.ui2.AppIconLoader2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The state keeps its initial value until loading finishes, and it is assigned once.
 */
private suspend fun ProduceStateScope<Any?>.previewLoader2(
    name: String,
    context: Context
) {
    // Loading runs off the main thread; the produced state is updated afterwards.
    value = withContext(Dispatchers.IO) {
        // The IO dispatcher keeps bitmap loading off the main thread.
        AppIconLoader2(context, name)(this)
    }
}
