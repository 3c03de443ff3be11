/*
 * Cancels notifications through NotificationManagerCompat, one per suggestion at a fixed id
 * offset, plus the group summary on request; cancelling an id with nothing posted does nothing.
 */
package app.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Takes down the icon-available notifications that IconHelper.showIconAvailableNotification posts:
 * one per suggestion under id 1000 + the suggestion id, and the group summary under id 999.
 */
class SuggestionNotifier {
    /** Cancels the notification of each suggestion; with [isFinal], the group summary too. */
    fun cancel(context: Context, suggestionIds: List<Long>, isFinal: Boolean) {
        val manager = NotificationManagerCompat.from(context)
        for (id in suggestionIds) {
            // The id is cut to Int and then offset by 1000; for example, suggestion 7 cancels
            // notification 1007.
            manager.cancel(1000 + id.toInt())
        }
        if (isFinal) {
            manager.cancel(999)
        }
    }
}
