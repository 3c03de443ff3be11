/*
 * Builds icon-pack APKs end to end through MainViewModel2 and IconPackBuilder, and inspects the
 * output with ApkModule and ApkVerifier. start initializes WorkManager, takes MainViewModel2 from
 * the component and seeds its app list. build runs a build for one profile and returns the APK the
 * pending install points to, and install registers an APK's resources and package so
 * IconPackReader can read it back. The tests cover the chooser path, per-profile package names
 * under one signing key with calendar entries, the remembered-installer path, and a build whose
 * signing fails. tearDown clears WorkManager and closes the pack database so each test starts
 * fresh.
 */
package app.main

import dev.sytaTia.zalmeren.FreshApp
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.iconpack2.AppSettings
import app.drawable.BitmapIcon2
import app.iconpack2.InstallMethod
import app.iconpack2.RawItem
import app.launcher.AppInfo
import app.launcher.IconPackCatalog
import app.launcher.IconPackReader
import com.android.apksig.ApkVerifier
import com.reandroid.apk.ApkModule
import com.reandroid.arsc.chunk.TableBlock
import com.reandroid.arsc.chunk.xml.AndroidManifestBlock
import com.reandroid.arsc.chunk.xml.ResXmlElement
import com.reandroid.arsc.coder.ValueCoder
import dev.sytaTia.zalmeren.R
import dev.sytaTia.zalmeren.ZalmerenApplication
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPackageManager

/** The build action turns a profile into a signed icon-pack APK and hands it to the installer or the installer chooser. */
@RunWith(RobolectricTestRunner::class)
class IconPackBuildTest {
    private val context = ApplicationProvider.getApplicationContext<ZalmerenApplication>()
    private lateinit var viewModel: MainViewModel2
    /**
     * Read through the view model, so it follows whichever view model start created.
     */
    private val repository get() = viewModel.appProvider

    /**
     * Fills AppInfo by position: package com.example.<name>, activity <name>.Main, a grey icon,
     * with hidden, title and source placed from the arguments.
     */
    private fun app(name: String, hidden: Boolean = false, title: String? = null, source: String? = null) =
        AppInfo(name, "com.example.$name", "com.example.$name.Main", ColorDrawable(Color.GRAY), 0, null, 1,
            hidden, title, source, null, name, false, false, false, false, null, null)

    private fun start(vararg apps: AppInfo) {
        // Initialized here because this host skips the manifest's startup initializer; tearDown
        // clears it again.
        WorkManager.initialize(context, Configuration.Builder().build())
        val component = context.generatedComponent() as AppComponent
        viewModel = DependencyProvider(component, 1, 1).get() as MainViewModel2
        // Apps are added straight to the repository's list rather than loaded from the package
        // manager.
        repository.apps.addAll(apps)
    }

    @After
    fun tearDown() {
        WorkManagerImpl.setDelegate(null)
        FreshApp.closePackDatabase()
    }

    /** Builds [profile]'s pack through the view model's build entry; the APK the chooser waits on. */
    private fun build(profile: Long = 1L): File = runBlocking {
        // build returns once the build is done. The non-null assertions on the next line fail the
        // test if no pack was left waiting.
        IconPackBuilder(viewModel, profile).build()
        // The pending pack's URI path is the APK's location on disk.
        File(viewModel.pendingInstall.value!!.pack.uri.path!!)
    }

