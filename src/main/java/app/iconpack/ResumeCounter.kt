/*
 * Holds one process-wide atomic counter, starting at zero, which callers share through getCounter.
 */
package app.iconpack

import java.util.concurrent.atomic.AtomicInteger

/** How often an activity of the app came to the foreground in this process. */
object ResumeCounter {
    private val counter = AtomicInteger()

    @JvmStatic
    fun getCounter(): AtomicInteger = counter
}
