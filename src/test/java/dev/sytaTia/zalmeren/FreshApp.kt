/*
 * Puts the app's process-wide state back to a known start between Robolectric tests. reset runs
 * before a test: it clears the queues of Compose's UI dispatcher, closes and forgets both Room
 * databases, empties the preferences store and initializes WorkManager. release runs after a test
 * and drops the WorkManager delegate and the pack database. openMainActivity builds on reset to
 * reach a main screen that already lists Mail, and Rule hooks reset and release into JUnit's
 * before and after.
 */
package dev.sytaTia.zalmeren

import android.content.Context
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.datastore.preferences.core.edit
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.iconpack2.AppSettings
import dev.sytaTia.zalmeren.data.watch.WatchDatabase
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase
import app.main.getDataStore2
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * The databases and the settings store are process-wide singletons that outlive a Robolectric
 * test: a test that starts MainActivity first gives the app fresh databases, an empty settings
 * store (so a profile, filter or theme another test stored is gone) and its own WorkManager.
 */
object FreshApp {
    /** With [setupCompleted] the setup counts as done once, so the intro tour stays closed and leaves the screen uncovered. */
    fun reset(context: Context, setupCompleted: Boolean = false) {
        // Cleared first, so nothing queued by the last test runs on it once this test's screen
        // starts.
        resetUiDispatcher()
        close(WatchDatabase.instance)
        // Setting the instance to null makes the next access open a new database.
        WatchDatabase.instance = null
        closePackDatabase()
        // runBlocking waits until the clear is written, so the settings are empty before any
        // screen reads them.
        runBlocking { getDataStore2(context).edit { it.clear() } }
        WorkManager.initialize(context, Configuration.Builder().build())
        // Written after the clear, so this is the only key the test starts with.
        if (setupCompleted) runBlocking { AppSettings.write(getDataStore2(context), AppSettings.setupCompletedKey, true) }
    }

    /**
     * Robolectric empties the main looper after each test, but Compose's main dispatcher outlives it: a dispatch
     * that the last test's worker posted after its last idle is lost with the dispatcher's flags still set, and
     * nothing runs on that dispatcher again in this JVM (the next test's effects never start, its list never
     * loads). Its queues are emptied and its flags cleared as the looper's are.
     */
    private fun resetUiDispatcher() {
        // AndroidUiDispatcher.Main is a coroutine context, and its ContinuationInterceptor element
        // is the dispatcher itself.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // Opens the dispatcher's private fields by name; getDeclaredField throws
        // NoSuchFieldException if a name is missing.
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        // Holding the dispatcher's own lock means a worker that posts at the same moment sees the
        // queues and the flags change together.
        synchronized(field("lock").get(dispatcher)) {
            (field("toRunTrampolined").get(dispatcher) as MutableList<*>).clear()
            (field("toRunOnFrame").get(dispatcher) as MutableList<*>).clear()
            // With both flags false, the next dispatch schedules a new trampoline and frame
            // callback instead of counting on one that was lost.
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        }
    }

    /** Resets the app before each test ([reset]), and after it forgets the test's WorkManager and closes the pack database. */
    class Rule(private val setupCompleted: Boolean = false) : ExternalResource() {
        override fun before() = reset(ApplicationProvider.getApplicationContext(), setupCompleted)

        override fun after() = release()
    }

    /** Forgets the test's WorkManager and closes the pack database, after a test that started the app. */
    fun release() {
        // Clears the delegate, so WorkManager.getInstance no longer returns this test's instance.
        WorkManagerImpl.setDelegate(null)
        closePackDatabase()
    }

    /**
     * Starts MainActivity on a fresh app whose setup is done, with Mail installed and what [prepare]
     * adds, and waits until the app list shows Mail.
     */
    fun openMainActivity(context: Context, prepare: () -> Unit = {}): ActivityController<MainActivity> {
        // setupCompleted is true, so the intro tour doesn't cover the list the caller needs.
        reset(context, setupCompleted = true)
        MainActivityTest.installApp(context, "com.example.mail", "Mail")
        // prepare runs after Mail is installed and before the activity is built, so the first load
        // sees what it adds.
        prepare()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Mail's label showing proves that the app list finished its first load.
        assertTrue(ComposeSemantics.awaitUntil { "Mail" in ComposeSemantics.texts(controller.get()) })
        return controller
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
        // A null instance was never opened, so there is nothing to close.
        database ?: return
        // Asking for the writable database waits for any open in progress to finish; closing only
        // after that avoids the deadlock.
        database.openHelper.writableDatabase
        database.close()
    }
}
