/*
 * Suspends until an install session finishes and maps its result to an ApkInstallOutcome, giving
 * the PackageInstaller abort and conflict codes statuses of their own.
 */
package app.iconpack

import android.content.pm.PackageInstaller
import android.util.Log
import ru.welsatia.ackpine.session.Session
import ru.welsatia.ackpine.session.SessionResult

/** Waits for an Ackpine session and reports its end as an ApkInstallOutcome, as the install routes do. */
object SessionResults {
    /** tag names the caller in the log line of a failed session. */
    suspend fun awaitSuccess(session: Session, tag: String): ApkInstallOutcome =
        when (val result = session.await()) {
            // A successful outcome carries no message.
            SessionResult.Success -> ApkInstallOutcome(ApkInstallStatus.SUCCESS)
            is SessionResult.Error -> {
                Log.w(tag, "session failed: " + result.status + " " + result.message)
                // Every other error code becomes FAILURE, and the session's message is kept on the
                // outcome in all three cases.
                val status = when (result.status) {
                    PackageInstaller.STATUS_FAILURE_ABORTED -> ApkInstallStatus.ABORTED
                    PackageInstaller.STATUS_FAILURE_CONFLICT -> ApkInstallStatus.CONFLICT
                    else -> ApkInstallStatus.FAILURE
                }
                ApkInstallOutcome(status, result.message)
            }
        }
}
