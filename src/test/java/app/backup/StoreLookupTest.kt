/*
 * Checks the store lookup that `resolveAppStatesCoroutine` runs through the bridge. With the
 * StoreServer stopped, a pack gets no verdict, is returned as possibly missing and keeps the
 * verdict "unknown". With the server back on the same port, a second lookup right away still
 * leaves it "unknown", because the pack is not queried again within the hour.
 */
package app.backup

import dev.sytaTia.zalmeren.FreshApp
import androidx.test.core.app.ApplicationProvider
import app.iconpack2.ComposeBridge
import app.iconpack2.PackRepository
import app.stubs.StoreServer
import dev.sytaTia.zalmeren.ZalmerenApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The store lookup (Play Store, then F-Droid, against the stand-in StoreServer) while the stores are
 * out of reach; MissingPacksListTest shows each missing pack's status.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoreLookupTest {
    /**
     * Started once per test instance; the test later replaces it with a new server on the same
     * port.
     */
    private var server = StoreServer().start()

    /**
     * Stops whichever server the field holds last, which is the restarted one, then closes the
     * pack database.
     */
    @After
    fun close() {
        // Stops the server held in the field when the test ends.
        server.stop()
        // Closes the pack database through FreshApp's own helper.
        FreshApp.closePackDatabase()
    }

    @Test
    fun storesOutOfReachLeaveThePackUnknownForAnHour() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<ZalmerenApplication>()
        val repository = PackRepository(context)
        val bridge = ComposeBridge(context, repository)
        // The port is saved before stopping, so the second server can come back on the same
        // address.
        val port = server.port
        // From here on, every store request fails.
        server.stop()
        // Unreachable stores give no verdict; the pack is kept as possibly missing.
        assertEquals(listOf("com.example.freepack"), resolveAppStatesCoroutine(setOf("com.example.freepack"), bridge))
        // The stored row shows that the failed lookup still recorded the pack, with the verdict
        // "unknown".
        assertEquals("unknown", repository.saveList(listOf("com.example.freepack"))["com.example.freepack"]!!.verdict)

        // Once they answer again, the pack is not asked for before an hour has passed.
        server = StoreServer(port).start()
        // The second call comes right after the first, well within the hour, so no request reaches
        // the restarted server.
        resolveAppStatesCoroutine(setOf("com.example.freepack"), bridge)
        // If the pack had been queried again, the server's answer would have replaced "unknown".
        assertEquals("unknown", repository.saveList(listOf("com.example.freepack"))["com.example.freepack"]!!.verdict)
    }
}
