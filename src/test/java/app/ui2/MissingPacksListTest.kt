/*
 * Seeds four apps whose custom icons came from packs that are not installed, commits them and
 * restores their saved icons so that the repository reports those packs as missing. It then
 * composes MissingPacksDialog on a bare activity and matches each row against the StoreServer's
 * answer for that pack. A second restore must drop the unlisted pack from the cache. The server is
 * started for each test instance, and close stops it and closes the pack database that
 * FreshApp.reset opened.
 */
package app.ui2

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.test.core.app.ApplicationProvider
import app.drawable.BitmapIcon2
import app.iconpack.AppListRepository
import app.launcher.AppInfo
import app.main.AppComponent
import app.theme.AppTheme
import app.stubs.StoreServer
import dev.sytaTia.zalmeren.ComposeSemantics
import dev.sytaTia.zalmeren.R
import dev.sytaTia.zalmeren.ZalmerenApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The missing-packs list (opened by the icon-pack page's banner) of the source packs that are not
 * installed: the stores (the stand-in StoreServer) are asked for each, and each row shows its status.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MissingPacksListTest {
    /**
     * The application that Robolectric builds. Typing it as ZalmerenApplication gives the test
     * generatedComponent for reaching the repository.
     */
    private val context: ZalmerenApplication = ApplicationProvider.getApplicationContext()
    /**
     * Started when the instance is built, so it is already answering before the test body runs.
     * Only close stops it.
     */
    private val server = StoreServer().start()

    @After
    fun close() {
        server.stop()
        // Closed after every test so the next reset starts from a fresh database.
        dev.sytaTia.zalmeren.FreshApp.closePackDatabase()
    }

    @Test
    fun missingPacksListShowsEachPacksStoreStatus() {
        // Reset runs before the repository is fetched, so the app list and the saved icons start
        // empty.
        dev.sytaTia.zalmeren.FreshApp.reset(context)
        // The cast assumes the provider returns the concrete AppListRepository, whose apps list,
        // clock and cache the test uses directly.
        val apps = (context.generatedComponent() as AppComponent).appListRepositoryProvider.get() as AppListRepository
        // One red bitmap, wrapped in BitmapIcon2 below, serves as every app's custom icon.
        val red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // Four apps whose icons were taken from packs that are not installed.
        val packs = listOf("com.example.freepack", "com.example.paidpack", "com.example.openpack", "com.example.gonepack")
        // Index i gives "App i", package com.example.appI and source pack packs[i]. Each pack
        // therefore supplies exactly one icon, which is why the rows below expect a count of 1.
        val given = packs.mapIndexed { i, pack ->
            AppInfo("App $i", "com.example.app$i", "com.example.app$i.Main", ColorDrawable(Color.GRAY), 0, null, 1,
                false, null, null, pack, "App $i", false, false, false, false, null, null)
                .copyWithCustomization(BitmapIcon2(red, false))
        }
        // The apps go into the in-memory list as well as being committed. Commit must come before
        // restoreSavedIcons, and both use the same selected pack id.
        apps.apps.addAll(given)
        runBlocking {
            apps.commitApps(apps.clock.getSelectedPackId(), given, emptyList(), false)
            apps.restoreSavedIcons(apps.clock.getSelectedPackId())
        }
        // missingPacks must return exactly the four apps' component keys.
        assertEquals(given.map { it.componentKey }.toSet(), apps.missingPacks())

        // The list opens as the icon-pack page's missing-packs banner opens it.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The dismiss callback is empty because the test never closes the dialog.
        activity.setContent { AppTheme { MissingPacksDialog(apps.cache) {} } }
        // Each expected row is a triple: label, status string, count string. Free and paid packs
        // show their store page names, while listed and unlisted packs fall back to the package
        // name. The check below slides windowed(3) over the dialog's texts, so every row must show
        // its three texts side by side in this order.
        val rows = listOf(
            "Free Pack Icons" to R.string.missing_pack_free,
            "Paid Pack Icons" to R.string.missing_pack_paid,
            "com.example.openpack" to R.string.missing_pack_listed,
            "com.example.gonepack" to R.string.missing_pack_unlisted,
        ).map { (label, status) -> listOf(label, context.getString(status), context.getString(R.string.missing_pack_icons, 1)) }
        // Each row: the pack's name (from its store page when it has one), its status and its icon count.
        assertTrue(ComposeSemantics.texts(activity).toString(), ComposeSemantics.awaitUntil { ComposeSemantics.texts(activity).windowed(3).filter { it in rows }.toSet() == rows.toSet() })
        // An unlisted pack no longer counts as missing when the icons load again.
        runBlocking { apps.restoreSavedIcons(apps.clock.getSelectedPackId()) }
        // Comparing a set of sourcePackName values collapses duplicates. The gone pack must be
        // absent, and the other three must remain.
        assertEquals(setOf("com.example.freepack", "com.example.paidpack", "com.example.openpack"),
            apps.cache.packs.values.map { it.sourcePackName }.toSet())
    }
}
