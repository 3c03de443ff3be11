/*
 * Syncs the watch state, records the sync time, reschedules the periodic check and then passes the
 * package count to the callback.
 */
package app.main

import android.app.Application
import app.iconpack2.lastSyncTime
import app.iconpack2.writeLong
import app.theme2.schedulePeriodicCheck
import app.ui2.ActionLambda
import app.watch.WatchChecker

internal suspend fun loadPackageCountTask(
    viewModel: SuggestionViewModel,
    periodicCheckNumberCache: ActionLambda
) {
    // The cancelling flag stays true only while the sync runs. The finally block clears it even
    // when the sync throws, and in that case the later steps are skipped.
    viewModel.cancelling.value = true
    val packages =
        try {
            val checker = WatchChecker(viewModel.context())
            checker.syncWatchState(true)
        } finally {
            viewModel.cancelling.value = false
        }
    val application: Application = viewModel.context()
    application.getDataStore().writeLong(
        lastSyncTime,
        System.currentTimeMillis()
    )
    application.schedulePeriodicCheck(viewModel.refreshInterval.state.value.toInt())
    periodicCheckNumberCache.invoke(packages.size)
}
