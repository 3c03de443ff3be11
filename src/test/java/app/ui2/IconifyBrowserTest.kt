package app.ui2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.codec.IconHelper
import app.drawable.VectorIcon
import app.iconify.IconCache
import app.iconpack.AppListRepository
import app.launcher.AppInfo
import app.main.AppComponent
import app.main.GlobalOptionsViewModel
import app.main.SvgImportViewModel
import app.stubs.IconifyServer
import app.svg.ImportedSvg
import app.svg.toVectorIcon
import app.theme.AppTheme
import dev.sytaTia.zalmeren.ComposeSemantics
import dev.sytaTia.zalmeren.R
import dev.sytaTia.zalmeren.ZalmerenApplication
import java.io.File
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The online icon browser (BackupOptionContent) against the stand-in Iconify server. Nothing in the
 * first commit hosts it, so the test opens it as the per-app screen would: in its own window, with
 * the back button closing an open collection or the browser, and the icon picked imported through
 * ActionRunner into the ImportUrlCallback that sets the app's icon (ViewActionFunction's import).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IconifyBrowserTest {
    private val context: ZalmerenApplication = ApplicationProvider.getApplicationContext()
    private var server = IconifyServer().start()

    @After
    fun close() {
        server.stop()
        dev.sytaTia.zalmeren.FreshApp.closePackDatabase()
    }

    @Test
    fun listsCollectionsSearchesAndSetsThePickedIconAsTheAppsVectorIcon() {
        dev.sytaTia.zalmeren.FreshApp.reset(context)
        val apps = (context.generatedComponent() as AppComponent).appListRepositoryProvider.get() as AppListRepository
        val app = AppInfo("Dialer", "com.example.dialer", "com.example.dialer.Main", ColorDrawable(Color.GRAY), 0, null, 1,
            false, null, null, "", "Dialer", false, false, false, false, null, null)
        apps.apps.add(app)
        val options = GlobalOptionsViewModel(context, apps)
        val viewModel = SvgImportViewModel(IconCache(context), context)
        val running = mutableStateOf(false)
        val open = mutableStateOf(true)
        val messages = mutableListOf<String>()
        val port = server.port
        server.stop()

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                if (open.value) BackupOptionContent(viewModel, {
                    if (viewModel.selectedCollection.value != null) viewModel.reset() else open.value = false
                }, running, mutableStateOf(false), 1)()
            }
        }
        // With the server down the browser shows the service's error; its retry lists the collections once it is up.
        val unavailable = context.getString(R.string.iconify_unavailable)
        assertTrue(ComposeSemantics.awaitUntil { unavailable in ComposeSemantics.texts(activity) })
        server = IconifyServer(port).start()
        ComposeSemantics.click(activity, context.getString(R.string.retry))
        assertTrue(ComposeSemantics.awaitUntil { "Tabler Icons" in ComposeSemantics.texts(activity) })
        assertTrue("Material Design Icons" in ComposeSemantics.texts(activity))
        assertFalse(unavailable in ComposeSemantics.texts(activity))

        // A search typed into the browser's field finds the matching icons of all collections.
        ComposeSemantics.setText(activity, "home")
        assertTrue(ComposeSemantics.awaitUntil { viewModel.searchResults.value != null })
        assertEquals(listOf("mdi:home", "mdi:home-outline", "tabler:home"), viewModel.searchResults.value!!.map { "${it.prefix}:${it.name}" })
        ComposeSemantics.setText(activity, "")
        assertTrue(ComposeSemantics.awaitUntil { "Tabler Icons" in ComposeSemantics.texts(activity) })

        // A collection opened loads its icons and names the header; the one clicked in its grid is
        // downloaded, cached and becomes the app's icon.
        ComposeSemantics.click(activity, "Material Design Icons")
        assertTrue(ComposeSemantics.awaitUntil { viewModel.suggestionsState.value != null })
        assertEquals(listOf("account", "home", "home-outline"), viewModel.suggestionsState.value!!.map { it.name })
        assertTrue("Material Design Icons" in ComposeSemantics.texts(activity))
        ComposeSemantics.click(activity, "home outline")
        val picked = viewModel.selectedId.value!!
        assertEquals("home-outline", picked.name)
        running.value = true
        activity.lifecycleScope.launch {
            ActionRunner(viewModel, picked, ImportUrlCallback({ svg, _ ->
                options.viewModelScope.launch {
                    releaseNotesCoroutine(options, app, (svg as ImportedSvg).toVectorIcon(), MessageSink { messages += it }, "not saved") {}
                }
            }, open, 0), MessageSink { messages += it }, "cancelled", "failed", running).run(this)
        }
        assertTrue(ComposeSemantics.awaitUntil { apps.apps.single { it.packageName == "com.example.dialer" }.userProfile is VectorIcon })
        assertEquals(emptyList<String>(), messages)
        assertFalse(open.value)
        assertFalse(running.value)
        val cached = File(context.cacheDir, "online-icons/iconify-${IconHelper.sha256Hex("mdi")}/${IconHelper.sha256Hex(picked.url())}.svg")
        assertTrue(cached.readText().contains("M4 21V9l8-6l8 6v12h-6v-7h-4v7z"))
        options.viewModelScope.cancel()
        Snapshot.sendApplyNotifications()
    }
}
