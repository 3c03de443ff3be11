/*
 * Feeds launcher activities into Robolectric's LauncherApps shadow and checks what
 * AppListLoader.load returns: component keys, labels, icons and each entry's user id.
 * launcherActivity builds a real LauncherActivityInfo through reflection, because its constructor
 * is not public, and addActivity registers it for a given user. The second test adds a work
 * profile through the UserManager shadow, so the loader sees two users and must drop the duplicate
 * activity.
 */
package app.launcher

import android.app.Application
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.IncrementalStatesInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.os.Process
import android.os.UserHandle
import android.os.UserManager
import androidx.test.core.app.ApplicationProvider
import app.typeface.creator.ContextHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The app list is read from the launcher activities of every user profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
// LauncherActivityInfo.getLabel trims invisible characters by asking Paint for glyphs.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppListLoaderTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun launcherActivity(packageName: String, className: String, label: String, user: UserHandle): LauncherActivityInfo {
        val activity = ActivityInfo().apply {
            this.packageName = packageName
            name = className
            nonLocalizedLabel = label
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
        }
        // The incremental state marks the package as fully loaded.
        val internal = LauncherActivityInfoInternal(activity, IncrementalStatesInfo(false, 1f, 0L), user)
        return ReflectionHelpers.callConstructor(
            LauncherActivityInfo::class.java,
            ClassParameter.from(Context::class.java, context),
            ClassParameter.from(LauncherActivityInfoInternal::class.java, internal)
        )
    }

    private fun addActivity(packageName: String, className: String, label: String, user: UserHandle) {
        val launcherApps = context.getSystemService(LauncherApps::class.java)
        shadowOf(launcherApps).addActivity(user, launcherActivity(packageName, className, label, user))
    }

    @Test
    fun loadsTheLauncherApps() = runBlocking {
        val user = Process.myUserHandle()
        addActivity("com.example.mail", "com.example.mail.Inbox", "Mail", user)
        addActivity("com.example.maps", "com.example.maps.Main", "Maps", user)

        // load takes the test's coroutine scope. The result is sorted by name because the loader's
        // own order is not what is checked.
        val apps = AppListLoader(ContextHolder(context)).load(this).sortedBy { it.appName }

        // The component key joins the package and class name with a slash.
        assertEquals(listOf("com.example.mail/com.example.mail.Inbox", "com.example.maps/com.example.maps.Main"), apps.map { it.componentKey })
        assertEquals(listOf("Mail", "Maps"), apps.map { it.appName })
        // userId is compared with the UserHandle's hashCode, the same number the work profile is
        // registered under in the next test.
        assertEquals(user.hashCode(), apps[0].userId)
        assertNotNull(apps[1].icon)
    }

    @Test
    fun sameActivityInAWorkProfileIsListedOnce() = runBlocking {
        val user = Process.myUserHandle()
        val work = UserHandle.of(10)
        // Registers user 10 as a profile of the current user, so the loader reads activities for
        // both.
        shadowOf(context.getSystemService(UserManager::class.java)).addProfile(user.hashCode(), 10, "Work", 0)
        addActivity("com.example.mail", "com.example.mail.Inbox", "Mail", user)
        // The same package and class under the work user must merge with the primary user's entry.
        addActivity("com.example.mail", "com.example.mail.Inbox", "Mail", work)
        addActivity("com.example.notes", "com.example.notes.Main", "Notes", work)

        val apps = AppListLoader(ContextHolder(context)).load(this).sortedBy { it.appName }

        assertEquals(listOf("Mail", "Notes"), apps.map { it.appName })
        // The first profile's entry is the one kept.
        assertEquals(user.hashCode(), apps[0].userId)
        // Notes exists only in the work profile, so it keeps user 10.
        assertEquals(10, apps[1].userId)
    }
}
