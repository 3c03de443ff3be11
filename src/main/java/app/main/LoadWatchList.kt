/*
 * Loads cached collections on the IO dispatcher and, while isImporting holds, publishes them; null
 * marks loading.
 */
package app.main

import app.iconify.getCollections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SvgImportViewModel.loadWatchList() {
    val loaded = withContext(Dispatchers.IO) { iconCache.getCollections() }
    if (!isImporting) return
    _bitmapState.value = loaded
    _isLoadingState.value = loaded == null
}
