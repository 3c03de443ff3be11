/*
 * Parses one path element's attributes with SvgStyle.parseStyle, starting from an inherited style.
 * The test checks which values come from the style attribute, which come from presentation
 * attributes and which come from the parent. It then builds an ImportedPath from the parsed fill
 * and checks its string form and its value equality.
 */
package app.svg

import android.util.Xml
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser

/** SVG presentation attributes and the style attribute both feed an imported path's style. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SvgStyleTest {

    @Test
    fun styleAttributeAndPresentationAttributesAreRead() {
        val parser = Xml.newPullParser()
        parser.setInput(
            """<path d="M0 0h10v10z" stroke="#000000" style="fill: #ff0000; stroke-width:2;fill-rule:evenodd"/>""".reader()
        )
        // nextTag puts the parser on the path's start tag, where parseStyle reads the attributes.
        parser.nextTag()
        val inherited = SvgStyle(strokeLineCap = "round")
        val style = inherited.parseStyle(parser)
        assertEquals("#ff0000", style.fill)
        assertEquals("#000000", style.stroke)
        assertEquals("2", style.strokeWidth)
        assertEquals("evenodd", style.fillRule)
        // Values the element does not set come from the parent's style.
        assertEquals("round", style.strokeLineCap)

        // As the expected string shows, fill type 1 reads as EvenOdd, line cap 1 as Round and line
        // join 0 as Miter.
        val path = ImportedPath("M0 0h10v10z", true, null, style.fill, 1f, 1, 1, 0)
        assertEquals(
            "ImportedPath(pathData=M0 0h10v10z, filled=true, strokeWidth=null, color=#ff0000, alpha=1.0, " +
                "fillType=EvenOdd, strokeLineCap=Round, strokeLineJoin=Miter)",
            path.toString(),
        )
        // Equality compares contents, so a copy of the path in a new list gives an equal
        // ImportedSvg.
        assertEquals(ImportedSvg(24f, 24f, arrayListOf(path)), ImportedSvg(24f, 24f, arrayListOf(path.copy())))
    }
}
