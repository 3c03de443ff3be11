/*
 * Fills a produceState result on the IO dispatcher by running CountItemsCoroutine with the
 * context, and skips that work entirely once loadedState is already true.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AsyncFlagLoader(private val context: Context, private val loadedState: MutableState<Boolean>) {

    suspend fun load(resultState: ProduceStateScope<Any?>) {
        if (!loadedState.value) {
            resultState.value = withContext(Dispatchers.IO, CountItemsCoroutine(context, null))
        }
    }
}
