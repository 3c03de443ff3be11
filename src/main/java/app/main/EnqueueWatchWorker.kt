/*
 * Queues one-shot watch checks in WorkManager under one unique work name. The view-model path
 * syncs watch state off the main thread first, then appends its request behind any queued run.
 */
package app.main

import androidx.work.await

suspend fun SuggestionViewModel.enqueueWatchWorker() {
    val workerLogic = app.watch.WatchChecker(context)
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Default) { workerLogic.syncWatchState(false) }
    repo.dao.runToken()
    val workRequest = androidx.work.OneTimeWorkRequest.Builder(dev.sytaTia.zalmeren.service.WatchWorker::class.java).build()
    // APPEND runs this request after any queued one under the same name.
    androidx.work.WorkManager.getInstance(context).enqueueUniqueWork("icon_watch_oneshot", androidx.work.ExistingWorkPolicy.APPEND, workRequest)
}

/** Queues a watch check when the main screen starts, unless one is still waiting to run. */
suspend fun watchIconPacks(context: android.content.Context) {
    val workRequest = androidx.work.OneTimeWorkRequest.Builder(dev.sytaTia.zalmeren.service.WatchWorker::class.java).build()
    androidx.work.WorkManager.getInstance(context).enqueueUniqueWork("icon_watch_oneshot", androidx.work.ExistingWorkPolicy.KEEP, workRequest).await()
}
