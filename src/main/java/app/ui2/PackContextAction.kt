/*
 * Shares a crash report's text as plain text through the system chooser, and falls back to a
 * message when no chooser starts.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import app.crash.CrashReport

/**
 * The share button of a crash report's detail card: ActionCallback2's case 1, under the name
 * PackDetailContent calls, while that R8-merged class stays out of the build.
 */
class PackContextAction(
    private val context: Context,
    private val report: CrashReport,
    private val sink: MessageSink,
    private val text: String,
) : () -> Unit {
    override fun invoke() {
        // The intent carries a fixed subject and the report's full text; the chooser is given no
        // title.
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, "Zalmeren crash log")
            putExtra(Intent.EXTRA_TEXT, report.text)
        }
        // If no chooser can be started, the failure is caught and the fallback text goes
        // to the sink instead of crashing.
        if (runCatching { context.startActivity(Intent.createChooser(send, null)) }.isFailure) {
            // The caller's fallback text is sent only when starting the chooser failed.
            sink.send(text)
        }
    }
}
