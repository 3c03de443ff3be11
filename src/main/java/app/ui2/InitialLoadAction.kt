/*
 * Calls the options view model with keys and style flags read from the pack selection, then
 * reports success or failure as a message. On success it also publishes a selection snapshot.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.main.GlobalOptionsViewModel
import app.ui.MessageSink

// ===== InitialLoadAction =====
internal class InitialLoadAction(
    private val loadMetadataUseCase: GlobalOptionsViewModel,
    private val dataStore: PackSelection,
    private val dockModeEnabled: PreferenceKeys,
    private val userMessageSink: MessageSink,
    private val successMessage: String,
    private val failureMessage: String,
    private val resultState: MutableState<PackSelectionSnapshot?>,
) {
    suspend fun run() {
        val success =
            loadMetadataUseCase(dataStore.resolveKeys(dockModeEnabled), dataStore.target(), dataStore.getVisible(), dataStore.getUnderline(), dataStore.getItalic(), dataStore.getStrikethrough())
        userMessageSink.send(if (success) successMessage else failureMessage)
        // On failure resultState keeps its previous value, so an earlier snapshot stays in place.
        if (success) {
            resultState.value = dataStore.snapshot()
        }
    }
}
