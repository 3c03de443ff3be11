/*
 * Publishes clock metrics first, then marks playback inactive.
 */
package app.main

class PauseJob(private val appCtrl: AppController) {
    suspend fun execute() {
        appCtrl.publishClockMetrics()
        appCtrl.setPlaybackActive(false)
    }
}
