/*
 * Checks that vector icons draw where their paths are. The first test reads a VectorDrawable XML
 * through NestedBitSet into an ImageVector and renders it with `largeBitmap`. The second reads an
 * SVG's fill through SvgStyle and its path data through Compose's PathParser, then draws the icon
 * into set bounds on a canvas. Both check pixels inside and outside the expected shapes, so they
 * run in native graphics mode.
 */
package app.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.Xml
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import app.codec.IconHelper
import app.svg.NestedBitSet
import app.svg.SvgStyle
import app.svg.readXmlElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.xmlpull.v1.XmlPullParser

/** A VectorDrawable XML and an SVG import as vector icons that draw where their paths are. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VectorIconTest {

    @Test
    fun vectorDrawableDrawsItsPath() {
        // The parser is needed to resolve the android: prefix on the path attributes.
        val parser = Xml.newPullParser()
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
        parser.setInput(
            """<vector xmlns:android="http://schemas.android.com/apk/res/android">
                 <path android:pathData="M2,2 L10,2 L10,10 z" android:fillColor="#FF0000"/>
               </vector>""".reader()
        )
        // Moves the parser onto the root `<vector>` element before it is read.
        parser.nextTag()
        // Resources go to NestedBitSet along with 0L and 0.
        val resources = ApplicationProvider.getApplicationContext<android.app.Application>().resources
        // A 24-unit viewport, the same size as the XML path's coordinates.
        val builder = ImageVector.Builder(defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f)
        // The root's children are read as a group's.
        NestedBitSet(resources, 0L, 0).parseGroup(builder, readXmlElement(parser))

        // 256 / 24 px per unit: the triangle covers x > y between 21 and 107.
        val bitmap = VectorIcon(builder.build(), false).largeBitmap()
        // In units, (85, 43) is (7.97, 4.03), where x > y, so it lies inside the triangle.
        assertEquals(Color.RED, bitmap.getPixel(85, 43))
        // (43, 85) is the mirrored point, where x < y, so it stays transparent.
        assertEquals(0, Color.alpha(bitmap.getPixel(43, 85)))
        // Past 107 px, that is past unit 10, nothing is drawn.
        assertEquals(0, Color.alpha(bitmap.getPixel(200, 200)))
    }

    @Test
    fun svgDrawsItsPathInTheBounds() {
        // The square covers x 12–24 and y 0–12, the top-right quarter of the 24-unit viewBox.
        val svg = """<svg xmlns="http://www.w3.org/2000/svg" viewBox="0 0 24 24"><path d="M12 0h12v12h-12z" style="fill:#0000ff"/></svg>"""
        // The string is recognised as SVG before it is parsed.
        assertTrue(IconHelper.isSvg(svg))
        val parser = Xml.newPullParser()
        parser.setInput(svg.reader())
        // The first `nextTag` reaches `<svg>` and the second reaches `<path>`, where the style and
        // d are read.
        parser.nextTag()
        parser.nextTag()
        // The fill comes from the inline style attribute, not from a fill attribute.
        val style = SvgStyle().parseStyle(parser)
        // A plain ImageVector with the SVG's path nodes and a solid fill made from the parsed
        // colour.
        val vector = ImageVector.Builder(defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f)
            .addPath(PathParser().parsePathString(parser.getAttributeValue(null, "d")).toNodes(), fill = SolidColor(androidx.compose.ui.graphics.Color(Color.parseColor(style.fill))))
            .build()

        // Drawn into 48 px bounds at (10, 10): the top-right quarter is blue, the rest stays empty.
        val icon = VectorIcon(vector, false)
        // The 64 px canvas is larger than the bounds, so drawing outside them would show up.
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        // 48 px bounds for 24 units gives 2 px per unit, so the square lands at x 34–58 and y
        // 10–34.
        icon.setBounds(10, 10, 58, 58)
        icon.draw(Canvas(bitmap))
        // (45, 20) lies inside that square.
        assertEquals(Color.BLUE, bitmap.getPixel(45, 20))
        // (20, 20) is in the left half of the bounds.
        assertEquals(0, Color.alpha(bitmap.getPixel(20, 20)))
        // (45, 45) is below the square.
        assertEquals(0, Color.alpha(bitmap.getPixel(45, 45)))
        // (60, 5) lies outside the bounds altogether, which shows nothing is drawn past them.
        assertEquals(0, Color.alpha(bitmap.getPixel(60, 5)))
    }
}
