/*
 * Tests online icon imports through SvgImportViewModel and ActionRunner against a local
 * IconifyServer, started with the test and stopped in close. The first run downloads an icon into
 * the on-disk IconCache. A second view model then imports it while the server is down. An icon the
 * server lacks makes ActionRunner pass its failure text to the MessageSink.
 */
package app.main

import dev.sytaTia.zalmeren.FreshApp
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.iconify.IconCache
import app.iconify.OnlineIcon
import app.stubs.IconifyServer
import app.ui2.ActionRunner
import app.ui2.MessageSink
import dev.sytaTia.zalmeren.ZalmerenApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Online icon imports against the stand-in Iconify server: the disk cache and the error path (IconifyBrowserTest drives the browser). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnlineIconsTest {
    /**
     * A var because the test stops and restarts the server on the same port.
     */
    private var server = IconifyServer().start()

    @After
    fun close() {
        server.stop()
        FreshApp.closePackDatabase()
    }

    @Test
    fun aCachedIconImportsWithoutTheServerAndOneTheServerLacksGivesTheErrorMessage() = runBlocking {
        val application = ApplicationProvider.getApplicationContext<ZalmerenApplication>()
        val viewModel = SvgImportViewModel(IconCache(application), application)
        // isImporting is set before each run; it is set again before the later run.
        viewModel.isImporting = true
        val icon = OnlineIcon("mdi", "home")
        val messages = mutableListOf<String>()
        val running = mutableStateOf(true)
        // The picked icon is downloaded into the disk cache.
        ActionRunner(viewModel, icon, { _, _ -> }, MessageSink { messages += it }, "cancelled", "failed", running).run(this)
        // No message means the first import succeeded.
        assertEquals(emptyList<String>(), messages)

        // The disk cache serves the icon again without the server.
        val port = server.port
        // With the server down, the offline import can succeed only from the disk cache.
        server.stop()
        val offline = SvgImportViewModel(IconCache(application), application).apply { isImporting = true }
        assertTrue(offline.importSvg(icon) is EditableItem)
        // The restart uses the saved port, so the first view model's later request reaches the
        // server again.
        server = IconifyServer(port).start()

        // An icon the server does not hold gives the error message.
        viewModel.isImporting = true
        ActionRunner(viewModel, OnlineIcon("mdi", "nothing"), { _, _ -> }, MessageSink { messages += it }, "cancelled", "failed", running).run(this)
        // Only the failure text is reported; "cancelled" is never used.
        assertEquals(listOf("failed"), messages)
    }
}
