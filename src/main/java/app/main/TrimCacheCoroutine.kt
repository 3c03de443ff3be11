/*
 * Deletes the given entry from the app provider's database.
 */
package app.main

private suspend fun GlobalOptionsViewModel.trimCacheCoroutine(entryId: Long) {
    appProvider.database.deleteEntry(entryId)
}
