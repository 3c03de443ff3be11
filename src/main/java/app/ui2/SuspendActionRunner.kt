/*
 * Decides what to do with a chosen profile while loading is shown. A profile the view model
 * reports ready becomes selected; otherwise onRetry runs when showDialog is set, or else the
 * profile is kept in pendingState.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.main.MainViewModel2
import app.iconpack2.Profile

class SuspendActionRunner(
    private val viewModel: MainViewModel2,
    private val profile: Profile,
    private val showDialog: Boolean,
    private val onRetry: (Profile) -> Unit,
    private val loading: MutableState<Boolean>,
    private val selectedState: MutableState<Profile?>,
    private val pendingState: MutableState<Profile?>,
) {
    suspend fun run() {
        loading.value = true

        try {
            if (viewModel.checkReady(profile.id)) {
                selectedState.value = profile
            } else if (showDialog) {
                onRetry(profile)
            } else {
                pendingState.value = profile
            }

        } finally {
            // Clears loading even when checkReady throws or the coroutine is cancelled.
            loading.value = false
        }
    }
}
