/*
 * Waits 350 ms, runs an icon search, and publishes the results only if still importing and the
 * trimmed current query still equals this selector.
 */
package app.main

import app.iconify.IconSearchTask
import kotlinx.coroutines.delay

suspend fun SvgImportViewModel.searchCoroutine(selector: String) {
    delay(350)
    val result = IconSearchTask(selector, iconCache).run()
    val activeRequest = searchingQuery.value.trim()

    if (isImporting && activeRequest == selector) {
        searchResults.value = result
        searchFailedState.value = result == null
        isEmptyState.value = false
    }
}
