package app.main

import kotlinx.coroutines.delay

suspend fun ImportController.searchCoroutine(selector: String) {
    // Debounce: a newer call can cancel this one during the wait.
    delay(350)
    val result = iconCache.searchIcons(selector)
    val activeRequest = searchingQuery.value.trim()

    // Compared against the trimmed query, so a stale or untrimmed selector is dropped.
    if (suggestionsEnabled && activeRequest == selector) {
        searchResults.value = result
        isSearchingState.value = result == null
        isEmptyState.value = false
    }
}