    /** Makes the APK's resources the installed package's, as the system would on install. */
    private fun install(apk: File, packageName: String) {
        // An AssetManager is created and given the APK's path through reflection, so Resources can
        // read the APK's resource table.
        val assets = AssetManager::class.java.getDeclaredConstructor().newInstance()
        AssetManager::class.java.getMethod("addAssetPath", String::class.java).invoke(assets, apk.path)
        // The shadow package manager hands these resources out for the package name.
        ShadowPackageManager.resources[packageName] = Resources(assets, context.resources.displayMetrics, context.resources.configuration)
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
        })
    }

    /**
     * Lists the element children of the document element of the APK's res/xml/appfilter.xml.
     */
    private fun appfilter(module: ApkModule): List<ResXmlElement> =
        (module.loadResXmlDocument("res/xml/appfilter.xml").documentElement.elements as Iterator<*>).asSequence().filterIsInstance<ResXmlElement>().toList()

    private fun ResXmlElement.attr(name: String) = searchAttributeByName(name).valueAsString

    @Test
    fun theBuiltPackReadsBackAndIsSigned() {
        val mail = app("mail")
        start(mail, app("maps"))
        val apk = build()

        // Without a remembered installer the chooser shows, with the built pack waiting.
        assertEquals(InstallerSelection.FIRST_CHOICE, viewModel.installReport.value)
        assertNull(viewModel.buildProgress.value)
        val module = ApkModule.loadApkFile(apk)
        val manifest = module.androidManifest
        // Profile 1 builds under the base package name; profile 3 below adds a .p3 suffix.
        assertEquals("dev.sytaTia.renkinpack", manifest.packageName)
        assertEquals("Zalmeren Pack", manifest.applicationLabelString)
        val actions = manifest.listActivities().flatMap { it.listElements("intent-filter") }
            .flatMap { (it as ResXmlElement).listElements("action") }
            .map { (it as ResXmlElement).searchAttributeByResourceId(0x01010003).valueAsString }
        // containsAll allows extra actions but requires every action in the catalog.
        assertTrue(actions.containsAll(IconPackCatalog.ICON_PACK_ACTIONS))
        // Maps component strings to drawable names for the item elements only.
        val items = appfilter(module).filter { it.name == "item" }.associate { it.attr("component") to it.attr("drawable") }
        assertEquals(setOf("ComponentInfo{com.example.mail/com.example.mail.Main}", "ComponentInfo{com.example.maps/com.example.maps.Main}"), items.keys)
        // Each drawable the appfilter names must exist in the resource table under the pack's
        // package.
        for (drawable in items.values) assertNotNull(module.tableBlock.getResource("dev.sytaTia.renkinpack", "drawable", drawable))
        assertTrue(ApkVerifier.Builder(apk).build().verify().isVerified)

        install(apk, "dev.sytaTia.renkinpack")
        // Reads the installed pack's appfilter back through IconPackReader, asking for mail only.
        val read = IconPackReader(context).readEntries("dev.sytaTia.renkinpack", listOf(mail.toComponentKey()))
        // Only mail was asked for, so only its item comes back, with the drawable name the
        // appfilter holds.
        assertEquals(listOf(RawItem("ComponentInfo{com.example.mail/com.example.mail.Main}", items.getValue("ComponentInfo{com.example.mail/com.example.mail.Main}"))), read)
    }

    @Test
    fun buildsKeepTheKeyNameOtherProfilesAndTakeCalendars() {
        // A pack with a calendar day drawable cal_1 (a colour), which the calendar app takes its days from.
        val table = TableBlock()
        // ValueCoder turns the colour string into a value type and raw value, which are stored
        // directly as the resource.
        val encoded = ValueCoder.encode("#ff336699")
        table.newPackage(0x7f, "com.example.days").getOrCreate("", "drawable", "cal_1").setValueAsRaw(encoded.valueType, encoded.value)
        table.refreshFull()
        val days = File(context.cacheDir, "days.apk")
        // The APK holds only a manifest and this resource table.
        ApkModule().apply { setManifest(AndroidManifestBlock().apply { packageName = "com.example.days" }); setTableBlock(table) }.writeApk(days)
        install(days, "com.example.days")
        // The calendar app is hidden, with title cal_ and the days pack as its source; the
        // assertions below show it becomes a calendar element.
        start(app("mail"), app("calendar", hidden = true, title = "cal_", source = "com.example.days"))
        // Two more profiles are created, so that profile 3 exists to be built below.
        runBlocking { repeat(2) { repository.createProfile("Work", "", "", false) } }

        val first = ApkModule.loadApkFile(build(1L).also { apk -> assertTrue(ApkVerifier.Builder(apk).build().verify().isVerified) })
        // The calendar entry is its own element named calendar, not an item.
        val calendar = appfilter(first).single { it.name == "calendar" }
        assertEquals("ComponentInfo{com.example.calendar/com.example.calendar.Main}", calendar.attr("component"))
        // Day drawables are named by this prefix plus the day number, as the checks for days 1 and
        // 31 show.
        assertEquals("zalmeren_calendar_1_", calendar.attr("prefix"))
        for (day in listOf(1, 31)) assertNotNull(first.tableBlock.getResource("dev.sytaTia.renkinpack", "drawable", "zalmeren_calendar_1_$day"))
        // The signer of profile 1's pack, which profile 3's is compared with below.
        val key = ApkVerifier.Builder(File(viewModel.pendingInstall.value!!.pack.uri.path!!)).build().verify().signerCertificates

        val third = build(3L)
        assertEquals("dev.sytaTia.renkinpack.p3", ApkModule.loadApkFile(third).androidManifest.packageName)
        // The same certificates show that every profile's pack is signed with one key.
        assertEquals(key, ApkVerifier.Builder(third).build().verify().signerCertificates)
    }

    @Test
    fun aRememberedInstallerTakesTheBuiltPackStraightToTheInstall() {
        // Mail's icon in profile 1, which the installed build saves and records.
        start(app("mail").copyWithCustomization(BitmapIcon2(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), false)))
        runBlocking {
            val store = context.getDataStore2()
            // Stores the system installer as the remembered choice, so the build skips the
            // chooser.
            AppSettings.write(store, INSTALLER_TYPE, InstallMethod.SYSTEM.ordinal)
            AppSettings.write(store, INSTALLER_CHOSEN, true)
        }
        // FileProvider keeps the roots it read first, which an earlier test's files dir may hold.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The build runs on Default so this thread stays free to idle the main looper and to
        // answer the install.
        val build = CoroutineScope(Dispatchers.Default).async { IconPackBuilder(viewModel, 1L).build() }
        // The system's part: its installer, started on the built APK, installs the pack.
        var installIntent: Intent? = null
        val deadline = System.currentTimeMillis() + 60_000
        // Polls for up to 60 seconds. Each pass runs pending main-thread work, and when an
        // activity was started it records the intent and installs the pack's package.
        while (!build.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(context).nextStartedActivity?.let {
                installIntent = it
                shadowOf(context.packageManager).installPackage(PackageInfo().apply {
                    packageName = "dev.sytaTia.renkinpack"
                    applicationInfo = ApplicationInfo().apply { packageName = "dev.sytaTia.renkinpack" }
                })
            }
            Thread.sleep(10)
        }
        // await rethrows any failure from the build.
        runBlocking { build.await() }

        assertEquals(Intent.ACTION_INSTALL_PACKAGE, installIntent!!.action)
        // The install intent points at the APK in cache/packs through the app's file provider.
        assertEquals("content://" + context.packageName + ".fileProvider/cache/packs/dev.sytaTia.renkinpack.apk", installIntent!!.data.toString())
        // With no earlier install, the outcome is a first install carrying the pack's label.
        assertEquals(BuildOutcomeInfo(BuildOutcome.FIRST_INSTALL, "Zalmeren Pack"), viewModel.installOutcome.value)
        assertNull(viewModel.installReport.value)
        // The installed build is recorded: the changes sheet compares against it.
        assertEquals(listOf("com.example.mail"), runBlocking { viewModel.appProvider.source.packStore.loadBuiltKeys(1L) }.map { it.packageName })
    }

    @Test
    fun aFailingBuildShowsItsMessageAndClearsTheProgress() {
        start(app("mail"))
        // A damaged key store cannot sign the pack.
        File(context.filesDir, "renkinpack.keystore").writeText("damaged")
        File(context.filesDir, "renkinpack.keystore.pwd").writeText("secret")
        runBlocking { IconPackBuilder(viewModel, 1L).build() }

        // Drains every message sent so far and checks that the last one is the build-failed
        // string.
        assertEquals(R.string.icon_pack_build_failed, generateSequence { viewModel.messageChannel.tryReceive().getOrNull() }.lastOrNull())
        // A failure leaves no progress, status text or pending install behind.
        assertNull(viewModel.buildProgress.value)
        assertNull(viewModel.statusText.value)
        assertNull(viewModel.pendingInstall.value)
    }
}
