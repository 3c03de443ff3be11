/*
 * Builds an ImageVector holding one path with a cubic curve, a relative line, an arc and a close.
 * It writes the vector as vector XML with VectorElement and WorkQueue, in the order
 * VectorIcon.encode uses. The bytes are parsed back with readXmlElement and
 * NestedBitSet.parseGroup. The test then compares the read path's nodes, brushes, stroke width,
 * cap and fill type with the original.
 */
package app.svg

import android.util.Xml
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import app.dalrelia.VectorElement
import app.drawable.VectorGroup
import app.drawable.VectorPath
import app.graphics.WorkQueue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser

/** A vector icon written as vector XML reads back to the same tree. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VectorXmlRoundTripTest {

    @Test
    fun vectorWrittenAsXmlReadsBackTheSame() {
        // The path mixes curve, relative line, arc and close commands, so every one of these
        // command kinds must survive the write and the read.
        val vector = ImageVector.Builder(defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f)
            .path(
                fill = SolidColor(Color(0xFF3366CC)),
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(2f, 2f)
                curveTo(4f, 0f, 8f, 0f, 10f, 2f)
                lineToRelative(0f, 8.5f)
                arcTo(3f, 3f, 0f, false, true, 2f, 10f)
                close()
            }
            .build()

        // As VectorIcon.encode writes it.
        val writer = VectorElement()
        // The calls must run in order: start the document, write the viewport attributes on the
        // root, write the group body, then finish to get the bytes.
        writer.startDocument()
        // writeViewport writes the vector element's size and viewport, which the width and
        // viewportHeight asserts read back.
        WorkQueue(14, vector).writeViewport(writer)
        WorkQueue.writeVectorGroup(writer, vector.root)
        val bytes = writer.finish()

        val parser = Xml.newPullParser()
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
        // The bytes are decoded as UTF-8.
        parser.setInput(bytes.inputStream(), "UTF-8")
        parser.nextTag()
        val root = readXmlElement(parser)
        assertEquals("vector", root.name)
        // Sizes are written as floats with a dp suffix, so 24.dp becomes "24.0dp".
        assertEquals("24.0dp", root.attribute("width")!!.value)
        assertEquals("24.0", root.attribute("viewportHeight")!!.value)

        val resources = ApplicationProvider.getApplicationContext<android.app.Application>().resources
        val builder = ImageVector.Builder(defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f)
        // Only the root's children are parsed; the builder already holds the size and viewport.
        for (child in root.children) NestedBitSet(resources, 0L, 0).parseGroup(builder, child)
        // The written root reads back as a nested group, so the read path is one level deeper than
        // the original path.
        val readBack = VectorGroup(builder.build().root).nodes.single() as VectorGroup

        val original = VectorGroup(vector.root).nodes.single() as VectorPath
        val path = readBack.nodes.single() as VectorPath
        // The node lists are compared exactly, so every coordinate, arc flag and relative form
        // must come back unchanged.
        assertEquals(original.nodes, path.nodes)
        assertEquals(original.fillBrush, path.fillBrush)
        assertEquals(original.strokeBrush, path.strokeBrush)
        assertEquals(original.strokeWidth, path.strokeWidth)
        assertEquals(original.strokeCap, path.strokeCap)
        assertEquals(original.fillType, path.fillType)
    }
}
