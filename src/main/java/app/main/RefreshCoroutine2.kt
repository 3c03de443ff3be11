/*
 * Triggers a refresh on the controller repository's source, passing true.
 */
package app.main

suspend fun RefreshController.refreshCoroutine2() {
    repo.source.refresh(true)
}
