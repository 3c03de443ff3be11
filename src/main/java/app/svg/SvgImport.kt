/*
 * Turns SVG text into the app's editable vector icon in two steps. parseSvg walks the XML with a
 * pull parser and flattens each drawable path into an ImportedSvg, with its groups' transforms and
 * styles already applied. toVectorIcon then rebuilds those paths as an ImageVector. Three parallel
 * stacks carry the inherited style, the transform steps and the stroke scale down the tree. Each
 * start tag pushes onto them and each end tag pops them, while subtrees that are not drawn are
 * skipped by depth. The helpers read lengths, transform lists and colours, and give null, or skip
 * a path, when text does not parse.
 */
package app.svg

import android.util.Xml
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.dp
import app.drawable.VectorIcon
import app.vector.addPath
import app.vector.toPathData
import app.vector.toTransformNode
import org.xmlpull.v1.XmlPullParser

/**
 * Reads an SVG document into its viewport and paths. The viewBox gives the viewport (the width and
 * height attributes when there is none); each `<path>` becomes an ImportedPath whose data already
 * has the transforms of its groups applied (translate, scale and rotate, the moves the path nodes
 * support), with the fill or stroke inherited through the groups' styles. Text that is not an SVG
 * document gives null.
 */
fun parseSvg(svg: String): ImportedSvg? = runCatching {
    val parser = Xml.newPullParser()
    parser.setInput(svg.reader())
    var viewportWidth = 0f
    var viewportHeight = 0f
    val paths = ArrayList<ImportedPath>()
    // One entry per open element: its style and its transform steps (outermost first).
    val styles = ArrayList<SvgStyle>()
    // Each entry holds functions that each move one path node, so steps can be replayed on any
    // path below that element.
    val transforms = ArrayList<List<(TransformNode) -> PathNode>>()
    // The factor that stroke widths are multiplied by: the running product of each scale's mean
    // factor.
    val strokeScales = ArrayList<Float>()
    // The depth of the skipped element's start tag, or -1 while nothing is skipped. Tags inside a
    // skipped element push nothing.
    var skipDepth = -1
    var found = false
    while (parser.next() != XmlPullParser.END_DOCUMENT) {
        if (parser.eventType == XmlPullParser.END_TAG) {
            // Pops only outside a skipped subtree, so the stacks stay matched with the start tags
            // that pushed. The skipped element's own end tag just clears skipDepth.
            if (skipDepth != -1) {
                if (parser.depth == skipDepth) skipDepth = -1
            } else if (styles.isNotEmpty()) {
                styles.removeAt(styles.size - 1)
                transforms.removeAt(transforms.size - 1)
                strokeScales.removeAt(strokeScales.size - 1)
            }
            continue
        }
        // Text, comments and every tag inside a skipped subtree are passed over.
        if (parser.eventType != XmlPullParser.START_TAG || skipDepth != -1) continue
        // Definitions, clip paths and masks are not drawn.
        if (parser.name == "defs" || parser.name == "clipPath" || parser.name == "mask") {
            skipDepth = parser.depth
            continue
        }
        val inherited = styles.lastOrNull() ?: SvgStyle()
        val style = inherited.parseStyle(parser)
        // Copies the parent's steps, so adding this element's steps leaves the parent's entry
        // unchanged.
        val steps = ArrayList(transforms.lastOrNull() ?: emptyList())
        var strokeScale = strokeScales.lastOrNull() ?: 1f
        // Depth 1 is the root, and a root other than svg ends the parse with null.
        if (parser.depth == 1) {
            if (parser.name != "svg") return@runCatching null
            found = true
            // Numbers may be split by blanks or commas. A value that is not a number throws, and
            // runCatching turns that into a null result.
            val viewBox = parser.getAttributeValue(null, "viewBox")?.trim()?.split(Regex("[\\s,]+"))?.map { it.toFloat() }
            if (viewBox != null && viewBox.size == 4) {
                viewportWidth = viewBox[2]
                viewportHeight = viewBox[3]
                // A viewBox starting away from 0,0 moves the content to the viewport's origin.
                if (viewBox[0] != 0f || viewBox[1] != 0f) steps.add { it.translate(-viewBox[0], -viewBox[1]) }
            } else {
                // Units are dropped, and a missing or unreadable size becomes 24.
                viewportWidth = parser.getAttributeValue(null, "width")?.let { length(it) } ?: 24f
                viewportHeight = parser.getAttributeValue(null, "height")?.let { length(it) } ?: 24f
            }
        }
        // Steps are appended in the order written, after the parent's, so the list stays outermost
        // first. Other transform names, such as matrix or skew, are ignored.
        for ((name, values) in transformSteps(parser.getAttributeValue(null, "transform"))) {
            when (name) {
                "translate" -> steps.add { it.translate(values[0], values.getOrElse(1) { 0f }) }
                "scale" -> {
                    // A scale with one value scales both axes by it.
                    val sx = values[0]
                    val sy = values.getOrElse(1) { sx }
                    steps.add { it.scale(sx, sy) }
                    // Stroke widths follow the mean of the two factors, so scale(2 4) triples
                    // them.
                    strokeScale *= (sx + sy) / 2f
                }
                "rotate" -> steps.add { it.transform(values[0], values.getOrElse(1) { 0f }, values.getOrElse(2) { 0f }) }
            }
        }
        // A path without d, or one that draws nothing, adds no path but still pushes below, so its
        // end tag has something to pop.
        if (parser.name == "path") {
            val data = parser.getAttributeValue(null, "d")
            if (data != null) toImportedPath(data, style, steps, strokeScale)?.let { paths.add(it) }
        }
        // Every handled start tag pushes, paths included, to match the pop on its end tag.
        styles.add(style)
        transforms.add(steps)
        strokeScales.add(strokeScale)
    }
    // Without an svg root, or with a zero or negative viewport, the result is null. An svg with no
    // drawable paths still gives an icon with no paths.
    if (found && viewportWidth > 0f && viewportHeight > 0f) ImportedSvg(viewportWidth, viewportHeight, paths) else null
}.getOrNull()

