/*
 * Waits until the seek engine plays, then finds the tick for stepMs and its trail. If the trail's
 * timestamp is not stale, it shows the progress dialog; otherwise it resyncs the clock and sets
 * the current time.
 */
package app.main

import kotlinx.coroutines.delay

class PositionSyncJob(private val appCtrl: AppController, private val stepMs: Long) {
    suspend fun execute() {
        val tickDao = appCtrl.tickDao
        val engine  = appCtrl.seekEngine

        val sug = run {
            // Poll until the engine reports playing before looking up the tick.
            while (true) {
                if (engine.isPlaying()) break
                // There is no timeout, so this loops until playback starts or the coroutine is
                // cancelled.
                delay(50)
            }
            tickDao.queries.findTickByPrefix(stepMs)
        } ?: return

        val trail = tickDao.queries.findTrailById(sug.trailId) ?: return
        val dbTs  = trail.rule.timestamp

        if (!engine.clockSource.isStale(dbTs)) {
            appCtrl.showProgressDialog.value = true
            return
        }

        if (dbTs != engine.clockSource.currentPosition()) {
            appCtrl.syncClockState(newMs = dbTs, isPlaying = false, isComplete = true)
        }
        appCtrl.currentTimeMs.value = stepMs
    }
}
