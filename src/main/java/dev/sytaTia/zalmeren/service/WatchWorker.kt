/*
 * Runs one watch sync and turns each result into a notification.
 */
package dev.sytaTia.zalmeren.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.codec.IconHelper
import app.iconpack2.PackRepository
import app.watch.WatchChecker

/**
 * The icon watch run by WorkManager, once ("icon_watch_oneshot") or periodically
 * ("icon_watch_periodic"): checks the watch rules against the installed icon packs and posts a
 * notification for each suggestion the check finds, under the name of its rule's profile.
 */
class WatchWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val profiles = PackRepository(applicationContext)
        // The results are walked once; when there are none, no notification is posted.
        for (found in WatchChecker(applicationContext).syncWatchState(false)) {
            // A profile that no longer loads gives a null name, and the notification is still
            // posted.
            val profileName = profiles.loadEntry(found.profileId)?.name
            IconHelper.showIconAvailableNotification(applicationContext, found.suggestionId, found.packageName, ArrayList(found.iconPacks), profileName)
        }
        // Returns success whatever was found; an exception from the check ends the run before this
        // point.
        return Result.success()
    }
}
