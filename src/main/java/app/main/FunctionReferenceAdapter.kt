/*
 * Adapters that let view model callbacks start suspend work: each launches its coroutine in
 * viewModelScope and returns at once, so the work runs after the call and is cancelled when the
 * view model is cleared.
 */
package app.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun GlobalOptionsViewModel.onEntryChanged(first: String, second: String) {
    viewModelScope.launch {
        UpdateEntryCoroutine(first, second)
    }
}

internal fun GlobalOptionsViewModel.onEntryCleared(entryId: Long, componentKey: String) {
    viewModelScope.launch {
        ClearEntryCoroutine(entryId, componentKey)
    }
}

internal fun MainViewModel2.onShowMessage(componentKey: String, selectedIconPack: String) {
    viewModelScope.launch {
        ShowMessageCoroutine(componentKey, selectedIconPack)
    }
}

internal fun MainViewModel2.onRemoveOldEntries(entryId: Long, componentKey: String) {
    viewModelScope.launch {
        RemoveOldEntriesJob(entryId, componentKey)
    }
}
