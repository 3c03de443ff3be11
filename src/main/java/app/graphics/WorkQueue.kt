/*
 * Writes Compose vector image data as Android vector-drawable XML through a NamespacedXmlElement,
 * putting every attribute in the writer's android namespace. writeVectorGroup opens a group
 * element and adds its transform attributes. It then walks the group's children in order: nested
 * groups recurse, and each path becomes a closed path element carrying its geometry, colours and
 * stroke settings. writeViewport adds only size and viewport attributes to whatever element is
 * currently open, reading them from impl. Each attribute call relies on XmlBuilder having already
 * opened the tag it belongs to.
 */
package app.graphics

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorPath
import app.dalrelia.NamespacedXmlElement
import app.dalrelia.XmlBuilder
import app.vector.toColorHex
import app.vector.toPathData
import color.ColorResource

// One of several unrelated behaviours, selected by [mWorkQueue]; [impl] holds the object it works on.
open class WorkQueue {
    @JvmField
    val mWorkQueue: Int

    @JvmField
    var impl: Any? = null

    constructor(mWorkQueue: Int, impl: Any?) {
        this.mWorkQueue = mWorkQueue
        this.impl = impl
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun writeVectorGroup(writer: NamespacedXmlElement, group: VectorGroup) {
            val scaleX = group.scaleX
            XmlBuilder.startTag(writer, "group")
            val scaleXText = scaleX.toString()
            val prefix = writer.androidNamespace
            // Attributes are added right after startTag so they belong to the group element and
            // come before any child tag.
            writer.addAttribute("scaleX", scaleXText, prefix)
            writer.addAttribute("scaleY", group.scaleY.toString(), prefix)
            writer.addAttribute("translateX", group.translationX.toString(), prefix)
            writer.addAttribute("translateY", group.translationY.toString(), prefix)
            writer.addAttribute("rotation", group.rotation.toString(), prefix)
            writer.addAttribute("pivotX", group.pivotX.toString(), prefix)
            writer.addAttribute("pivotY", group.pivotY.toString(), prefix)
            for (node in group) {
                if (node is VectorGroup) {
                    writeVectorGroup(writer, node)
                }
                if (node is VectorPath) {
                    val data = toPathData(node.pathData)
                    val join = node.strokeLineJoin
                    // Miter maps to "0", Round to "1", and any other join, such as Bevel, to "2".
                    val lineJoin = (if (join == StrokeJoin.Miter) 0 else if (join == StrokeJoin.Round) 1 else 2).toString()
                    val fill = node.fill
                    // A SolidColor becomes a hex string and a ColorResource contributes its
                    // reference. Null or any other brush, a gradient for instance, falls back to
                    // transparent "#00000000".
                    val fillColor = if (fill != null) {
                        if (fill is SolidColor) {
                            toColorHex(fill.value)
                        } else if (fill is ColorResource) {
                            fill.reference
                        } else {
                            "#00000000"
                        }
                    } else {
                        "#00000000"
                    }
                    // Stroke follows the same rules as fill: it starts transparent and is
                    // overwritten only for a SolidColor or a ColorResource.
                    var strokeColor = "#00000000"
                    val stroke = node.stroke
                    if (stroke != null) {
                        if (stroke is SolidColor) {
                            strokeColor = toColorHex(stroke.value)
                        } else if (stroke is ColorResource) {
                            strokeColor = stroke.reference
                        }
                    }
                    // NonZero gives "0"; any other fill type, EvenOdd included, gives "1".
                    val fillType = if (node.pathFillType == PathFillType.NonZero) "0" else "1"
                    val cap = node.strokeLineCap
                    // The cap numbering differs from the join order: Round is "1", Square is "2",
                    // and anything else, such as Butt, is "0".
                    val lineCap = (if (cap == StrokeCap.Round) 1 else if (cap == StrokeCap.Square) 2 else 0).toString()
                    // Every value is computed before the tag opens, and the path is closed at
                    // once, so it never holds children.
                    XmlBuilder.startTag(writer, "path")
                    writer.addAttribute("pathData", data, prefix)
                    writer.addAttribute("strokeLineJoin", lineJoin, prefix)
                    writer.addAttribute("strokeWidth", node.strokeLineWidth.toString(), prefix)
                    writer.addAttribute("fillColor", fillColor, prefix)
                    writer.addAttribute("strokeColor", strokeColor, prefix)
                    writer.addAttribute("fillType", fillType, prefix)
                    writer.addAttribute("strokeLineCap", lineCap, prefix)
                    writer.addAttribute("fillAlpha", node.fillAlpha.toString(), prefix)
                    writer.addAttribute("strokeAlpha", node.strokeAlpha.toString(), prefix)
                    XmlBuilder.endTag(writer, "path")
                }
            }
            XmlBuilder.endTag(writer, "group")
        }
    }

    /**
     * No tag is started here, so the attributes go on the element the caller already opened. impl
     * must be an ImageVector or the cast throws.
     */
    fun writeViewport(writer: NamespacedXmlElement) {
        val vector = impl as ImageVector
        // Dp values get a "dp" suffix, so a default width of 24.dp is written as "24.0dp", while
        // viewport sizes stay plain floats such as "24.0".
        val width = "${vector.defaultWidth.value}dp"
        val height = "${vector.defaultHeight.value}dp"
        val prefix = writer.androidNamespace
        writer.addAttribute("width", width, prefix)
        writer.addAttribute("height", height, prefix)
        writer.addAttribute("viewportWidth", vector.viewportWidth.toString(), prefix)
        writer.addAttribute("viewportHeight", vector.viewportHeight.toString(), prefix)
    }

}
