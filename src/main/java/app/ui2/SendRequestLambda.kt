/*
 * Collects messages from the sender while the calling coroutine runs, setting the pending flag and
 * showing each message as a short toast.
 */
package app.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SendRequestLambda(
    val repository: MessageSender,
    val context: Context,
    val pendingState: MutableState<Boolean>
) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // collect suspends until the flow completes or the coroutine is cancelled.
        repository.messages.collect { message ->
            pendingState.value = true
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
