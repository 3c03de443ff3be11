/*
 * Writes SVG text to a temporary file and loads it through UriBitmapLoader with a file Uri. Each
 * run captures either the imported SVG from the success callback or the file name handed to the
 * MessageSink. The well-formed case checks the viewport, the fill of each path and the group's
 * transform baked into the path data. It then renders the icon with native graphics and samples
 * pixels. Truncated markup must yield no SVG, only the file's name reported.
 */
package app.svg

import android.graphics.Color
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.ui2.MessageSink
import app.ui2.UriBitmapLoader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** An SVG file read through a Uri imports as a vector icon that draws its paths in their fills. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SvgImportTest {

    @get:Rule val folder = TemporaryFolder()

    /**
     * Returns the loaded SVG and the name reported as missing; the callbacks fill local variables
     * that are read only after runBlocking has returned.
     */
    private fun load(text: String): Pair<ImportedSvg?, String?> {
        val file = folder.newFile("icon.svg").apply { writeText(text) }
        var loaded: ImportedSvg? = null
        var missing: String? = null
        val loader = UriBitmapLoader(MessageSink { missing = it }, "icon.svg", { loaded = it },
            ApplicationProvider.getApplicationContext(), Uri.fromFile(file))
        // The loader runs in the runBlocking scope, so its work has finished before the captured
        // values are read.
        runBlocking { loader(this) }
        return loaded to missing
    }

    @Test
    fun svgImportsAsVectorIcon() {
        val (svg, missing) = load(
            """<svg xmlns="http://www.w3.org/2000/svg" viewBox="0 0 24 24" width="48" height="48">
                 <g transform="translate(12,0)" style="fill:#0000ff"><path d="M0 0h12v12h-12z"/></g>
                 <path d="M0 12h12v12h-12z" fill="#f00"/>
               </svg>"""
        )
        assertNull(missing)
        svg!!
        // The viewBox of 24 by 24 sets the viewport; the width and height of 48 do not change it.
        assertEquals(24f, svg.viewportWidth)
        assertEquals(24f, svg.viewportHeight)
        val paths = svg.paths.map { it as ImportedPath }
        assertEquals(listOf("#0000ff", "#f00"), paths.map { it.color })
        assertEquals(listOf(true, true), paths.map { it.filled })
        // The group's translation is applied to the absolute move; relative segments stay.
        assertEquals("M12,0 h12 v12 h-12 Z", paths[0].pathData)

        // 256 px over 24 units: the blue square is top right, the red one bottom left.
        val bitmap = svg.toVectorIcon().largeBitmap()
        // Pixel 192 of 256 is 18 units across and pixel 64 is 6 units down, which lies inside the
        // blue square spanning x 12 to 24 and y 0 to 12.
        assertEquals(Color.BLUE, bitmap.getPixel(192, 64))
        assertEquals(Color.RED, bitmap.getPixel(64, 192))
        // The two other quadrants, at (6,6) and (18,18) in units, are covered by no path and stay
        // transparent.
        assertEquals(0, Color.alpha(bitmap.getPixel(64, 64)))
        assertEquals(0, Color.alpha(bitmap.getPixel(192, 192)))
    }

    @Test
    fun malformedSvgReportsTheFileAsMissing() {
        // The path data stops mid-command and the svg element is never closed, so the import
        // fails.
        val (svg, missing) = load("""<svg viewBox="0 0 24 24"><path d="M0 0h12""")
        assertNull(svg)
        assertEquals("icon.svg", missing)
    }
}
