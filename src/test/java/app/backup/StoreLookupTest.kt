package app.backup

import dev.sytaTia.zalmeren.FreshApp
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.test.core.app.ApplicationProvider
import app.drawable.BitmapIcon2
import app.iconpack.AppListRepository
import app.iconpack2.ComposeBridge
import app.iconpack2.PackRepository
import app.iconpack.MissingPack
import app.iconpack.PackSummaryBuilder
import app.launcher.AppInfo
import app.main.AppComponent
import app.stubs.StoreServer
import dev.sytaTia.zalmeren.ZalmerenApplication
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Icons taken from source packs that are not installed wait in the missing-packs list; the store
 * lookup (Play Store, then F-Droid, against the stand-in StoreServer) gives each pack its status.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoreLookupTest {
    private var server = StoreServer().start()

    @After
    fun close() {
        server.stop()
        FreshApp.close(ZalmerenPackDatabase.instance)
        ZalmerenPackDatabase.instance = null
    }

    @Test
    fun missingPacksShowTheirStoreStatus() = runBlocking {
        val component = ApplicationProvider.getApplicationContext<ZalmerenApplication>().generatedComponent() as AppComponent
        val apps = component.appListRepositoryProvider.get() as AppListRepository
        val profile = apps.clock.getSelectedPackId()
        val red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val packs = listOf("com.example.freepack", "com.example.paidpack", "com.example.openpack", "com.example.gonepack")
        val given = packs.mapIndexed { i, pack ->
            AppInfo("App $i", "com.example.app$i", "com.example.app$i.Main", ColorDrawable(Color.GRAY), 0, null, 1,
                false, null, null, pack, "App $i", false, false, false, false, null, null)
                .copyWithCustomization(BitmapIcon2(red, false))
        }
        apps.apps.addAll(given)
        apps.commitApps(profile, given, emptyList(), false)
        apps.restoreSavedIcons(profile)
        val registry = apps.cache
        assertEquals(4, registry.packs.size)

        // Every pack is unknown until the stores are asked; then the Play page gives a name.
        assertEquals(packs.toSet(), PackSummaryBuilder(registry).build().filter { it.verdict == "unknown" }.map { it.label }.toSet())
        assertTrue(findUnknownPacks(registry.sourceLoader))

        assertEquals(
            setOf(
                MissingPack("com.example.freepack", "Free Pack Icons", "free", 1),
                MissingPack("com.example.paidpack", "Paid Pack Icons", "paid", 1),
                MissingPack("com.example.openpack", "com.example.openpack", "listed", 1),
                MissingPack("com.example.gonepack", "com.example.gonepack", "unlisted", 1),
            ),
            PackSummaryBuilder(registry).build().toSet()
        )
        // An unlisted pack no longer counts as missing when the icons load again.
        apps.restoreSavedIcons(profile)
        assertEquals(setOf("com.example.freepack", "com.example.paidpack", "com.example.openpack"),
            registry.packs.values.map { it.sourcePackName }.toSet())
    }

    @Test
    fun storesOutOfReachLeaveThePackUnknownForAnHour() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<ZalmerenApplication>()
        val repository = PackRepository(context)
        val bridge = ComposeBridge(context, repository)
        val port = server.port
        server.stop()
        // Unreachable stores give no verdict; the pack is kept as possibly missing.
        assertEquals(listOf("com.example.freepack"), resolveAppStatesCoroutine(setOf("com.example.freepack"), bridge))
        assertEquals("unknown", repository.saveList(listOf("com.example.freepack"))["com.example.freepack"]!!.verdict)

        // Once they answer again, the pack is not asked for before an hour has passed.
        server = StoreServer(port).start()
        resolveAppStatesCoroutine(setOf("com.example.freepack"), bridge)
        assertEquals("unknown", repository.saveList(listOf("com.example.freepack"))["com.example.freepack"]!!.verdict)
    }
}
