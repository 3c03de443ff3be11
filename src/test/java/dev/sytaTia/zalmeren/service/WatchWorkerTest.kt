/*
 * Runs the icon watch end to end under Robolectric. A fake icon pack is installed whose appfilter
 * maps the mail app to a drawable, together with a launcher activity for that app. A watch rule is
 * imported whose baseline saw version 1 of the pack without an icon, WorkManager is set up with a
 * synchronous executor, and watchIconPacks queues the unique one-shot work. The test polls until
 * that work finishes, then checks that the rule is completed with one suggestion naming the pack's
 * drawable, and that the suggestion's notification opens MainActivity on it. tearDown closes and
 * clears the watch and pack databases and WorkManager's instance, so that the next test starts
 * fresh.
 */
package dev.sytaTia.zalmeren.service

import dev.sytaTia.zalmeren.FreshApp
import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.os.Process
import android.os.UserHandle
import android.util.Xml
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.dao.AppComponent
import app.dao.BaselineInput
import app.dao.WatchRuleImport
import app.dao.WatchRuleRepository
import app.iconpack2.PackRepository
import app.iconpack2.Profile
import app.main.watchIconPacks
import dev.sytaTia.zalmeren.data.watch.WatchDatabase
import java.io.StringReader
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPackageManager
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.xmlpull.v1.XmlPullParser

