/*
 * Deletes a crash report's file from the app's crashes folder, then clears the open report, bumps
 * a reload counter and sends a message, in that order.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.crash.CrashReport
import java.io.File

/**
 * The delete button of a crash report's detail card: PackCleanupAction's case 0, while that
 * R8-merged class stays out of the build. Deletes the report's file, closes the card, and bumps
 * [reloads] so the list is read again.
 */
class CrashReportCleanup(
    private val context: Context,
    private val report: CrashReport,
    private val sink: MessageSink,
    private val message: String,
    private val selected: MutableState<CrashReport?>,
    private val reloads: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        val fileName = report.fileName
        // Deletion failures are swallowed so the state reset and message below still
        // happen.
        runCatching {
            val crashDir = File(context.filesDir, "crashes")
            // mkdirs makes sure the folder exists. A missing file makes delete return false, and
            // that result is ignored.
            crashDir.mkdirs()
            File(crashDir, fileName).delete()
        }
        // The card is closed before the counter changes, so the reload never runs with this report
        // still open.
        selected.value = null
        // Bumping the counter lets observers react even when the same report is dismissed
        // twice.
        reloads.intValue = reloads.intValue + 1
        sink.send(message)
    }
}
