/*
 * Enqueues the icon watch as one unique periodic WorkManager job named "icon_watch_periodic", so a
 * later call keeps or replaces the queued schedule instead of adding a second one, as the given
 * policy ordinal decides.
 */
package app.main

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import dev.sytaTia.zalmeren.service.WatchWorker
import java.util.concurrent.TimeUnit

/**
 * Schedules the periodic icon watch ("icon_watch_periodic", which SuggestionViewModel observes)
 * every [intervalMinutes], online and while the battery is not low; [policy] is the ordinal of
 * the [ExistingPeriodicWorkPolicy] for a schedule already queued.
 */
fun schedulePeriodicWatch(context: Context, intervalMinutes: Int, policy: Int) {
    // The worker gets periodic=true and the interval in its input data; WorkManager raises an
    // interval shorter than its 15-minute minimum to that minimum.
    val request = PeriodicWorkRequestBuilder<WatchWorker>(intervalMinutes.toLong(), TimeUnit.MINUTES)
        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).setRequiresBatteryNotLow(true).build())
        .setInputData(workDataOf("periodic" to true, "interval_minutes" to intervalMinutes))
        .build()
    // policy indexes ExistingPeriodicWorkPolicy.entries in declaration order, and an ordinal
    // outside that range throws IndexOutOfBoundsException.
    WorkManager.getInstance(context).enqueueUniquePeriodicWork("icon_watch_periodic", ExistingPeriodicWorkPolicy.entries[policy], request)
}
