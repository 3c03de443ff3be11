/*
 * Tests that icons saved on an app's icon screen persist in the profile and drive later builds.
 * awaitUntil waits on Compose frames for up to a minute and answers any ACTION_INSTALL_PACKAGE
 * start by installing the built pack's package, so builds complete. saveSun hands this awaitUntil
 * to AppIconScreenTest.saveSun. FreshApp.openMainActivity runs its block to set up apps, packs and
 * settings before opening MainActivity. Both tests run inside withoutInfiniteAnimations, and
 * tearDown releases the FreshApp state.
 */
package app.main

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import app.iconpack2.AppSettings
import app.iconpack2.InstallMethod
import app.stubs.StoreServer
import app.ui2.AppIconScreenTest
import app.ui2.AppIconScreenTest.Companion.installPack
import dev.sytaTia.zalmeren.ComposeSemantics
import dev.sytaTia.zalmeren.FreshApp
import dev.sytaTia.zalmeren.MainActivity
import dev.sytaTia.zalmeren.MainActivityTest.Companion.installApp
import dev.sytaTia.zalmeren.R
import dev.sytaTia.zalmeren.ZalmerenApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** An icon saved on an app's icon screen is stored in the profile: it outlives the activity, its pack is its source, and an installed build records it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SavedIconsTest {
    private val context: ZalmerenApplication = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = FreshApp.release()

    /** Waits as the screen's frames pass until [done] holds; an activity started meanwhile (the installer) installs the pack. */
    private fun awaitUntil(done: () -> Boolean): Boolean = ComposeSemantics.awaitFrames(60_000) {
        // Only an install intent is taken off the queue; any other started activity stays queued.
        if (shadowOf(context).peekNextStartedActivity()?.action == Intent.ACTION_INSTALL_PACKAGE) {
            shadowOf(context).nextStartedActivity
            shadowOf(context.packageManager).installPackage(PackageInfo().apply {
                packageName = "dev.sytaTia.renkinpack"
                applicationInfo = ApplicationInfo().apply { packageName = "dev.sytaTia.renkinpack" }
            })
        }
        done()
    }

    /**
     * single fails unless exactly one listed app has this package.
     */
    private fun MainActivity.app(packageName: String) = importController.appProvider.apps.single { it.packageName == packageName }

    /**
     * Passes this class's awaitUntil, so an install during saving is answered the same way.
     */
    private fun saveSun(activity: MainActivity, label: String, packageName: String) = AppIconScreenTest.saveSun(activity, label, packageName, ::awaitUntil)

    @Test
    fun aSavedIconOutlivesTheActivityAndItsUninstalledPackShowsAsMissing(): Unit = ComposeSemantics.withoutInfiniteAnimations {
        // The store server is stopped in finally, even when an assertion fails.
        val server = StoreServer().start()
        try {
            var controller = FreshApp.openMainActivity(context) {
                installApp(context, "com.example.maps", "Maps")
                installPack(context, "com.example.freepack", "Free Pack")
            }
            saveSun(controller.get(), "Mail", "com.example.mail")
            // sortKey holds the pack the saved icon came from.
            assertEquals("com.example.freepack", controller.get().app("com.example.mail").sortKey)

            // Closed and opened again, the list is loaded anew and Mail has its icon and its source again.
            val before = controller.get().app("com.example.mail")
            controller.pause().stop().destroy()
            // A fresh activity over the same stored state must load the list anew.
            controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            // The identity check proves the list was reloaded rather than kept from the old
            // activity.
            assertTrue(awaitUntil { controller.get().app("com.example.mail").let { it !== before && it.customIcon != null } })
            assertEquals("com.example.freepack", controller.get().app("com.example.mail").sortKey)

            // The pack uninstalled, the icon-pack page's banner opens the missing packs: the pack, by the name it had, and the store's word on it.
            controller.pause().stop().destroy()
            // Both the pack's activity and its package are removed, so neither can be found any
            // more.
            shadowOf(context.packageManager).removeActivity(ComponentName("com.example.freepack", "com.example.freepack.Main"))
            shadowOf(context.packageManager).removePackage("com.example.freepack")
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            assertTrue(awaitUntil { activity.importController.missingPacks().isNotEmpty() })
            // Mail's icon waits on the missing pack: its row is highlighted, and the list's third filter shows it alone.
            fun colour(label: String) = ComposeSemantics.nodes(activity).single { ComposeSemantics.texts(it) == listOf(label) }
                .let { node -> mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.single().layoutInput.style.color }
            assertTrue(awaitUntil { ComposeSemantics.texts(activity).containsAll(listOf("Mail", "Maps")) })
            // The colours are read from each label's single text node through GetTextLayoutResult,
            // and Mail's row must differ from Maps'.
            assertNotEquals(colour("Maps"), colour("Mail"))
            ComposeSemantics.click(activity, context.getString(R.string.sort_by))
            ComposeSemantics.click(activity, context.getString(R.string.apptype_third))
            // The third filter keeps only apps whose icon waits on a missing pack.
            assertTrue(awaitUntil { "Mail" in ComposeSemantics.texts(activity) && "Maps" !in ComposeSemantics.texts(activity) })
            ComposeSemantics.click(activity, context.getString(R.string.icon_packs))
            assertTrue(awaitUntil { context.getString(R.string.warning_missing_pack) in ComposeSemantics.texts(activity) })
            ComposeSemantics.click(activity, context.getString(R.string.warning_missing_pack))
            // The missing pack is listed by the label it had when installed, next to the store's
            // free-pack text.
            assertTrue(awaitUntil { ComposeSemantics.texts(activity).containsAll(listOf("Free Pack", context.getString(R.string.missing_pack_free))) })
        } finally {
            server.stop()
        }
    }

    @Test
    fun anInstalledBuildIsRecordedForThePreviewAndTheNextBuildsChanges(): Unit = ComposeSemantics.withoutInfiniteAnimations {
        val controller = FreshApp.openMainActivity(context) {
            installApp(context, "com.example.maps", "Maps")
            installPack(context, "com.example.sunpack", "Sun Pack")
            val store = context.getDataStore2()
            runBlocking {
                // SYSTEM with INSTALLER_CHOSEN true lets the build go straight to the system
                // installer without asking.
                AppSettings.write(store, INSTALLER_TYPE, InstallMethod.SYSTEM.ordinal)
                AppSettings.write(store, INSTALLER_CHOSEN, true)
            }
        }
        val activity = controller.get()
        val viewModel = activity.importController
        saveSun(activity, "Mail", "com.example.mail")
        // FileProvider keeps the roots it read first, which an earlier test's files dir may hold.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        ComposeSemantics.click(activity, context.getString(R.string.icon_packs))
        ComposeSemantics.click(activity, context.getString(R.string.intro_build))
        // The outcome arrives once awaitUntil has answered the install intent.
        assertTrue(awaitUntil { viewModel.installOutcome.value != null })
        // builtKeys records exactly the icon saved so far, Mail's.
        assertTrue(awaitUntil { viewModel.builtKeys.value == setOf("com.example.mail/com.example.mail.Main") })

        // The wallpaper preview is opened on the built icons.
        ComposeSemantics.click(activity, context.getString(R.string.preview))
        // The preview receives the built keys as its builtKeys extra.
        assertEquals(listOf("com.example.mail/com.example.mail.Main"), shadowOf(activity).nextStartedActivityForResult.intent.getStringArrayListExtra("builtKeys"))

        // An icon saved afterwards is a change that the next build's sheet lists.
        ComposeSemantics.click(activity, context.getString(R.string.tab_apps))
        // Maps gets its icon after the build, so only Maps differs from the recorded build.
        saveSun(activity, "Maps", "com.example.maps")
        ComposeSemantics.click(activity, context.getString(R.string.icon_packs))
        ComposeSemantics.click(activity, context.getString(R.string.intro_build))
        assertTrue(awaitUntil { context.getString(R.string.pack_changes_title) in ComposeSemantics.texts(activity) })
        // Mail is unchanged since the build, so the changes list holds only Maps.
        assertEquals(listOf("com.example.maps"), viewModel.packChanges().map { it.application.packageName })
        assertTrue("Maps" in ComposeSemantics.texts(activity))
    }
}
