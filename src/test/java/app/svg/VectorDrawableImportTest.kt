/*
 * Imports a small VectorDrawable XML through readXmlElement and the importer's parseGroup into an
 * ImageVector. It wraps the result as a VectorGroup tree and checks each parsed attribute. It then
 * moves the tree with translateGroup.
 */
package app.svg

import android.util.Xml
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import app.drawable.VectorGroup
import app.drawable.VectorPath
import app.vector.translateGroup
import color.ColorResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser

/** A VectorDrawable XML imports as a vector tree whose paths can then be moved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VectorDrawableImportTest {

    /**
     * The fixture covers a named group with a translation, and a path with a hex fill and a
     * numeric fill type. Its stroke colour is a resource reference, and its path data mixes
     * absolute and relative commands.
     */
    private val xml = """
        <vector xmlns:android="http://schemas.android.com/apk/res/android"
            android:width="24dp" android:height="24dp" android:viewportWidth="24" android:viewportHeight="24">
          <group android:name="g" android:translateX="1">
            <path android:name="box" android:pathData="M2,2 L10,2 l0,8 z"
                android:fillColor="#FF0000" android:fillType="1" android:strokeColor="@android:color/white"
                android:strokeWidth="2" android:strokeLineCap="1"/>
          </group>
        </vector>
    """.trimIndent()

    @Test
    fun vectorDrawableImportsAsVectorTree() {
        val parser = Xml.newPullParser()
        // Namespace processing lets the android: attributes be matched by namespace.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
        parser.setInput(xml.reader())
        // nextTag moves to the opening vector tag, so readXmlElement starts at the root element.
        parser.nextTag()
        val root = readXmlElement(parser)

        val resources = ApplicationProvider.getApplicationContext<android.app.Application>().resources
        val builder = ImageVector.Builder(defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f)
        val importer = NestedBitSet(resources, 0L, 0)
        // Only the root's children go through parseGroup. The vector tag's own size attributes are
        // not parsed; the builder repeats them instead.
        for (child in root.children) importer.parseGroup(builder, child)
        val tree = VectorGroup(builder.build().root)

        val group = tree.nodes.single() as VectorGroup
        assertEquals("g", group.name)
        assertEquals(1f, group.translateX)
        val path = group.nodes.single() as VectorPath
        assertEquals("box", path.name)
        // A six-digit hex colour has no alpha, so it is read as opaque and equals Color.Red.
        assertEquals(SolidColor(Color.Red), path.fillBrush)
        // fillType 1 maps to even-odd.
        assertEquals(PathFillType.EvenOdd, path.fillType)
        assertEquals(2f, path.strokeWidth)
        val stroke = path.strokeBrush
        // A reference stroke is kept as a ColorResource holding the reference text, not only the
        // resolved colour.
        assertTrue(stroke is ColorResource)
        assertEquals("@android:color/white", (stroke as ColorResource).reference)
        // A reference to one of the app's own colours resolves to that colour.
        assertEquals(
            ColorResource("@color/themed_icon_foreground", Color(0xFF3A4A5C).value.toLong()),
            importer.parseColor("@color/themed_icon_foreground"),
        )
        // The relative line stays relative and the group's translateX is not folded into the
        // coordinates, so the nodes match the XML as written.
        assertEquals(
            listOf(PathNode.MoveTo(2f, 2f), PathNode.LineTo(10f, 2f), PathNode.RelativeLineTo(0f, 8f), PathNode.Close),
            path.nodes,
        )

        // Moving by (2, 3) shifts the absolute MoveTo from (2, 2) to (4, 5). The relative line is
        // left unchanged because its offset does not depend on the origin.
        tree.translateGroup(2f, 3f)
        assertEquals(PathNode.MoveTo(4f, 5f), path.nodes[0])
        assertEquals(PathNode.RelativeLineTo(0f, 8f), path.nodes[2])
    }
}
