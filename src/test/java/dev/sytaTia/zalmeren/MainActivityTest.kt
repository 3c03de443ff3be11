package dev.sytaTia.zalmeren

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.IncrementalStatesInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.os.Looper
import android.os.Process
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
    fun initWorkManager() = WorkManager.initialize(context, Configuration.Builder().build())

    @After
    fun resetWorkManager() = WorkManagerImpl.setDelegate(null)

    /** Lets the main looper and the repository's background work run until [done] holds, up to 20 s. */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun launcherIntentShowsTheInstalledApps() {
        installApp(context, "com.example.mail", "Mail")
        installApp(context, "com.example.maps", "Maps")

        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()

        awaitUntil { ComposeSemantics.texts(activity).containsAll(listOf("Mail", "Maps")) }
        val texts = ComposeSemantics.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Mail", "Maps")))
    }

    companion object {
        /** Installs [packageName] with one launcher activity labelled [label], as the app list reads it. */
        fun installApp(context: Context, packageName: String, label: String) {
            val activity = ActivityInfo().apply {
                this.packageName = packageName
                name = "$packageName.Main"
                nonLocalizedLabel = label
                applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
            }
            val user = Process.myUserHandle()
            val internal = LauncherActivityInfoInternal(activity, IncrementalStatesInfo(false, 1f, 0L), user)
            val info = ReflectionHelpers.callConstructor(
                LauncherActivityInfo::class.java,
                ClassParameter.from(Context::class.java, context),
                ClassParameter.from(LauncherActivityInfoInternal::class.java, internal),
            )
            shadowOf(context.getSystemService(LauncherApps::class.java)).addActivity(user, info)
        }
    }
}
