package dev.sytaTia.zalmeren

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.crash.CrashHandler
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A crash caught by CrashHandler shows up, stack trace and all, on the crash logs screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashLogsActivityTest {
    @Test
    fun showsTheLoggedCrash() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val chained = Thread.UncaughtExceptionHandler { _, _ -> }
        CrashHandler(chained, context).uncaughtException(Thread.currentThread(), IllegalStateException("Icon pack build failed"))

        val activity = Robolectric.buildActivity(CrashLogsActivity::class.java).setup().get()

        val texts = ComposeSemantics.texts(activity)
        assertTrue(texts.toString(), "last_crash.txt" in texts)
        assertTrue(texts.toString(), texts.any { "java.lang.IllegalStateException: Icon pack build failed" in it })
    }
}
