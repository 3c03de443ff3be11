/*
 * Looks up the display name of the URI held in uriState on the IO dispatcher and writes it into a
 * produceState scope. A null URI gives null.
 */
package app.ui2

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import app.main.DisplayNameQuery
import app.main.MainViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadSourceUriCoroutine(private val repository: MainViewModel2, private val uriState: MutableState<Uri?>) : suspend (ProduceStateScope<String?>) -> Unit {

    override suspend operator fun invoke(state: ProduceStateScope<String?>) {
        // The URI is read once when this runs, so later changes to uriState are not seen by this
        // call.
        state.value = uriState.value?.run {
            withContext(Dispatchers.IO, DisplayNameQuery(repository, this, null) as suspend CoroutineScope.() -> String?)
        }
    }
}
