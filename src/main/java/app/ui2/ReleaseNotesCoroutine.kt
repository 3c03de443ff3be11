/*
 * Saves the icon for the app through saveIconSource, using an empty string when sortKey is null.
 * It sends the message only when that call returns false, then calls onComplete.
 */
package app.ui2

import app.drawable.Icon
import app.launcher.AppInfo
import app.main.GlobalOptionsViewModel

    suspend fun releaseNotesCoroutine(
        repository: GlobalOptionsViewModel,
        request: AppInfo,
        icon: Icon,
        notifier: MessageSink,
        message: String,
        onComplete: () -> Unit
    ) {
        val applied = repository.saveIconSource(request, icon, request.sortKey.orEmpty())

        if (!applied) {
            notifier.send(message)
        }

        return onComplete()
    }
