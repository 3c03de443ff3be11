/*
 * Installed as an uncaught-exception handler, it writes the thread name and stack trace to a cache
 * file before the previous handler runs.
 */
package app.crash

import android.content.Context
import android.util.Log
import java.io.File

/**
 * Keeps the stack trace of an uncaught exception in cache/crash/last_crash.txt, where the next
 * start moves it into the crash log folder, then hands the exception on to the previous handler.
 */
class CrashHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
    private val context: Context,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Any failure while writing is swallowed, so the previous handler is still called.
        runCatching {
            val directory = File(context.cacheDir, "crash")
            directory.mkdirs()
            // writeText overwrites, so only the latest crash stays in this file.
            File(directory, "last_crash.txt").writeText("Thread: ${thread.name}\n" + Log.getStackTraceString(throwable))
        }
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
