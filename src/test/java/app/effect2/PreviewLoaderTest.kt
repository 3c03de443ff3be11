/*
 * Feeds PreviewLoader a made-up icon pack and checks the order, filtering and chunking of the
 * preview names it streams. PackResources answers identifier lookups and XML reads for the pack.
 * installPack registers those resources with Robolectric's package manager so that IconPackReader
 * finds them by package name. The loader's icon function is replaced by one that makes red
 * bitmaps. That leaves only the drawable names in each streamed chunk to compare.
 */
package app.effect2

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.Xml
import androidx.test.core.app.ApplicationProvider
import app.drawable.BitmapIcon2
import app.drawable.Icon
import app.drawable.ResourceDrawable
import app.iconpack2.IconPack
import app.iconpack2.ArchiveEntry
import app.iconpack2.IconPackType
import app.iconpack2.ImageEditType
import app.iconpack2.InstalledApplication
import app.launcher.IconPackReader
import java.io.StringReader
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPackageManager
import org.xmlpull.v1.XmlPullParser

/** An icon pack's drawable list streams into preview rows, 40 icons per chunk. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreviewLoaderTest {

    /**
     * The pack's package name ties together the IconPack, options.iconPackName and the lookups in
     * PackResources.
     */
    private val pack = IconPack("com.example.iconpack", "Example icons", 1L, "1.0", 0, false)
    /**
     * The appfilter below maps this component twice, to icon_007 and to icon_445.
     */
    private val mail = InstalledApplication("com.example.mail", "com.example.mail.MainActivity", 0)
    private val options = IconSet(
        IconPackType.ICON_PACK, ImageEditType.NONE, ArchiveEntry.FULL_NAME, "", Color.WHITE, Color.BLACK,
        false, false, false, false, iconPackName = pack.packageName,
    )

    // 450 drawables icon_000..icon_449, listed last to first, with one name repeated.
    private val names = (449 downTo 0).map { "icon_%03d".format(it) }
    /**
     * Each item follows a category element that the reader has to pass over. The extra icon_010 at
     * the end makes 451 items holding 450 distinct names.
     */
    private val drawableXml = (names + "icon_010").joinToString("\n", "<resources>\n", "\n</resources>") {
        "  <category title=\"All\"/>\n  <item drawable=\"$it\"/>"
    }
    /**
     * The camera entry belongs to an app the tests never pass in. Its icon_001 appears in the
     * first test only through the sorted list.
     */
    private val appfilter = """
        <resources>
          <item component="ComponentInfo{com.example.mail/com.example.mail.MainActivity}" drawable="icon_007"/>
          <item component="ComponentInfo{com.example.camera/com.example.camera.Camera}" drawable="icon_001"/>
          <item component="ComponentInfo{com.example.mail/com.example.mail.MainActivity}" drawable="icon_445"/>
        </resources>
    """.trimIndent()

    /** The pack's resources: xml/drawable, xml/appfilter and one colour drawable per name. */
    private inner class PackResources(base: Resources) :
        Resources(base.assets, base.displayMetrics, base.configuration) {
        // Lookups for any other package return 0, getIdentifier's value for a missing resource.
        override fun getIdentifier(name: String, defType: String, defPackage: String): Int = when {
            defPackage != pack.packageName -> 0
            defType == "xml" && name == "drawable" -> DRAWABLE_XML_ID
            defType == "xml" && name == "appfilter" -> APPFILTER_ID
            // A drawable's id is its number added to DRAWABLE_BASE, so icon_449 becomes
            // DRAWABLE_BASE + 449. Names outside the list return 0.
            defType == "drawable" && name in names -> DRAWABLE_BASE + name.removePrefix("icon_").toInt()
            else -> 0
        }

        // Each call makes a fresh parser, so every read starts at the top of its document. Any id
        // other than DRAWABLE_XML_ID reads the appfilter.
        override fun getXml(id: Int): XmlResourceParser {
            val parser = Xml.newPullParser()
            parser.setInput(StringReader(if (id == DRAWABLE_XML_ID) drawableXml else appfilter))
            // The proxy forwards each call to the XmlPullParser method of the same name and
            // parameter types, and it turns close into a no-op. The reader may therefore call only
            // methods that XmlPullParser declares.
            return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(XmlResourceParser::class.java)) { _, method, args ->
                if (method.name == "close") null
                else XmlPullParser::class.java.getMethod(method.name, *method.parameterTypes).invoke(parser, *(args ?: emptyArray()))
            } as XmlResourceParser
        }

        // Every id, known or not, yields a red ColorDrawable.
        override fun getDrawable(id: Int, theme: Theme?): Drawable = ColorDrawable(Color.RED)
    }

    private lateinit var loader: PreviewLoader

    @Before
    fun installPack() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val info = PackageInfo().apply {
            packageName = pack.packageName
            applicationInfo = ApplicationInfo().apply { packageName = pack.packageName }
        }
        shadowOf(context.packageManager).installPackage(info)
        // Mapping the package name to PackResources makes resource lookups for the pack go through
        // the overrides above.
        ShadowPackageManager.resources[pack.packageName] = PackResources(context.resources)
        // Each drawable of the pack becomes a small red bitmap icon.
        loader = PreviewLoader(IconPackReader(context)) { _, _, drawables ->
            drawables.associateWith<ResourceDrawable, Icon?> {
                // Every requested drawable maps to its own 8px red bitmap, so none comes back null
                // and none is dropped from a chunk.
                BitmapIcon2(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) })
            }
        }
    }

    /**
     * The names of each chunk are collected in the order they arrive. runBlocking returns only
     * after streamPreviews has finished.
     */
    private fun stream(sortOrder: InstallOptions, query: String, installed: InstalledApplication?): List<List<String>> {
        val chunks = ArrayList<List<String>>()
        runBlocking {
            loader.streamPreviews(pack, sortOrder, query, options, installed) { chunk ->
                chunks.add(chunk.map { it.drawableName })
            }
        }
        return chunks
    }

    @Test
    fun previewsStreamInChunksOfFortyUpToFourHundred() {
        val chunks = stream(InstallOptions.NAME_ASC, "", null)

        // Ten chunks of 40 make 400 names, even though the pack lists 451 items.
        assertEquals(List(10) { 40 }, chunks.map { it.size })
        // Sorted by name, each name once; icon_400..icon_449 are past the 400 cut.
        assertEquals((0 until 400).map { "icon_%03d".format(it) }, chunks.flatten())
    }

    @Test
    fun installedAppsDrawablesLeadAndTheQueryFiltersTheRest() {
        // "Icon 44 " reads as icon_44; the app's own icon_007 stays though it does not match.
        val chunks = stream(InstallOptions.NAME_DESC, "Icon 44 ", mail)

        // Mail's two appfilter icons come first, in appfilter order. The query matches follow in
        // descending order from icon_449 to icon_440, skipping icon_445, which is already shown.
        // The 11 names fit in one chunk.
        val expected = listOf("icon_007", "icon_445") + (449 downTo 440).filter { it != 445 }.map { "icon_%03d".format(it) }
        assertEquals(listOf(expected), chunks)
    }

    private companion object {
        /**
         * Two distinct ids let getXml tell the drawable list from the appfilter. Drawable ids
         * start from DRAWABLE_BASE.
         */
        const val DRAWABLE_XML_ID = 0x7f120002
        const val APPFILTER_ID = 0x7f120001
        const val DRAWABLE_BASE = 0x7f080001
    }
}
