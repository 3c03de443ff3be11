package app.main

import dev.sytaTia.zalmeren.FreshApp
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.codec.IconHelper
import app.drawable.VectorIcon
import app.iconify.IconCache
import app.iconify.OnlineIcon
import app.iconpack.AppListRepository
import app.launcher.AppInfo
import app.stubs.IconifyServer
import app.svg.ImportedSvg
import app.svg.toVectorIcon
import app.ui2.ActionRunner
import app.ui2.CollectionLoadAction
import app.ui2.ImportUrlCallback
import app.ui2.MessageSink
import app.ui2.releaseNotesCoroutine
import dev.sytaTia.zalmeren.ZalmerenApplication
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase
import java.io.File
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The online icon browser against the stand-in Iconify server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnlineIconsTest {
    private var server = IconifyServer().start()

    @After
    fun close() {
        server.stop()
        FreshApp.close(ZalmerenPackDatabase.instance)
        ZalmerenPackDatabase.instance = null
    }

    @Test
    fun browserListsSearchesAndImportsAnIconAsTheAppsVectorIcon() = runBlocking {
        val application = ApplicationProvider.getApplicationContext<ZalmerenApplication>()
        val apps = (application.generatedComponent() as AppComponent).appListRepositoryProvider.get() as AppListRepository
        val viewModel = SvgImportViewModel(IconCache(application), application)
        viewModel.isImporting = true

        // With the server down the collections fail and the error flag is set; a retry once it is up lists them.
        val port = server.port
        server.stop()
        viewModel.loadWatchList()
        assertNull(viewModel._bitmapState.value)
        assertTrue(viewModel._isLoadingState.value)
        server = IconifyServer(port).start()
        viewModel.loadWatchList()
        assertFalse(viewModel._isLoadingState.value)
        val collections = viewModel._bitmapState.value!!
        assertEquals(listOf("Material Design Icons" to 3, "Tabler Icons" to 2), collections.map { it.name to it.total })

        // Opening a collection loads its icons in the view model's scope.
        CollectionLoadAction(viewModel, collections[0], LazyListState(), ScrollState(0))()
        repeat(200) { if (viewModel.suggestionsState.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(listOf("account", "home", "home-outline"), viewModel.suggestionsState.value!!.map { it.name })
        assertEquals("mdi", viewModel.selectedCollection.value!!.prefix)

        viewModel.setQuery("home")
        viewModel.searchCoroutine("home")
        assertEquals(listOf("mdi:home", "mdi:home-outline", "tabler:home"), viewModel.searchResults.value!!.map { "${it.prefix}:${it.name}" })

        // The picked icon is downloaded into the disk cache and handed on as an SVG document,
        // which the save action sets as the app's icon.
        val app = AppInfo("Dialer", "com.example.dialer", "com.example.dialer.Main", ColorDrawable(Color.GRAY), 0, null, 1,
            false, null, null, "", "Dialer", false, false, false, false, null, null)
        apps.apps.add(app)
        val icon = OnlineIcon("mdi", "home")
        var imported: ImportedSvg? = null
        val messages = mutableListOf<String>()
        val running = mutableStateOf(true)
        ActionRunner(viewModel, icon, ImportUrlCallback({ svg, _ -> imported = svg as ImportedSvg }, running, 0),
            MessageSink { messages += it }, "cancelled", "failed", running).run(this)
        assertEquals(emptyList<String>(), messages)
        assertFalse(running.value)
        assertNull(viewModel.selectedCollection.value)
        val cached = File(application.cacheDir, "online-icons/iconify-${IconHelper.sha256Hex("mdi")}/${IconHelper.sha256Hex(icon.url())}.svg")
        assertTrue(cached.readText().contains("M10 20v-6h4v6h5v-8h3L12 3L2 12h3v8z"))
        val options = GlobalOptionsViewModel(application, apps)
        releaseNotesCoroutine(options, app, imported!!.toVectorIcon(), MessageSink { messages += it }, "not saved") {}
        // Its preset flows stop before the database closes.
        options.viewModelScope.cancel()
        Thread.sleep(300)
        assertEquals(emptyList<String>(), messages)
        assertTrue(apps.apps.single { it.packageName == "com.example.dialer" }.userProfile is VectorIcon)

        // The disk cache serves the icon again without the server.
        server.stop()
        val offline = SvgImportViewModel(IconCache(application), application).apply { isImporting = true }
        assertTrue(offline.importSvg(icon) is EditableItem)
        server = IconifyServer(port).start()

        // An icon the server does not hold gives the error message.
        viewModel.isImporting = true
        ActionRunner(viewModel, OnlineIcon("mdi", "nothing"), { _, _ -> }, MessageSink { messages += it }, "cancelled", "failed", running).run(this)
        assertEquals(listOf("failed"), messages)
    }
}
