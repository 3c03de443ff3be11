/*
 * Runs one suspend block with the view model paused. Any exception other than cancellation is
 * logged, and the status resource ID is sent to the message channel.
 */
package app.main

import android.util.Log
import kotlinx.coroutines.CancellationException

internal class BackupCoroutine(
    private val viewModel: MainViewModel2,
    private val block: suspend () -> Unit,
    private val statusResId: Int,
) {
    suspend operator fun invoke() {
        viewModel.isPaused.value = true
        try {
            block()
        } catch (ce: CancellationException) {
            // Rethrow CancellationException — a catch-all would swallow
            // parent coroutine cancellation
            throw ce
        } catch (e: Exception) {
            Log.e("MainViewModel", "Backup operation failed", e)
            viewModel.messageChannel.trySend(statusResId)
        } finally {
            // A finally block runs after success, failure and cancellation alike, so the pause
            // flag is cleared in every case.
            viewModel.isPaused.value = false
        }
    }
}
