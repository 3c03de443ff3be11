/*
 * Tests that DrawableInflater turns platform drawables into the app's editable icon types, and
 * that a vector icon survives being written and read back. The first test installs a package whose
 * icon is a vector and inflates it into a VectorIcon. It then decodes the icon's Base64 XML,
 * rebuilds an ImageVector from that XML with readXmlElement and NestedBitSet, re-encodes it, and
 * compares the two strings. The second test passes adaptive, bitmap and inset drawables to
 * inflateDrawable. For the adaptive one, TextXmlParser presents plain XML text as the
 * XmlResourceParser the inflater reads the layer references from.
 */
package app.drawable2

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.XmlResourceParser
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import android.util.Base64
import android.util.Xml
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import app.drawable.BitmapIcon2
import app.drawable.CroppedIcon
import app.drawable.VectorIcon
import app.svg.NestedBitSet
import app.svg.readXmlElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser
import java.io.StringReader

/** An installed app's icon becomes an editable icon, is written as XML and reads back the same. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DrawableInflaterTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A vector drawable from androidx.core; the first test checks its viewport width and first
     * path coordinates in the written XML.
     */
    private val vectorId = androidx.core.R.drawable.ic_call_answer
    /**
     * The app's launcher mipmap, used wherever the tests need a drawable that inflates to a
     * BitmapIcon2.
     */
    private val bitmapId = dev.sytaTia.zalmeren.R.mipmap.ic_launcher

    @Test
    fun installedAppIconWrittenAsXmlReadsBackTheSame() {
        val appInfo = ApplicationInfo().apply { packageName = "com.example.dialer"; icon = vectorId }
        // The same package name on the PackageInfo and its ApplicationInfo lets getApplicationInfo
        // below find it, so the icon id comes through the package manager.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.dialer"; applicationInfo = appInfo })
        val installed = context.packageManager.getApplicationInfo("com.example.dialer", 0)
        // Robolectric gives an installed package no resource table of its own, so its icon id is
        // read from the one the test runs with.
        val resources = context.resources
        val drawable = resources.getDrawable(installed.icon, null)
        // loadDrawable gets both the resource id and the drawable already loaded from it. The cast
        // fails the test if the result is not a VectorIcon.
        val icon = DrawableInflater(resources, false).loadDrawable(installed.icon, drawable) as VectorIcon
        // encode returns Base64 text; decoding it with NO_WRAP gives the XML string that both
        // assertions inspect.
        val xml = String(Base64.decode(icon.encode(), Base64.NO_WRAP))

        // Read back as the app reads vector XML: the root group's paths into a new vector.
        val parser = Xml.newPullParser()
        // With namespaces processed, attributes are reported by local name such as width, which is
        // how the lookups below name them.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
        parser.setInput(StringReader(xml))
        // nextTag moves the parser onto the root start tag, so readXmlElement starts from the
        // vector element.
        parser.nextTag()
        val root = readXmlElement(parser)
        // The size attributes carry a dp suffix, which is stripped before parsing: a value written
        // as "Ndp" becomes N.dp. The viewport values are bare numbers.
        val builder = ImageVector.Builder(
            defaultWidth = root.attribute("width")!!.value.removeSuffix("dp").toFloat().dp,
            defaultHeight = root.attribute("height")!!.value.removeSuffix("dp").toFloat().dp,
            viewportWidth = root.attribute("viewportWidth")!!.value.toFloat(),
            viewportHeight = root.attribute("viewportHeight")!!.value.toFloat(),
        )
        val reader = NestedBitSet(resources, 0L, 0)
        // single() also asserts that the root holds exactly one element, the root group. Its
        // children are paths, and anything not named path is read as a group.
        for (child in root.children.single().children) {
            if (child.name == "path") reader.parsePath(builder, child) else reader.parseGroup(builder, child)
        }
        // The rebuilt vector is written by the same VectorIcon encoder, so the equality below
        // compares like with like and shows nothing was lost in the round trip.
        val readBack = String(Base64.decode(VectorIcon(builder.build(), false).encode(), Base64.NO_WRAP))

        // The XML is passed as the failure message, so a failing run prints what was written.
        assertTrue(xml, xml.contains("android:viewportWidth=\"20.0\"") && xml.contains("<path android:pathData=\"M6.0168,3.3333"))
        assertEquals(xml, readBack)
    }

    @Test
    fun adaptiveBitmapAndInsetDrawablesBecomeEditableIcons() {
        val resources = context.resources
        val vector = context.getDrawable(vectorId)!!
        val bitmap = context.getDrawable(bitmapId)!!
        val inflater = DrawableInflater(resources, false)

        // Adaptive: each layer is read through its drawable reference, as compiled XML gives it.
        val adaptiveXml = "<adaptive-icon xmlns:android=\"http://schemas.android.com/apk/res/android\">" +
            "<background android:drawable=\"@$bitmapId\"/><foreground android:drawable=\"@$vectorId\"/></adaptive-icon>"
        // The drawable passed in holds the real layers, and -1 stands for no resource id. The
        // parser supplies the layer references as numeric @id values, the way compiled XML stores
        // them.
        val adaptive = inflater.inflateDrawable(AdaptiveIconDrawable(bitmap, vector), -1, TextXmlParser(adaptiveXml)) as AdaptiveIconDrawable
        assertTrue(adaptive.foreground is VectorIcon)
        assertTrue(adaptive.background is BitmapIcon2)

        // Bitmap.
        assertTrue(inflater.inflateDrawable(bitmap, bitmapId, null) is BitmapIcon2)

        // Inset by a quarter on every side: fractional insets, written as percentages.
        val cropped = inflater.inflateDrawable(InsetDrawable(bitmap, 0.25f), -1, null) as CroppedIcon
        // Building the InsetDrawable from a single fraction makes the inflater keep the inset as
        // fractions rather than pixels.
        assertTrue(cropped.usesFractions)
        assertEquals(0.25f, cropped.fractionalPadding.left, 0.001f)
        assertTrue(cropped.drawable is BitmapIcon2)
        val insetXml = String(Base64.decode(cropped.encode(), Base64.NO_WRAP))
        // The fraction 0.25 is written as the percentage 25.0%.
        assertTrue(insetXml, insetXml.contains("android:insetLeft=\"25.0%\""))
    }

    /** Uncompiled XML text seen through the XmlResourceParser the inflater reads. */
    private class TextXmlParser(xml: String, private val parser: XmlPullParser = newParser(xml)) :
        XmlResourceParser, XmlPullParser by parser, AttributeSet by Xml.asAttributeSet(parser) {
        /**
         * XmlPullParser and AttributeSet both declare these members, so Kotlin requires an
         * explicit override. Each one reads straight from the pull parser, keeping attribute reads
         * on the tag the parser is at.
         */
        override fun getAttributeNamespace(index: Int): String = parser.getAttributeNamespace(index)
        override fun getAttributeCount(): Int = parser.attributeCount
        override fun getAttributeName(index: Int): String = parser.getAttributeName(index)
        override fun getAttributeValue(index: Int): String = parser.getAttributeValue(index)
        override fun getAttributeValue(namespace: String?, name: String?): String? = parser.getAttributeValue(namespace, name)
        override fun getPositionDescription(): String = parser.positionDescription
        /**
         * Closing does nothing, so the inflater may close the parser without affecting anything
         * else.
         */
        override fun close() {}

        companion object {
            /**
             * Sitting in the companion lets the constructor's default argument build the parser
             * before the instance exists. Both delegates then share that one parser.
             */
            fun newParser(xml: String): XmlPullParser = Xml.newPullParser().apply {
                setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
                setInput(StringReader(xml))
            }
        }
    }
}