/** A start queues the icon watch; it finds that an installed pack now draws a watched app, stores the suggestion and notifies. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WatchWorkerTest {
    private val pack = "com.example.iconpack"
    private val mail = AppComponent("com.example.mail", "com.example.mail.Main")

    /** The pack's resources: an appfilter mapping the mail app to "mail", and that drawable. */
    private inner class PackResources(base: Resources) : Resources(base.assets, base.displayMetrics, base.configuration) {
        // Answers by "type/name": 1 for the appfilter XML, 2 for the mail drawable, and 0, meaning
        // not found, for anything else; the ids only need to be non-zero, because getXml and
        // getDrawable ignore them.
        override fun getIdentifier(name: String, defType: String, defPackage: String) = when ("$defType/$name") {
            "xml/appfilter" -> 1
            "drawable/mail" -> 2
            else -> 0
        }

        override fun getXml(id: Int): XmlResourceParser {
            val parser = Xml.newPullParser()
            parser.setInput(StringReader("<resources><item component=\"ComponentInfo{${mail.packageName}/${mail.activityName}}\" drawable=\"mail\"/></resources>"))
            // XmlResourceParser is an interface extending XmlPullParser, so a dynamic proxy
            // forwards each call, by name and parameter types, to the plain pull parser; close,
            // which XmlPullParser lacks, just returns null.
            return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(XmlResourceParser::class.java)) { _, method, args ->
                if (method.name == "close") null
                else XmlPullParser::class.java.getMethod(method.name, *method.parameterTypes).invoke(parser, *(args ?: emptyArray()))
            } as XmlResourceParser
        }

        // Every id gives a new 8×8 bitmap filled with blue.
        override fun getDrawable(id: Int, theme: Theme?): Drawable =
            BitmapDrawable(this, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) })
    }

    @After
    fun tearDown() {
        // Clears the watch database singleton, so that the next test's repository opens a new
        // database; setDelegate(null) drops the WorkManager instance the test helper installed.
        FreshApp.close(WatchDatabase.instance)
        WatchDatabase.instance = null
        FreshApp.closePackDatabase()
        WorkManagerImpl.setDelegate(null)
    }

    private fun installPackAndApp(context: Context) {
        val packageManager = shadowOf(context.packageManager)
        packageManager.installPackage(PackageInfo().apply {
            packageName = pack
            // Version 2 differs from the version 1 recorded in the imported baseline.
            longVersionCode = 2
            applicationInfo = ApplicationInfo().apply { packageName = pack }
        })
        // Registers the pack as answering org.adw.launcher.THEMES, the intent icon packs declare,
        // so that a query for that action returns it.
        packageManager.addResolveInfoForIntent(Intent("org.adw.launcher.THEMES"), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = pack; name = "$pack.Theme" }
        })
        // Makes the package manager hand out PackResources as the resources of the pack.
        ShadowPackageManager.resources[pack] = PackResources(context.resources)

        // The watched app's launcher activity (LauncherActivityInfo has no public constructor).
        val activity = ActivityInfo().apply {
            packageName = mail.packageName
            name = mail.activityName
            applicationInfo = ApplicationInfo().apply { packageName = mail.packageName }
        }
        // Builds the hidden LauncherActivityInfoInternal by reflection (activity info, no
        // incremental state, current user) and wraps it in a LauncherActivityInfo, the type
        // LauncherApps hands out.
        val internalType = Class.forName("android.content.pm.LauncherActivityInfoInternal")
        val internal = ReflectionHelpers.callConstructor(internalType,
            ClassParameter.from(ActivityInfo::class.java, activity),
            ClassParameter(Class.forName("android.content.pm.IncrementalStatesInfo"), null),
            ClassParameter.from(UserHandle::class.java, Process.myUserHandle()))
        val launcherActivity = ReflectionHelpers.callConstructor(LauncherActivityInfo::class.java,
            ClassParameter.from(Context::class.java, context), ClassParameter(internalType, internal))
        // Added under the current user, so that a query for launcher activities lists the mail
        // app.
        shadowOf(context.getSystemService(LauncherApps::class.java)).addActivity(Process.myUserHandle(), launcherActivity)
    }

    @Test
    fun aStartQueuesTheWatchThatReportsAnIconAPackNowHas() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        installPackAndApp(context)
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        WatchDatabase.instance = null
        val repository = WatchRuleRepository(context)
        val profile = PackRepository(context).insertProfile(Profile(name = "Work", packLabel = "Work"))
        // The rule last saw version 1 of the pack, without an icon for the app.
        repository.importRules(arrayListOf(WatchRuleImport(profile, false, false, 1L, null, listOf(mail), listOf(pack),
            arrayListOf(BaselineInput(mail.packageName, mail.activityName, pack, 1L, null, null, 1L)), arrayListOf())))
        // SynchronousExecutor runs each task directly on the thread that submits it.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())

        watchIconPacks(context)
        val workManager = WorkManager.getInstance(context)
        // Exactly one unique work named icon_watch_oneshot must exist; WorkManager tags every
        // request with its worker's class name.
        var work = workManager.getWorkInfosForUniqueWork("icon_watch_oneshot").get().single()
        assertTrue(work.tags.contains(WatchWorker::class.java.name))
        // Polls at most 100 times, 50 ms apart (about five seconds), idling the main looper each
        // time so that tasks queued there can run; once the work has finished, its state is no
        // longer refreshed.
        repeat(100) {
            if (!work.state.isFinished) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
                work = workManager.getWorkInfoById(work.id).get()!!
            }
        }
        assertEquals(WorkInfo.State.SUCCEEDED, work.state)

        // The suggestion is stored on the rule, now completed, with the pack's drawable.
        val rule = repository.dao.getCompletedRules().single()
        val suggestion = rule.suggestions.single()
        assertEquals(mail.activityName, suggestion.activityName)
        // The pack's appfilter names only the drawable mail for this app, so that is the single
        // candidate.
        assertEquals(listOf("mail"), repository.getSuggestionCandidates(suggestion.id).map { it.drawableName })

        // Its notification, under the rule's profile, opens the main screen on that suggestion.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(1000 + suggestion.id.toInt())
        // The notification id is 1000 plus the suggestion id (1001 for suggestion 1); its subtext
        // is the rule profile's name, Work.
        assertEquals("Work", notification.extras.getCharSequence(Notification.EXTRA_SUB_TEXT))
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals("dev.sytaTia.zalmeren.OPEN_SUGGESTION", intent.action)
        assertEquals("dev.sytaTia.zalmeren.MainActivity", intent.component!!.className)
        assertEquals(suggestion.id, intent.getLongExtra("watch_suggestion_id", -1L))
    }
}
