package dev.sytaTia.zalmeren

import android.content.Context
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.datastore.preferences.core.edit
import androidx.work.Configuration
import androidx.work.WorkManager
import dev.sytaTia.zalmeren.data.watch.WatchDatabase
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase
import app.main.getDataStore2
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.runBlocking

/**
 * The databases and the settings store are process-wide singletons that outlive a Robolectric
 * test: a test that starts MainActivity first gives the app fresh databases, an empty settings
 * store (so a profile, filter or theme another test stored is gone) and its own WorkManager.
 * Compose's main dispatcher and global snapshot manager outlive it too: when Robolectric reset the
 * main looper while their work was queued there, they wait for that lost task forever and no screen
 * recomposes again, so both start anew.
 */
object FreshApp {
    fun reset(context: Context) {
        WatchDatabase.instance?.close()
        WatchDatabase.instance = null
        ZalmerenPackDatabase.instance?.close()
        ZalmerenPackDatabase.instance = null
        runBlocking { getDataStore2(context).edit { it.clear() } }
        WorkManager.initialize(context, Configuration.Builder().build())
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach { field(AndroidUiDispatcher::class.java, it).setBoolean(ui, false) }
        (field(AndroidUiDispatcher::class.java, "toRunTrampolined").get(ui) as MutableCollection<*>).clear()
        (field(AndroidUiDispatcher::class.java, "toRunOnFrame").get(ui) as MutableList<*>).clear()
        val manager = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager")
        listOf("started", "sent").forEach { (field(manager, it).get(null) as AtomicBoolean).set(false) }
    }
}
