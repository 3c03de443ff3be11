/*
 * Starts the app against an IconifyServer that the test runs on a local port. The server is
 * stopped before the browser opens, so the error path shows first. A new server on the same port
 * then serves the retry, a search and a collection. The test reads the activity's
 * GlobalOptionsViewModel and SvgImportViewModel to check search results, the collection's icons
 * and Mail's saved icon. close stops whichever server is current and closes the pack database.
 */
package app.ui2

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.drawable.VectorIcon
import app.drawable.VectorPath
import app.main.GlobalOptionsViewModel
import app.main.SvgImportViewModel
import app.stubs.IconifyServer
import app.svg.parseSvg
import app.svg.toVectorIcon
import dev.sytaTia.zalmeren.ComposeSemantics
import dev.sytaTia.zalmeren.ComposeSemantics.awaitUntil
import dev.sytaTia.zalmeren.FreshApp
import dev.sytaTia.zalmeren.R
import dev.sytaTia.zalmeren.ZalmerenApplication
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The online icon browser (BackupOptionContent) against the stand-in Iconify server, opened from an
 * app's icon screen: the icon picked in it is imported as the screen's new icon, which Save stores.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IconifyBrowserTest {
    private val context: ZalmerenApplication = ApplicationProvider.getApplicationContext()
    /**
     * A var because the test replaces it with a new server on the old port; close() stops the
     * current one.
     */
    private var server = IconifyServer().start()

    @After
    fun close() {
        server.stop()
        FreshApp.closePackDatabase()
    }

    @Test
    fun listsCollectionsSearchesAndTheIconPickedBecomesTheNewIconThatSaveStores(): Unit = ComposeSemantics.withoutInfiniteAnimations {
        val controller = FreshApp.openMainActivity(context)
        val activity = controller.get()
        val options = ViewModelProvider(activity)[GlobalOptionsViewModel::class.java]
        fun mail() = options.appProvider.apps.first { it.packageName == "com.example.mail" }
        val viewModel = ViewModelProvider(activity)[SvgImportViewModel::class.java]
        // The port is kept so the restarted server listens where the first one did.
        val port = server.port
        // Stopped before the browser opens, so its first request fails.
        server.stop()
        ComposeSemantics.click(activity, "Mail")
        val browser = context.getString(R.string.iconify_collections)
        assertTrue(awaitUntil { browser in ComposeSemantics.texts(activity) })
        ComposeSemantics.click(activity, browser)

        // With the server down the browser shows the service's error; its retry lists the collections once it is up.
        val unavailable = context.getString(R.string.iconify_unavailable)
        assertTrue(awaitUntil { unavailable in ComposeSemantics.texts(activity) })
        server = IconifyServer(port).start()
        ComposeSemantics.click(activity, context.getString(R.string.retry))
        assertTrue(awaitUntil { "Tabler Icons" in ComposeSemantics.texts(activity) })
        assertTrue("Material Design Icons" in ComposeSemantics.texts(activity))
        // A successful retry removes the error text.
        assertFalse(unavailable in ComposeSemantics.texts(activity))

        // A search typed into the browser's field (the last one shown) finds the matching icons of all collections.
        fun search(text: String) {
            ComposeSemantics.nodes(activity).last { it.config.getOrNull(SemanticsActions.SetText) != null }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            // The root is read after the text is set, as in the other tests' paste helpers.
            ComposeSemantics.root(activity)
        }
        search("home")
        assertTrue(awaitUntil { viewModel.searchResults.value != null })
        // Names are joined as prefix:name; both collections contribute.
        assertEquals(listOf("mdi:home", "mdi:home-outline", "tabler:home"), viewModel.searchResults.value!!.map { "${it.prefix}:${it.name}" })
        // Clearing the search brings the collection list back.
        search("")
        assertTrue(awaitUntil { "Tabler Icons" in ComposeSemantics.texts(activity) })

        // A collection opened loads its icons and names the header; the one clicked in its grid is
        // imported, the browser closes, and the new icon is its vector, which Save stores.
        ComposeSemantics.click(activity, "Material Design Icons")
        assertTrue(awaitUntil { viewModel.suggestionsState.value != null })
        assertEquals(listOf("account", "home", "home-outline"), viewModel.suggestionsState.value!!.map { it.name })
        // The grid shows home-outline with a space in place of the hyphen.
        ComposeSemantics.click(activity, "home outline")
        assertTrue(awaitUntil { "Material Design Icons" !in ComposeSemantics.texts(activity) })
        // The last icon-only button is save; it must be enabled once the picked icon is the new
        // one.
        val save = ComposeSemantics.unlabelledButtons(activity).last()
        assertFalse(save.config.contains(SemanticsProperties.Disabled))
        save.config[SemanticsActions.OnClick].action!!.invoke()
        // It is the icon picked, home-outline, as its SVG becomes a vector.
        fun path(icon: Any?) = ((icon as? VectorIcon)?.root?.nodes?.singleOrNull() as? VectorPath)?.nodes
        // The expected vector is parsed from the SVG file under stubs and converted the same way.
        val outline = path(parseSvg(File("stubs/servers/iconify/mdi/home-outline.svg").readText())!!.toVectorIcon())
        // outline != null stops two nulls from comparing equal.
        assertTrue(awaitUntil { outline != null && path(mail().customIcon) == outline })
        controller.pause().stop().destroy()
    }
}
