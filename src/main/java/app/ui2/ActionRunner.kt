/*
 * Runs one SVG import for the session through the view model, clears the running flag whatever
 * happens, then acts on the result. An imported item resets the view model and passes its svg and
 * the session URL to the success callback. The cancelled and error markers each post their message
 * to the notifier. Cancellation and non-Exception throwables are rethrown, and any other exception
 * becomes the error marker.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.iconify.OnlineIcon
import app.main.EditableItem as ImportedSvg
import app.main.SvgImportViewModel
import app.svg.ImportedSvg as SvgDocument
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

class ActionRunner(
    private val viewModel: SvgImportViewModel,
    private val session: OnlineIcon,
    private val onSuccess: (SvgDocument, String) -> Unit,
    private val notifier: MessageSink,
    private val cancelMessage: String,
    private val errorMessage: String,
    private val runningState: MutableState<Boolean>
) {
    suspend fun run(scope: CoroutineScope) {
        // Each catch clears runningState itself, because the clear after the try is skipped when
        // an exception propagates.
        val awaitedResult = try {
            viewModel.importSvg(session)
        } catch (e: CancellationException) {
            runningState.value = false
            throw e
        } catch (error: Exception) {
            runningState.value = false
            SvgImportViewModel.ERROR
        } catch (throwable: Throwable) {
            runningState.value = false
            throw throwable
        }
        runningState.value = false
        when (awaitedResult) {
            is ImportedSvg -> {
                viewModel.isImporting = false
                viewModel.reset()
                onSuccess(
                    awaitedResult.svg,
                    session.url()
                )
            }
            SvgImportViewModel.CANCELLED -> notifier.send(cancelMessage)
            SvgImportViewModel.ERROR -> notifier.send(errorMessage)
        }
    }
}
