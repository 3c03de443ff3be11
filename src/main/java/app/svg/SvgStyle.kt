/*
 * Reads an element's SVG paint attributes through an XmlPullParser and layers them over an
 * inherited style.
 */
package app.svg

import org.xmlpull.v1.XmlPullParser

data class SvgStyle(
    val fill: String? = null,
    val stroke: String? = null,
    val strokeWidth: String? = null,
    val fillRule: String? = null,
    val fillOpacity: String? = null,
    val strokeOpacity: String? = null,
    val strokeLineCap: String? = null,
    val strokeLineJoin: String? = null
) {
    /**
     * Builds a new style, and this instance only supplies the fallback values.
     */
    fun parseStyle(parser: XmlPullParser): SvgStyle {
        val styleAttr = parser.getAttributeValue(null, "style")
        // A missing style attribute gives an empty map, and "fill:red; stroke :blue" maps fill to
        // red and stroke to blue.
        val styleMap = styleAttr?.split(*charArrayOf(';'))?.mapNotNull {
            // limit = 2 keeps colons inside values, pieces with no colon are dropped, and a
            // repeated name keeps its last value.
            val split = it.split(*charArrayOf(':'), limit = 2)
            if (split.size == 2) split[0].trim() to split[1].trim() else null
        }?.toMap() ?: emptyMap()

        // Each property takes the plain attribute first, then the style entry, then this style's
        // value, so fill="red" with style="fill:blue" gives red.
        return SvgStyle(
            fill = parser.getAttributeValue(null, "fill") ?: styleMap["fill"] ?: fill,
            stroke = parser.getAttributeValue(null, "stroke") ?: styleMap["stroke"] ?: stroke,
            strokeWidth = parser.getAttributeValue(null, "stroke-width") ?: styleMap["stroke-width"] ?: strokeWidth,
            fillRule = parser.getAttributeValue(null, "fill-rule") ?: styleMap["fill-rule"] ?: fillRule,
            fillOpacity = parser.getAttributeValue(null, "fill-opacity") ?: styleMap["fill-opacity"] ?: fillOpacity,
            strokeOpacity = parser.getAttributeValue(null, "stroke-opacity") ?: styleMap["stroke-opacity"] ?: strokeOpacity,
            strokeLineCap = parser.getAttributeValue(null, "stroke-linecap") ?: styleMap["stroke-linecap"] ?: strokeLineCap,
            strokeLineJoin = parser.getAttributeValue(null, "stroke-linejoin") ?: styleMap["stroke-linejoin"] ?: strokeLineJoin
        )
    }
}
