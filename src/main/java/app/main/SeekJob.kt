/*
 * Passes positionMs and the seek engine's database to MarkProfileUsed and invokes the result on
 * Dispatchers.IO, suspending the caller until it finishes.
 */
package app.main

import app.iconpack2.MarkProfileUsed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SeekJob(
    private val appCtrl: AppController,
    private val positionMs: Long
){
    suspend fun execute() {
        val engine = appCtrl.seekEngine
        val db = engine.database
        withContext(Dispatchers.IO) {
            MarkProfileUsed(positionMs, db)()
        }
    }
}
