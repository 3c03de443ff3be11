package app.iconpack

import app.core.prefs.PreferenceKeys
import app.iconpack2.AppSettings
import app.request.Request

/** Any failure of this run is attached to [failure] as a suppressed exception. */
internal suspend fun guardedRun(
    failure: Exception,
    request: Request,
    handler: PreferenceKeys,
): Result<Unit> = runCatching {
    // Errors are returned in the Result rather than thrown.
    AppSettings.handle(request, handler)
}.onFailure(failure::addSuppressed)
