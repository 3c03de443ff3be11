package app.main

import app.iconify.IconifyCollection

suspend fun ImportController.loadSuggestionsCoroutine(uri: IconifyCollection) {
    val result =  iconCache.fetchCollections(uri)
    // Result is discarded if the selection changed during the fetch.
    if (suggestionsEnabled && selectedUri.value?.prefix == uri.prefix) {
        suggestionsState.value = result
        // A null result leaves the controller busy.
        setBusy(result == null)
    }
}
