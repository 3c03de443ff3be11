/*
 * A coroutine body that calls I.I_2.t with the queue and 0, but only when queue.k() returns
 * non-zero.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope

class PendingWaitCoroutine(val queue: I.c_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (queue.k() != 0) {
            I.I_2.t(queue, 0)
        }
    }
}
