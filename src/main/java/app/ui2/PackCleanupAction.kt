/*
 * Runs one of three actions chosen by kind, casting the untyped fields to what that action needs.
 * Kind 0 deletes a crash report file, clears the shown report, bumps a counter and shows a
 * message. Kind 1 launches PackCleanupActionBody in the given scope. Other kinds update a
 * SaveableHolder and renew its saved-state entry when the registry or key changed. The secondary
 * constructor builds kind 1: the service goes to source, the sink to callback, the controller to
 * state and the message to extra.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import app.exception.CrashReport
import app.main.MainController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

class PackCleanupAction(
    val context: Any?,
    val source: Any?,
    val callback: Any?,
    val key: String,
    val state: Any?,
    val extra: Any?,
    val kind: Int
) : () -> Unit {

    constructor(
        scope: CoroutineScope,
        platformService: U0.q0_2,
        key: String,
        controller: MainController,
        messageSink: MessageSink,
        message: String
    ) : this(scope, platformService, messageSink, key, controller, message, 1)

    override fun invoke() {
        when (kind) {
            0 -> {
                val fileName = (source as CrashReport).fileName
                val appContext = context as Context
                // Any failure while creating the folder or deleting the file is swallowed, so the
                // state updates below still run.
                runCatching {
                    val crashDir = File(appContext.filesDir, "crashes")
                    crashDir.mkdirs()
                    File(crashDir, fileName).delete()
                }
                (state as MutableState<Any?>).value = null
                val counter = extra as MutableIntState
                // Each run raises the counter by exactly one, for example from 3 to 4.
                counter.intValue = counter.intValue + 1
                (callback as MessageSink).show(key)
            }
            1 -> {
                val controller = state as MainController
                val messageSink = callback as MessageSink
                val message = extra as String
                val platformService = source as U0.q0_2
                val body = PackCleanupActionBody(platformService, key, controller, messageSink, message)
                (context as CoroutineScope).launch(block = body)
            }
            else -> {
                // Re-registers the saved-state entry when the registry or the key changed
                val holder = context as SaveableHolder<Any?>
                val previousRegistry = holder.registry
                val registry = callback as SaveableStateRegistry?
                var entryOutdated = 1
                var registryChanged: Int
                if (previousRegistry !== registry) { holder.registry = registry; registryChanged = 1 } else registryChanged = 0
                val previousKey = holder.key
                // entryOutdated stays 1 when the key changed and otherwise takes registryChanged.
                // With the same key but a new registry it is 1, and with both unchanged it is 0.
                if (previousKey != key) holder.key = key else entryOutdated = registryChanged
                holder.saver = source as Saver<Any?, Any>
                holder.value = state
                holder.inputs = extra as Array<Any?>
                val entry = holder.entry
                // Only an existing entry is replaced; with a null entry nothing is registered
                // here.
                if (entry != null && entryOutdated != 0) { entry.unregister(); holder.entry = null; holder.register() }
            }
        }
    }
}
