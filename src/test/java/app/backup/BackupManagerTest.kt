/*
 * Runs the automatic backup end to end under Robolectric. A documents provider serving a cache
 * folder plays the picked backup tree, and BackupManager stores the folder and interval and
 * enqueues two unique works. The worker is then built and run directly, and it must write one zip
 * file into that folder. The provider reads the companion's `folder`, so the test has to assign it
 * before the provider answers any call. WorkManager has to be initialized before BackupManager
 * schedules anything, and the last step turns the schedule off again.
 */
package app.backup

import dev.sytaTia.zalmeren.FreshApp
import android.app.Application
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.iconpack2.slotKey
import app.main.getDataStore2
import dev.sytaTia.zalmeren.data.watch.WatchDatabase
import dev.sytaTia.zalmeren.service.AutoBackupWorker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.zip.ZipFile

/** The automatic backup: a folder chosen in the settings gets a backup file from the worker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupManagerTest {
    /**
     * Robolectric's application; it is shared by the provider setup, WorkManager, the DataStore
     * and the worker.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** A documents provider serving one folder on disk, as a picked backup folder. */
    class FolderProvider : DocumentsProvider() {
        // Returning true marks the provider as started, which Robolectric's `create` needs before
        // it serves queries.
        override fun onCreate() = true
        // An empty cursor with only the root id column; the test builds its tree URI by hand and
        // never lists roots.
        override fun queryRoots(projection: Array<out String>?): Cursor = MatrixCursor(arrayOf(DocumentsContract.Root.COLUMN_ROOT_ID))
        // Any id resolves to a single row carrying that id, so every document the code asks about
        // appears to exist.
        override fun queryDocument(documentId: String, projection: Array<out String>?): Cursor =
            MatrixCursor(arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID)).apply { addRow(arrayOf(documentId)) }
        // Lists the files now on disk in `folder`, so a backup created earlier in the run shows up
        // as a child. The `!!` throws if the folder is missing.
        override fun queryChildDocuments(parentDocumentId: String, projection: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID)).apply { folder.list()!!.forEach { addRow(arrayOf(it)) } }
        // Only the tree id "folder" owns children, matching the id passed to
        // `buildTreeDocumentUri` below.
        override fun isChildDocument(parentDocumentId: String, documentId: String) = parentDocumentId == "folder"
        // The display name doubles as the document id, so `openDocument` later finds the same file
        // under `folder`.
        override fun createDocument(parentDocumentId: String, mimeType: String, displayName: String): String {
            // An empty file is created on disk first; the worker's writes then go through
            // `openDocument`.
            File(folder, displayName).createNewFile()
            return displayName
        }
        // The mode string from the caller (such as "w" or "rw") is turned into
        // ParcelFileDescriptor flags and opened on the real file.
        override fun openDocument(documentId: String, mode: String, signal: CancellationSignal?): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(folder, documentId), ParcelFileDescriptor.parseMode(mode))
    }

    /**
     * Runs after each test so that the next test opens new database instances instead of handles
     * left open by this one.
     */
    @After
    fun closeDatabases() {
        // The pack database is closed through FreshApp's own helper.
        FreshApp.closePackDatabase()
        // Closes the watch database instance and then clears the static field, so the next
        // `WatchDatabase` access builds a new one.
        FreshApp.close(WatchDatabase.instance)
        WatchDatabase.instance = null
    }

    @Test
    fun chosenFolderGetsABackup() = runBlocking {
        // Starts each run with an empty folder, so the single-file assertion below only counts
        // what this run writes.
        folder = File(context.cacheDir, "backups").apply { deleteRecursively(); mkdirs() }
        // Registers FolderProvider under the test authority. `MANAGE_DOCUMENTS` on both read and
        // write matches what a system documents provider declares.
        Robolectric.buildContentProvider(FolderProvider::class.java).create(ProviderInfo().apply {
            authority = "dev.sytaTia.zalmeren.test.documents"
            exported = true
            grantUriPermissions = true
            readPermission = android.Manifest.permission.MANAGE_DOCUMENTS
            writePermission = android.Manifest.permission.MANAGE_DOCUMENTS
        })
        // Tree URI with root document "folder", the one id for which `isChildDocument` is true.
        val tree = DocumentsContract.buildTreeDocumentUri("dev.sytaTia.zalmeren.test.documents", "folder")

        // The app's manifest initializes WorkManager through androidx.startup, which this host skips.
        val background = Executors.newSingleThreadExecutor()
        // One background thread serves both as WorkManager's executor and as its task executor, so
        // the enqueue calls below run in order.
        WorkManager.initialize(context, Configuration.Builder().setExecutor(background).setTaskExecutor(background).build())
        // The manager writes its settings through the DataStore flows that are read back below.
        val manager = BackupManager(context)
        // Picks the tree and asks for a 72-hour interval, which matches the test's own note of
        // every three days.
        manager.importBackupFromUri(tree, 72)

        // The folder and the interval, every three days, read back through the settings flows.
        assertEquals(72, manager.prefsStore.first())
        // The stored folder is the tree URI as a string, so a later run can parse it back.
        assertEquals(tree.toString(), manager.presetStore.first())
        // The same interval is also written under `slotKey` as 72 * 60 = 4320.
        assertEquals(72 * 60, getDataStore2(context).data.first()[slotKey])
        // Both unique works must be waiting: the immediate backup run and the periodic schedule.
        val workManager = WorkManager.getInstance(context)
        assertEquals(listOf(WorkInfo.State.ENQUEUED), workManager.getWorkInfosForUniqueWork("automatic_backup_now").get().map { it.state })
        assertEquals(listOf(WorkInfo.State.ENQUEUED), workManager.getWorkInfosForUniqueWork(AutoBackupWorker.WORK_NAME).get().map { it.state })

        // The backup run, built by WorkManager's default factory from the class name.
        val direct = Executor { it.run() }
        // Built by hand so the worker runs synchronously on the direct executor. Attempt count 1
        // and generation 0 are passed, along with two updater lambdas whose futures are never
        // completed.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            direct, WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() },
        )
        // Uses the default factory with the class name, the same reflective path WorkManager
        // takes, so the worker must keep a (Context, WorkerParameters) constructor.
        val worker = WorkerFactory.getDefaultWorkerFactory()
            .createWorkerWithDefaultFallback(context, AutoBackupWorker::class.java.name, params) as AutoBackupWorker
        // `doWork` is called directly on the test thread; anything other than success fails here
        // before the folder is checked.
        assertEquals(androidx.work.ListenableWorker.Result.success(), worker.doWork())

        // Exactly one file is expected, since the folder was emptied at the start of the test.
        val backups = folder.listFiles()!!.toList()
        assertEquals(1, backups.size)
        // The name has the fixed prefix and suffix with a year-month-day date between them; the
        // file name is passed as the failure message.
        assertTrue(backups[0].name, backups[0].name.matches(Regex("zalmeren-backup-\\d{4}-\\d{2}-\\d{2}\\.zalmeren")))
        // The first two zip entries, in order, must be the manifest and then the data.
        ZipFile(backups[0]).use { zip -> assertEquals(listOf("manifest.json", "data.json"), zip.entries().toList().take(2).map { it.name }) }
        // After a successful run, `labelStore` holds a Long greater than zero.
        assertTrue(manager.labelStore.first() as Long > 0L)

        // Off cancels the schedule.
        manager.runBackupAction(0)
        // An interval of 0 is stored as is.
        assertEquals(0, manager.prefsStore.first())
        // The periodic work is cancelled under its unique name.
        assertEquals(listOf(WorkInfo.State.CANCELLED), workManager.getWorkInfosForUniqueWork(AutoBackupWorker.WORK_NAME).get().map { it.state })
    }

    /**
     * Static holder, because FolderProvider is created by Robolectric and cannot receive the
     * folder through its constructor.
     */
    companion object {
        /**
         * It is lateinit, so any provider call made before the test assigns it throws.
         */
        lateinit var folder: File
    }
}
