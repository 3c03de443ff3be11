/*
 * Runs ContextLoader2 on the Default dispatcher, then stores its result in itemsState after
 * returning to the caller's context.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ItemLoader(context: Context, itemsState: MutableState<List<Any>>) {
    val result = withContext(Dispatchers.Default) {
        ContextLoader2(context)
    }
    itemsState.value = result
}
