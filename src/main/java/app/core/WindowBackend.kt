/*
 * Serialises suspend work behind one Mutex, so no two blocks of a runner overlap.
 */
package app.core

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs suspend blocks one at a time: a block waits until the one before it has finished.
 * [kind] is the number the owner made it with (AppListRepository's runner is 19); it changes nothing.
 */
class WindowBackend(val kind: Int) {
    /**
     * The Mutex is not reentrant: a block that calls execute on the same runner waits for itself
     * forever.
     */
    private val mutex = Mutex()

    /** Runs [block] once no other block of this runner is running, and returns its result. */
    suspend fun <T> execute(block: suspend () -> T): T = mutex.withLock { block() }
}
