/*
 * Runs AsyncLoadAll inside its own coroutineScope, so load returns only after every per-entry task
 * completes.
 */
package app.iconpack

import kotlinx.coroutines.coroutineScope

class CoroutineLoader(
    private val cache: DrawableParser,
    private val timestamp: Long,
    private val sinceTime: Long,
) {
    suspend fun load(): Map<Any?, Any?> = coroutineScope {
        AsyncLoadAll(cache, timestamp, sinceTime).loadAll(this)
    }
}
