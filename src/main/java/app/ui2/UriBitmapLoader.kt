/*
 * Reads an ImportedSvg from a content Uri on the IO dispatcher, then reports the outcome. A null
 * result sends cacheKey to onMissing; otherwise onLoaded receives the result.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import app.svg.ImportedSvg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UriBitmapLoader(
    private val onMissing: MessageSink,
    private val cacheKey: String,
    private val onLoaded: (ImportedSvg) -> Unit,
    private val context: Context,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope): Unit {
        val result = withContext(Dispatchers.IO, UriContentReader(context, uri, null) as suspend CoroutineScope.() -> ImportedSvg?)
        // Both callbacks run only after withContext returns, on the caller's context rather than
        // on IO.
        if (result == null) { onMissing.send(cacheKey) } else { onLoaded(result) }
        return Unit
    }
}