/** A length attribute such as "48" or "48px"; units are dropped. */
private fun length(text: String): Float? = Regex("^[+-]?[0-9]*\\.?[0-9]+").find(text.trim())?.value?.toFloat()

/** The steps of a transform attribute in the order written, e.g. "translate(2 3) scale(2)". */
private fun transformSteps(text: String?): List<Pair<String, List<Float>>> {
    if (text == null) return emptyList()
    // Each name(arguments) match becomes the name and its numbers, so "translate(2, 3)" gives
    // translate with [2, 3]. An argument that is not a number throws, which ends parseSvg with
    // null.
    return Regex("(\\w+)\\s*\\(([^)]*)\\)").findAll(text).map { match ->
        match.groupValues[1] to match.groupValues[2].trim().split(Regex("[\\s,]+")).filter { it.isNotEmpty() }.map { it.toFloat() }
    }.toList()
}

/**
 * One path with its style: a fill other than "none" (black when unset) makes it a filled path,
 * otherwise a stroke other than "none" makes it a stroked one; a path with neither draws nothing
 * and gives null.
 */
private fun toImportedPath(data: String, style: SvgStyle, steps: List<(TransformNode) -> PathNode>, strokeScale: Float): ImportedPath? {
    // An unset fill counts as filled, so a path with no style paints black.
    val filled = style.fill != "none"
    if (!filled && (style.stroke == null || style.stroke == "none")) return null
    // Path data that fails to parse throws here, and that ends the whole import with null.
    var nodes = PathParser().parsePathString(data).toNodes()
    // The innermost transform applies first: steps are listed outermost first.
    for (step in steps.asReversed()) nodes = nodes.map { step(it.toTransformNode()) }
    // Colour and opacity come from whichever of fill or stroke the path uses, and an unreadable
    // opacity counts as 1. Absent or unknown fill rules, caps and joins are coded 0.
    return ImportedPath(
        pathData = toPathData(nodes),
        filled = filled,
        strokeWidth = style.strokeWidth?.let { length(it) }?.times(strokeScale),
        color = if (filled) style.fill else style.stroke,
        alpha = (if (filled) style.fillOpacity else style.strokeOpacity)?.toFloatOrNull() ?: 1f,
        fillType = if (style.fillRule == "evenodd") 1 else 0,
        strokeLineCap = when (style.strokeLineCap) { "round" -> 1; "square" -> 2; else -> 0 },
        strokeLineJoin = when (style.strokeLineJoin) { "round" -> 1; "bevel" -> 2; else -> 0 },
    )
}

/** An SVG colour: "#rgb", "#rrggbb" or a colour name; anything else gives null. */
private fun svgColor(text: String): Color? = runCatching {
    // A three-digit hex colour has each digit doubled, so #f80 becomes #ff8800. Other text goes to
    // the platform parser, which throws on input it does not know, and that gives null.
    val hex = if (text.length == 4 && text.startsWith("#")) "#" + text.drop(1).map { "$it$it" }.joinToString("") else text
    Color(android.graphics.Color.parseColor(hex))
}.getOrNull()

/**
 * The imported SVG as an editable vector icon: each path filled, or stroked when it is not, in its
 * colour (black when unset or unreadable) with its alpha multiplied in. A filled path has no stroke
 * width (the path editor reads a filled path by its zero width); a stroked path without one is
 * stroked at the viewport height over 48 (a 96 viewport gives 2), 1 when that is not positive; a
 * path whose data fails to parse is left out.
 */
fun ImportedSvg.toVectorIcon(): VectorIcon {
    // The icon is 24 dp by default but keeps the SVG's own viewport, so path coordinates need no
    // rescaling.
    val builder = ImageVector.Builder(
        defaultWidth = 24.dp, defaultHeight = 24.dp,
        viewportWidth = viewportWidth, viewportHeight = viewportHeight,
    )
    val scale = (viewportHeight / 48.0f).takeIf { it > 0.0f } ?: 1.0f
    for (path in paths) {
        // Each entry is cast to ImportedPath, which is what parseSvg stores.
        path as ImportedPath
        // The path data that parseSvg wrote is parsed again into nodes. A failure drops only this
        // path.
        val nodes = runCatching { PathParser().parsePathString(path.pathData).toNodes() }.getOrNull() ?: continue
        val color = path.color?.let { svgColor(it) } ?: Color.Black
        // The path's alpha multiplies the colour's own, so a colour at alpha 0.5 with a path alpha
        // of 0.5 ends at 0.25.
        val brush = SolidColor(color.copy(alpha = color.alpha * path.alpha))
        // The brush goes into the fill slot or the stroke slot according to filled, and the other
        // slot gets null.
        addPath(
            builder, 1f, 1f, if (path.filled) 0f else path.strokeWidth ?: scale, 4f, 0f, 1f, 0f,
            path.fillType, path.strokeLineCap, path.strokeLineJoin,
            if (path.filled) brush else null, if (path.filled) null else brush, "", nodes,
        )
    }
    return VectorIcon(builder.build(), false)
}
