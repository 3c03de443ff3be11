/*
 * Runs MainActivity with setup already completed and tests automatic backup by clicking through
 * the settings tab with ComposeSemantics. FolderNames, a ContentProvider, answers queries for the
 * picked tree URI with a display name. The picker's result is fed back through the activity
 * shadow. The test then waits on the auto-backup manager's stores and on WorkManager's unique
 * work. The first interval click comes before any folder is set, which is the case in which it
 * opens the picker.
 */
package app.main

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.net.Uri
import android.provider.DocumentsContract
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import dev.sytaTia.zalmeren.ComposeSemantics
import dev.sytaTia.zalmeren.FreshApp
import dev.sytaTia.zalmeren.MainActivity
import dev.sytaTia.zalmeren.R
import dev.sytaTia.zalmeren.ZalmerenApplication
import dev.sytaTia.zalmeren.service.AutoBackupWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings tab's automatic backup: the interval and folder chosen there are stored and schedule the backup worker. */
@RunWith(RobolectricTestRunner::class)
class AutoBackupSettingsTest {
    private val context: ZalmerenApplication = ApplicationProvider.getApplicationContext()

    @get:Rule
    val freshApp = FreshApp.Rule(setupCompleted = true)

    /** Names every document of the picked folder's tree "Backups", as its documents provider would. */
    class FolderNames : ContentProvider() {
        override fun onCreate() = true
        // Every query returns one row whatever the URI or projection, so any document in the tree
        // reads as Backups.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) =
            MatrixCursor(arrayOf(DocumentsContract.Document.COLUMN_DISPLAY_NAME)).apply { addRow(arrayOf("Backups")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    @Test
    fun anIntervalAndAFolderChosenInTheSettingsScheduleTheBackup() {
        // The folder the picker gives, named by its provider.
        Robolectric.buildContentProvider(FolderNames::class.java).create(ProviderInfo().apply { authority = "dev.sytaTia.zalmeren.test.documents" })
        val tree = DocumentsContract.buildTreeDocumentUri("dev.sytaTia.zalmeren.test.documents", "folder")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val manager = activity.importController.autoBackupManager
        ComposeSemantics.click(activity, context.getString(R.string.tab_settings))

        // Without a folder an interval opens the folder picker, and is stored with the picked folder.
        ComposeSemantics.click(activity, context.getString(R.string.auto_backup_interval_three_days))
        // The picker request is taken from the shadow's queue of activities started for a result;
        // its intent is reused when the result is delivered.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(tree))
        // Three days is stored as 72 hours, and the folder as the tree URI's string.
        assertTrue(ComposeSemantics.awaitUntil { runBlocking { manager.presetStore.first() == tree.toString() && manager.prefsStore.first() == 72 } })
        // The folder row names the folder.
        assertTrue(ComposeSemantics.awaitUntil { "Backups" in ComposeSemantics.texts(activity) })

        // With a folder another interval is stored at once and schedules the periodic backup anew.
        ComposeSemantics.click(activity, context.getString(R.string.auto_backup_interval_weekly))
        // Lists the repeat intervals of the enqueued entries of the backup's unique work; get
        // blocks on WorkManager's future.
        fun scheduled() = WorkManager.getInstance(context).getWorkInfosForUniqueWork(AutoBackupWorker.WORK_NAME).get()
            .filter { it.state == WorkInfo.State.ENQUEUED }.map { it.periodicityInfo!!.repeatIntervalMillis }
        // Weekly is stored as 168 hours. The list must hold exactly one enqueued entry, with that
        // interval in milliseconds.
        assertTrue(ComposeSemantics.awaitUntil { runBlocking { manager.prefsStore.first() } == 168 && scheduled() == listOf(TimeUnit.HOURS.toMillis(168)) })
    }
}
