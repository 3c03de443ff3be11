/*
 * Runs a load that sets loadingState true, collects files from paths and lists saved files into
 * pathState, both on the IO dispatcher. It then records the first file's absolute path and sends
 * key to callback if collectFiles set the flag. The finally block clears loadingState even when a
 * step throws.
 */
package app.ui2

import android.content.Context
import android.content.res.Resources
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadWatchPathJob(
    private val callback: MessageSink,
    private val key: String,
    private val loadingState: h0.a0,
    private val paths: List<*>,
    private val context: Context,
    private val resources: Resources,
    private val pathState: h0.a0,
    private val absolutePathState: h0.a0,
) {
    /** Loads the watch files on the IO dispatcher and updates the observed state. */
    suspend fun load() {
        loadingState.value = true
        try {
            val resultFlag = Ref.BooleanRef()
            val files = withContext(Dispatchers.IO) {
                collectFiles(paths, context, resources, resultFlag)
            }
            pathState.value = withContext(Dispatchers.IO) {
                listSavedFiles(context)
            }
            val file = files.firstOrNull() as File?
            absolutePathState.value = file?.absolutePath ?: absolutePathState.value
            if (resultFlag.element) callback.send(key)
        } finally {
            loadingState.value = false
        }
    }
}
