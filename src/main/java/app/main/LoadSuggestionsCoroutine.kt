/*
 * Publishes a collection's fetched icon set only while importing and while that collection is
 * still selected; a null result keeps busy set.
 */
package app.main

import app.iconify.IconifyCollection
import app.iconify.getSet

suspend fun SvgImportViewModel.loadSuggestionsCoroutine(uri: IconifyCollection) {
    val result =  iconCache.getSet(uri)
    if (isImporting && selectedCollection.value?.prefix == uri.prefix) {
        suggestionsState.value = result
        setBusy(result == null)
    }
}
