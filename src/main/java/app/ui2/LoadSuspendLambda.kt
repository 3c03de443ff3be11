/*
 * Suspending block that scrolls the held lazy grid back to its first item, ignoring the scope
 * passed in.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope

class LoadSuspendLambda(
    val source: androidx.compose.foundation.lazy.grid.LazyGridState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.scrollToItem(0)
    }
}
