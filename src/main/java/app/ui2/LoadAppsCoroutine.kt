/*
 * Runs a ContextLoader2 block with the given context on the IO dispatcher, then assigns its result
 * to targetState once it returns.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
suspend fun loadAppsCoroutine(appList: Context, targetState: MutableState<Any?>) {
  targetState.value = withContext(Dispatchers.IO, ContextLoader2(appList, null) as suspend CoroutineScope.() -> Any?)
}
