package dev.sytaTia.zalmeren

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.room.RoomDatabase
import androidx.work.Configuration
import androidx.work.WorkManager
import dev.sytaTia.zalmeren.data.watch.WatchDatabase
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase
import app.main.getDataStore2
import kotlinx.coroutines.runBlocking

/**
 * The databases and the settings store are process-wide singletons that outlive a Robolectric
 * test: a test that starts MainActivity first gives the app fresh databases, an empty settings
 * store (so a profile, filter or theme another test stored is gone) and its own WorkManager.
 */
object FreshApp {
    fun reset(context: Context) {
        close(WatchDatabase.instance)
        WatchDatabase.instance = null
        closePackDatabase()
        runBlocking { getDataStore2(context).edit { it.clear() } }
        WorkManager.initialize(context, Configuration.Builder().build())
    }

    /** Closes the pack database (see [close]) and forgets it, so that the next test opens its own. */
    fun closePackDatabase() {
        close(ZalmerenPackDatabase.instance)
        ZalmerenPackDatabase.instance = null
    }

    /**
     * Closes a database once an open that a view model's load started on a worker thread is done:
     * Room's close during that open deadlocks (close holds its lock and waits for the open, whose
     * callback waits for that lock).
     */
    fun close(database: RoomDatabase?) {
        database ?: return
        database.openHelper.writableDatabase
        database.close()
    }
}
