/*
 * Suspends while the holder's refreshTertiary runs with the given request and icon set.
 */
package app.ui2

import app.main.MainViewModel2
import app.ui2.ContentStateHolder
import app.effect2.IconSet

private suspend fun loadContinuation(
    loader: ContentStateHolder,
    request: MainViewModel2,
    config: IconSet
) {
    loader.refreshTertiary(request,config)
}
