/*
 * Tracks at most one pending Runnable per key in a lock-guarded map and posts it to the backend's
 * Handler; cancel takes the entry out and removes it from the Handler.
 */
package app.timeout

import android.os.Handler
import app.runtime.WindowBackend
import app.tasks.DispatchRunnable
import app.work.EmptyList
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import ui.input.SortKey

/**
 * Schedules a callback to run after a timeout, cancellable via key.
 */
class DelayedTaskScheduler(
    private val scheduler: WindowBackend,
    private val callback: SortKey,
) {
    /**
     * 90 minutes, which is 5,400,000 ms.
     */
    private val timeoutMillis = TimeUnit.MINUTES.toMillis(90)
    private val lock = Any()
    private val pendingTasks = LinkedHashMap<EmptyList, Runnable>()

    fun cancel(key: EmptyList) {
        val runnable = synchronized(lock) {
            pendingTasks.remove(key)
        }
        // Handler removal happens outside the lock; an unknown key does nothing.
        if (runnable != null) (scheduler.handler as Handler).removeCallbacks(runnable)
    }

    fun schedule(key: EmptyList) {
        val runnable = DispatchRunnable(5, this, key)
        synchronized(lock) { pendingTasks[key] = runnable }
        (scheduler.handler as Handler).postDelayed(runnable, timeoutMillis)
    }
}
