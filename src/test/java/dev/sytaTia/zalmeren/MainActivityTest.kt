/*
 * Tests MainActivity's start paths: the launcher intent, a shared image, an open-suggestion intent
 * and the cleanup that runs on create. Each test starts from FreshApp.reset. Every controller
 * built through start is recorded, so tearDown can take it down and drain the main thread before
 * the next test. installApp makes an installed app visible to both the package manager and
 * LauncherApps, where the app list reads it. Backups serves a plain directory as a document tree
 * that acts as the picked backup folder.
 */
package dev.sytaTia.zalmeren

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.IncrementalStatesInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.Process
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.provider.DocumentsProvider
import app.dao.IconSuggestion
import app.dao.WatchRule
import app.dao.WatchRuleRepository
import app.iconpack2.uriKey
import app.iconpack2.writeString
import app.main.AppComponent
import dev.sytaTia.zalmeren.ComposeSemantics.awaitUntil
import dev.sytaTia.zalmeren.data.watch.WatchDatabase
import app.main.getDataStore2
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** MainActivity, started through the manifest's application as the launcher starts it. */
@RunWith(RobolectricTestRunner::class)
// LauncherActivityInfo.getLabel trims invisible characters by asking Paint for glyphs.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    private val context: ZalmerenApplication = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Only reset runs here; tearDown clears the WorkManager delegate itself.
        FreshApp.reset(context)
    }

    /**
     * Every activity a test built, so tearDown can destroy all of them.
     */
    private val started = ArrayList<ActivityController<MainActivity>>()

    private fun start(intent: Intent) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { started += it }

    /**
     * Compose's main dispatcher outlives the test: the screens are taken down and their last
     * background work let back onto the main thread before the next test.
     */
    @After
    fun tearDown() {
        // Destroyed before the drain, so the work the screens post while shutting down gets to run
        // now.
        started.forEach { it.pause().stop().destroy() }
        // A fixed one-second drain with 20 ms sleeps; there is no condition to wait for, only time
        // for worker threads to post back.
        val end = System.currentTimeMillis() + 1_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        WorkManagerImpl.setDelegate(null)
    }

    /** Lets the main looper and the repository's background work run until [done] holds, up to 20 s. */
    @Test
    fun launcherIntentShowsTheInstalledApps() {
        installApp(context, "com.example.mail", "Mail")
        installApp(context, "com.example.maps", "Maps")

        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = start(launch).get()

        awaitUntil { ComposeSemantics.texts(activity).containsAll(listOf("Mail", "Maps")) }
        val texts = ComposeSemantics.texts(activity)
        // Asserted again with the texts as the message, so a failure shows what the screen held.
        assertTrue(texts.toString(), texts.containsAll(listOf("Mail", "Maps")))
        // The view model came through Hilt from the application's component.
        assertSame((context.generatedComponent() as AppComponent).appListRepositoryProvider.get(), activity.importController.appProvider)
    }

    /**
     * Counts only files, so the .trash folder beside them is never counted.
     */
    private fun uploads() = File(context.filesDir, "uploaded_images").listFiles { file -> file.isFile }.orEmpty().size

    @Test
    fun sharedImageIsImportedOnceAcrossARecreate() {
        val png = File(context.cacheDir, "shared.png")
        // An 8×8 blank PNG is enough, because only its arrival in uploads is checked.
        png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val share = Intent(Intent.ACTION_SEND).setClass(context, MainActivity::class.java).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(png))

        val controller = start(share)
        // Waits for the confirmation text, so the copy has finished before counting.
        awaitUntil { "Image imported" in ComposeSemantics.texts(controller.get()) }
        assertEquals(1, uploads())

        // The recreated activity gets the same intent back and remembers that its image is in.
        controller.recreate()
        // The recreated activity gets the same share intent; the half-second sleep and the idle
        // give a repeated import time to land, which would show up as a count of 2.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, uploads())
    }

    @Test
    fun openSuggestionIntentSelectsThatSuggestion() {
        val component = context.generatedComponent() as AppComponent
        // The provider is typed by its interface, and the cast reaches its dao.
        val watch = component.watchRepositoryProvider.get() as WatchRuleRepository
        // The rule is stored under the pack id that the fresh app has selected.
        val profileId = (component.appListRepositoryProvider.get() as app.iconpack.AppListRepository).source.getSelectedPackId()
        // runBlocking returns its last expression, here the id of the inserted suggestion.
        val suggestionId = runBlocking {
            val ruleId = watch.dao.insertRule(WatchRule(watchAllPacks = true, profileId = profileId))
            watch.dao.insertSuggestion(IconSuggestion(ruleId = ruleId, packageName = "com.example.mail", activityName = "com.example.mail.Main"))
        }
        val open = Intent("dev.sytaTia.zalmeren.OPEN_SUGGESTION").setClass(context, MainActivity::class.java)
            .putExtra("watch_suggestion_id", suggestionId)

        val activity = start(open).get()

        // selectedSuggestionId starts as null and is set once the intent is handled.
        awaitUntil { activity.importController.selectedSuggestionId.value != null }
        assertEquals(suggestionId, activity.importController.selectedSuggestionId.value)
    }

    @Test
    fun backupsPastTheAgeAndCountLimitsAndTheCrashFileAreCleanedUpOnCreate() {
        val folder = File(context.cacheDir, "backups").apply { mkdirs() }
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        val day = 24L * 60 * 60 * 1000
        val now = System.currentTimeMillis()
        // Three backups past 30 days (0-2), and 52 recent ones of which the two oldest (53, 54) are past the 50 kept.
        for (i in 0 until 55) {
            // Worked ages: i = 0 is 31 days old and i = 2 is 33; i = 3 is 0 minutes old and i = 54
            // is 51 minutes, so among the 52 recent files, 53 and 54 are the oldest.
            val age = if (i < 3) (31 + i) * day else (i - 3) * 60_000L
            File(folder, "zalmeren-backup-$i.zalmeren").apply { writeText("backup") }.setLastModified(now - age)
        }
        // A file not named as a backup must survive both limits.
        File(folder, "notes.txt").writeText("not a backup")
        // Creates the provider with its ProviderInfo by hand, so the resolver routes this
        // authority to it.
        Robolectric.buildContentProvider(Backups::class.java).create(android.content.pm.ProviderInfo().apply {
            authority = Backups.AUTHORITY
            exported = true
            grantUriPermissions = true
            readPermission = android.Manifest.permission.MANAGE_DOCUMENTS
            writePermission = android.Manifest.permission.MANAGE_DOCUMENTS
        })
        // folder is lateinit and is set right after create, before the app can query it.
        Backups.folder = folder
        // Stores the root tree URI of Backups under uriKey as the backup folder, which the app
        // then lists through queryChildDocuments.
        runBlocking { getDataStore2(context).writeString(uriKey, DocumentsContract.buildTreeDocumentUri(Backups.AUTHORITY, "root").toString()) }
        // A leftover crash file, which the start is expected to move into crashes.
        val crash = File(File(context.cacheDir, "crash").apply { mkdirs() }, "last_crash.txt").apply { writeText("Thread: main") }

        start(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)

        // 56 files at the start, minus the 3 too old and the 2 beyond the 50 most recent, leave
        // 51, notes.txt included.
        awaitUntil { folder.list()!!.size == 51 && !crash.exists() }
        val left = folder.list()!!.toSet()
        assertEquals(51, left.size)
        assertTrue("notes.txt" in left)
        assertFalse(listOf(0, 1, 2, 53, 54).any { "zalmeren-backup-$it.zalmeren" in left })
        assertFalse(crash.exists())
        // The moved crash keeps its text and is the only file in crashes.
        assertEquals(listOf("Thread: main"), File(context.filesDir, "crashes").listFiles()!!.map { it.readText() })
    }

    /** The backup folder the user picked, as a document tree over a plain folder. */
    class Backups : DocumentsProvider() {
        override fun onCreate() = true
        /**
         * Roots have only an id column and no rows.
         */
        override fun queryRoots(projection: Array<out String>?): Cursor = MatrixCursor(arrayOf(DocumentsContract.Root.COLUMN_ROOT_ID))
        override fun queryDocument(documentId: String, projection: Array<out String>?): Cursor = MatrixCursor(arrayOf(Document.COLUMN_DOCUMENT_ID))
        /**
         * Offers only read access to a backup's bytes.
         */
        override fun openDocument(documentId: String, mode: String, signal: CancellationSignal?): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(folder, documentId), ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Every document counts as a child of "root", the only parent in this flat tree.
         */
        override fun isChildDocument(parentDocumentId: String, documentId: String) = parentDocumentId == "root"
        override fun deleteDocument(documentId: String) {
            // Deleting removes the file directly, so the limits can be checked on disk.
            File(folder, documentId).delete()
        }
        /**
         * Lists every file, notes.txt included, with its name as both id and display name and its
         * modified time, which the age and count limits read.
         */
        override fun queryChildDocuments(parentDocumentId: String, projection: Array<out String>?, sortOrder: String?): Cursor {
            val cursor = MatrixCursor(arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME, Document.COLUMN_LAST_MODIFIED))
            folder.listFiles()!!.forEach { cursor.addRow(arrayOf(it.name, it.name, it.lastModified())) }
            return cursor
        }

        companion object {
            const val AUTHORITY = "dev.sytaTia.zalmeren.test.backups"
            /**
             * One folder shared by every instance, set by the test before the app queries.
             */
            lateinit var folder: File
        }
    }

    companion object {
        /** Installs [packageName] with one launcher activity labelled [label], as the app list reads it. */
        @JvmStatic
        fun installApp(context: Context, packageName: String, label: String) {
            // nonLocalizedLabel supplies the label without resources, on both the application and
            // the activity.
            val application = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label }
            shadowOf(context.packageManager).installPackage(PackageInfo().apply { this.packageName = packageName; applicationInfo = application })
            val activity = ActivityInfo().apply {
                this.packageName = packageName
                name = "$packageName.Main"
                nonLocalizedLabel = label
                applicationInfo = application
            }
            val user = Process.myUserHandle()
            // The incremental state is not loading and fully loaded, so the activity counts as
            // completely installed.
            val internal = LauncherActivityInfoInternal(activity, IncrementalStatesInfo(false, 1f, 0L), user)
            // LauncherActivityInfo's constructor is hidden, so it is called through reflection
            // with the context and the internal info.
            val info = ReflectionHelpers.callConstructor(
                LauncherActivityInfo::class.java,
                ClassParameter.from(Context::class.java, context),
                ClassParameter.from(LauncherActivityInfoInternal::class.java, internal),
            )
            // Registered for the current user, for whom the app list asks LauncherApps for
            // activities.
            shadowOf(context.getSystemService(LauncherApps::class.java)).addActivity(user, info)
        }
    }
}
