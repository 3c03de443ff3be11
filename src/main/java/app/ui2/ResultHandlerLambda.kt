/*
 * Coroutine body that applies an icon through the editor state and reports the outcome as a
 * message. The result's ordinal picks the message. Ordinal 0 is success: it launches a job for
 * limit when limit is set, sends the success message, then calls onDone. Ordinal 1 sends the empty
 * message. Ordinals 2, 3 and 4 send the error message. The loading flag is cleared whatever the
 * outcome, including when the call throws.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.drawable.Icon
import app.launcher.AppInfo
import app.main.EditorState
import app.main.IconsSettingsState
import app.main.submitSingleIdJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResultHandlerLambda(
    val service: EditorState,
    val accountId: Long,
    val item: AppInfo,
    val source: Icon,
    val query: String,
    val limit: Long?,
    val view: MessageSink,
    val successMessage: String,
    val onDone: () -> Unit,
    val emptyMessage: String,
    val errorMessage: String,
    val viewModel: IconsSettingsState,
    val loadingState: MutableState<Boolean>
) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        try {
            val applyIconResult =
                service.applyWatchedIcon(accountId, item, source, query)
            val ordinal = applyIconResult.ordinal


            if (ordinal == 0) {
                val accessoryOnClickListener = limit
                if (accessoryOnClickListener != null) {
                    // Launched in viewModelScope rather than in p1, so this job is not bound to
                    // the scope running this lambda.
                    viewModel.viewModelScope.launch { submitSingleIdJob(viewModel, accessoryOnClickListener) }
                }

                view.send(successMessage)
                // onDone runs only on success and only after the success message is sent.
                onDone()
            } else if (ordinal == 1) {
                view.send(emptyMessage)
            } else if (ordinal == 2 || ordinal == 3) {
                view.send(errorMessage)
            } else {
                // An ordinal above 4 throws, and the finally block still resets the loading flag.
                if (ordinal != 4) {
                    throw NoWhenBranchMatchedException()
                }

                view.send(errorMessage)
            }
        } finally {
            loadingState.value = false
        }
    }
}
