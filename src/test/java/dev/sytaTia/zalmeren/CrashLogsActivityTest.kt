/*
 * Runs the crash log flow end to end. CrashHandler records an uncaught exception, and a fresh
 * start of MainActivity moves that record into the crashes folder and offers the crashLogs
 * shortcut. The activity that shortcut opens then lists, shows, copies, shares and deletes the
 * report. FreshApp.Rule resets the databases and settings before the test and releases them after
 * it.
 */
package dev.sytaTia.zalmeren

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.crash.CrashHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** CrashLogsActivity, opened from the app's "crashLogs" shortcut after a crash and the next start. */
@RunWith(RobolectricTestRunner::class)
class CrashLogsActivityTest {
    private val context: ZalmerenApplication = ApplicationProvider.getApplicationContext()

    @get:Rule
    val freshApp = FreshApp.Rule()

    @Test
    fun aCrashIsListedShownCopiedSharedAndDeleted() {
        // An empty lambda is the first argument, so whatever CrashHandler passes on to it does
        // nothing here, and the test thread keeps running.
        CrashHandler({ _, _ -> }, context).uncaughtException(Thread.currentThread(), IllegalStateException("Icon pack build failed"))
        // The next start of the main screen moves the log into the crash log folder.
        Robolectric.buildActivity(MainActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)).setup()
        val folder = File(context.filesDir, "crashes")
        // Polled with real sleeps because the move completes after setup returns; list() is null
        // before the folder exists, which isNullOrEmpty treats as empty.
        val end = System.currentTimeMillis() + 20_000
        while (folder.list().isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // single fails if the crash left more than one file.
        val report = folder.listFiles()!!.single()

        // Uses the shortcut's own intent, so the activity opens exactly as it would from the
        // shortcut.
        val intent = context.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts.single { it.id == "crashLogs" }.intent!!
        val activity = Robolectric.buildActivity(CrashLogsActivity::class.java, intent).setup().get()
        // The list row is labelled with the crashing thread's name, here the test's own thread;
        // clicking it opens the report text.
        ComposeSemantics.click(activity, "Thread: ${Thread.currentThread().name}")
        assertTrue(ComposeSemantics.texts(activity).any { "java.lang.IllegalStateException: Icon pack build failed" in it })

        ComposeSemantics.click(activity, context.getString(R.string.copy_to_clipboard))
        // The clip must equal the whole report file, not only the exception message.
        assertEquals(report.readText(), context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        // The copy is reported by the screen's message host as a toast.
        assertTrue(ComposeSemantics.awaitUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.copied_to_clipboard) })
        ComposeSemantics.click(activity, context.getString(R.string.share))
        // Share starts a chooser, whose EXTRA_INTENT wraps the send intent that carries the report
        // in EXTRA_TEXT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(report.readText(), chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))

        ComposeSemantics.click(activity, context.getString(R.string.delete))
        // Delete removes both the file and its row, so no text starting with "Thread: " is left.
        assertFalse(report.exists())
        assertFalse(ComposeSemantics.texts(activity).any { it.startsWith("Thread: ") })
    }
}
