/*
 * Turns platform drawables and stored XML into the app's editable icon types. The instance methods
 * read through a Resources held as delegate. loadDrawable opens a resource's XML and hands it to
 * inflateDrawable. inflateDrawable rebuilds adaptive icons layer by layer and converts bitmaps,
 * vectors and insets, recursing through inflateFromParser, which calls loadDrawable again when an
 * element names another resource. What these methods cannot convert comes back as the drawable
 * passed in. The companion's inflate goes the other way: it rebuilds a VectorIcon, CroppedIcon or
 * BitmapIcon from the XmlElement tree of a stored icon, or returns null for other roots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.drawable2

import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.VectorDrawable
import android.util.Base64
import android.util.TypedValue
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.drawable.BitmapIcon
import app.drawable.Icon
import app.drawable.MaterialYouPackEditState
import app.imaging.BitmapAlphaUtils
import app.svg.NestedBitSet
import app.util.AppHelpers
import app.xml.XmlElement
import app.compat.MonochromeHelper
import app.drawable.BitmapIcon2
import app.drawable.CroppedIcon
import app.drawable.VectorIcon
import app.effect.createAdaptiveIcon
import app.effect.hasXmlElement
import app.effect.isAdaptiveDrawable
import app.effect.isMonochromeIcon
import app.graphics.AdaptiveIconHelper
import androidx.compose.ui.res.loadVectorResourceInner
import app.xml.XmlAttribute
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * The drawable methods cast delegate to Resources. flag selects copying of insets and is passed to
 * VectorIcon.
 */
class DrawableInflater(@JvmField val delegate: Any?, @JvmField val flag: Boolean) {

    /**
     * A missing XML resource is not an error: the parser stays null and inflateDrawable works from
     * the drawable object alone. The parser is closed in finally even when inflation throws, and
     * fallback is returned whenever no conversion applies.
     */
    fun loadDrawable(resId: Int, fallback: Drawable): Drawable {
        val resources = delegate as Resources
        val xmlParser = try {
            resources.getXml(resId)
        } catch (e: Resources.NotFoundException) {
            null
        }

        try {
            return inflateDrawable(fallback, resId, xmlParser)
        } finally {
            xmlParser?.close()
        }
    }

    /**
     * Chooses a conversion by the drawable's runtime type. When present, the parser is read from
     * its current position to find the element that describes this drawable. A resId below zero
     * means no resource id is known, so a vector then has to come from the parser.
     */
    fun inflateDrawable(drawable: Drawable, resId: Int, parser: XmlResourceParser?): Drawable {
        // Without a parser, an adaptive drawable falls through to the type checks below.
        if (isAdaptiveDrawable(drawable) && parser != null) {
            val adaptiveIcon = AdaptiveIconHelper.asAdaptiveIcon(drawable)
            var inflated: Drawable? = null
            // Layers are read only when the document has an adaptive-icon element; otherwise
            // inflated stays null and the original drawable is returned.
            if (hasXmlElement(parser, "adaptive-icon")) {
                var foreground: Drawable? = null
                var background: Drawable? = null
                var monochrome: Drawable? = null
                // Each pass finds the next foreground, background or monochrome start tag and
                // inflates it from the matching layer of the platform icon. A layer tag that
                // appears twice overwrites the earlier result.
                while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                    val layerNames = arrayOf("foreground", "background", "monochrome").asList()
                    // Advance to the start tag of the next layer element
                    var layerName: String? = null
                    while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                        if (parser.eventType == XmlPullParser.START_TAG && layerNames.contains(parser.name)) {
                            layerName = parser.name
                            break
                        }
                        parser.next()
                    }
                    // When no further layer tag occurs before the end of the document, the scan
                    // ends.
                    if (layerName == null) {
                        break
                    }
                    when (layerName) {
                        "foreground" -> foreground = inflateFromParser(AdaptiveIconHelper.getForeground(adaptiveIcon), parser)
                        "background" -> background = inflateFromParser(AdaptiveIconHelper.getBackground(adaptiveIcon), parser)
                        "monochrome" -> monochrome = if (isMonochromeIcon(adaptiveIcon)) {
                            // A monochrome tag is inflated only if the platform icon has a
                            // monochrome layer; otherwise monochrome stays null.
                            inflateFromParser(MonochromeHelper.getMonochrome(adaptiveIcon)!!, parser)
                        } else {
                            null
                        }
                    }
                    // The layer's inflation may have read to the end of the document; skipping
                    // next() lets the outer condition end the loop.
                    if (parser.eventType == XmlPullParser.END_DOCUMENT) {
                        continue
                    }
                    // Steps past the current start tag so that the inner search cannot match the
                    // same layer again and loop forever.
                    parser.next()
                }
                // An icon is built only when both foreground and background were found; monochrome
                // may be null.
                if (foreground != null && background != null) {
                    inflated = createAdaptiveIcon(foreground, background, monochrome)
                }
            }
            return inflated ?: drawable
        }

        if (drawable is BitmapDrawable) {
            return BitmapIcon2(drawable, false, 1.0f)
        }
        val resources = delegate as Resources
        when (drawable) {
            is VectorDrawable -> {
                // A known resource id is parsed from its own XML. That XML is advanced to the
                // first start tag and read with the resource's changing configurations. Otherwise
                // the caller's parser is used, but only if it holds a vector element.
                val spec = if (resId >= 0) {
                    try {
                        val value = TypedValue()
                        resources.getValue(resId, value, true)
                        val xml = resources.getXml(resId)
                        var next = xml.next()
                        while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT) {
                            next = xml.next()
                        }
                        // A document with no start tag is treated like an unparsable one and
                        // yields null.
                        if (next != XmlPullParser.START_TAG) {
                            throw XmlPullParserException("No start tag found")
                        }
                        loadVectorResourceInner(null, resources, xml, value.changingConfigurations).imageVector
                    } catch (e: XmlPullParserException) {
                        null
                    } catch (e: Resources.NotFoundException) {
                        null
                    }
                } else if (parser != null && hasXmlElement(parser, "vector")) {
                    try {
                        loadVectorResourceInner(null, resources, parser, 0).imageVector
                    } catch (e: XmlPullParserException) {
                        null
                    }
                } else {
                    null
                }
                // A vector that could not be parsed falls through and is returned as the platform
                // drawable.
                if (spec != null) {
                    return VectorIcon(spec, flag)
                }
            }

            is InsetDrawable -> {
                // An inset with no inner drawable is returned unchanged.
                if (drawable.drawable != null) {
                    val inner: Drawable
                    if (parser != null) {
                        // With XML, the inset element must be present, or the drawable is returned
                        // as is. Without XML, the inner drawable is converted by its type alone,
                        // with resId -1.
                        if (!hasXmlElement(parser, "inset")) {
                            return drawable
                        }
                        inner = inflateFromParser(drawable.drawable!!, parser)
                    } else {
                        inner = inflateDrawable(drawable.drawable!!, -1, null)
                    }

                    var copy: InsetDrawable? = null
                    // When flag is set, a fresh mutable copy made from the constant state keeps
                    // the platform's own inset handling and only receives the converted inner
                    // drawable. If no InsetDrawable copy can be made, the padding is measured
                    // instead.
                    if (flag) {
                        val mutated = drawable.constantState?.newDrawable(resources)?.mutate()
                        if (mutated is InsetDrawable) {
                            copy = mutated
                        }
                    }
                    if (copy != null) {
                        copy.setDrawable(inner)
                        return copy
                    }

                    // Measure the padding at several sizes to tell fixed insets from fractional ones
                    val padding = Rect()
                    val fractions = RectF()
                    // The insets are probed by changing the drawable's own bounds, so the original
                    // bounds are saved here and restored after the three probes.
                    val savedBounds = Rect(drawable.bounds)
                    val small = Rect(0, 0, 100, 100)
                    drawable.bounds = small
                    // getPadding writes into the rect it is given, so from here on small holds the
                    // padding at 100 by 100 rather than the bounds; the same holds for large and
                    // intrinsic.
                    drawable.getPadding(small)
                    val large = Rect(0, 0, 200, 200)
                    drawable.bounds = large
                    drawable.getPadding(large)
                    val intrinsic = Rect(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    drawable.bounds = intrinsic
                    drawable.getPadding(intrinsic)
                    drawable.bounds = savedBounds
                    // A side whose padding differs between the 100 and 200 pixel probes scales
                    // with size. Its padding is taken at intrinsic size and its fraction from the
                    // 100 pixel probe, so left 10 at 100 and 20 at 200 gives fraction 0.1. A side
                    // that reads 8 in both probes is a fixed padding of 8 with fraction -1.
                    padding.left = if (small.left != large.left) intrinsic.left else small.left
                    padding.right = if (small.right != large.right) intrinsic.right else small.right
                    padding.top = if (small.top != large.top) intrinsic.top else small.top
                    padding.bottom = if (small.bottom != large.bottom) intrinsic.bottom else small.bottom
                    fractions.left = if (small.left != large.left) small.left / 100.0f else -1.0f
                    fractions.right = if (small.right != large.right) small.right / 100.0f else -1.0f
                    fractions.top = if (small.top != large.top) small.top / 100.0f else -1.0f
                    fractions.bottom = if (small.bottom != large.bottom) small.bottom / 100.0f else -1.0f
                    return CroppedIcon(inner, padding, fractions)
                }
            }

            is ColorDrawable -> {}
        }
        // Colour drawables and all unhandled types are returned unconverted.
        return drawable
    }

    /**
     * Copies the current element's attributes. If the drawable attribute holds a positive numeric
     * reference, that resource is loaded with drawable as the fallback. Otherwise this element is
     * inflated in place from the same parser.
     */
    fun inflateFromParser(drawable: Drawable, parser: XmlResourceParser): Drawable {
        val attributes = ArrayList<XmlAttribute>()
        val attributeCount = parser.attributeCount
        for (i in 0 until attributeCount) {
            val attributeNamespace = parser.getAttributeNamespace(i)
            val attributeName = parser.getAttributeName(i)
            val attributeValue = parser.getAttributeValue(i)
            val attributeType = parser.getAttributeType(i)
            attributes.add(XmlAttribute(attributeNamespace!!, attributeName!!, attributeValue!!, attributeType!!))
        }
        val drawableAttribute = attributes.asIterable().firstOrNull { it.name == "drawable" }
        // A reference written as @123 becomes 123; a missing attribute or a non-numeric value
        // gives -1.
        val resId = drawableAttribute?.let { it.value.replace("@", "").toIntOrNull() } ?: -1
        if (resId > 0) {
            return loadDrawable(resId, drawable)
        }
        return inflateDrawable(drawable, resId, parser)
    }

    companion object {
        /**
         * An editable icon from the elements of its stored XML (XmlElementReader.readElements), in
         * the forms the icons' encode() write: a vector (VectorIcon), an inset around a vector or a
         * base64 PNG (CroppedIcon) and zalmeren-adaptive-icon with PNG layers (BitmapIcon). Any
         * other root gives null. The stored XML holds all the icon needs; timestamp only names the
         * load the row is read for.
         */
        @JvmStatic
        fun inflate(resources: Resources, parts: List<XmlElement>, @Suppress("UNUSED_PARAMETER") timestamp: Long): Icon? {
            // An empty element list has no root and gives null.
            val root = parts.firstOrNull() ?: return null
            return when (root.name) {
                "vector" -> readVector(resources, root)
                "inset" -> {
                    // Percentages are fractions of the size, dp values fixed padding; a side given
                    // in dp keeps the fraction -1, as inflateDrawable marks a fixed side.
                    val padding = Rect()
                    val fractions = RectF(-1.0f, -1.0f, -1.0f, -1.0f)
                    for (side in listOf("insetLeft", "insetTop", "insetRight", "insetBottom")) {
                        // Sides that are not written keep padding 0 and fraction -1.
                        val value = root.attribute(side)?.value ?: continue
                        // For example, 25% gives fraction 0.25 and padding 0, while 12dp gives
                        // padding 12 and fraction -1; 12.7dp is truncated to 12.
                        val fraction = if (value.endsWith("%")) value.removeSuffix("%").toFloat() / 100.0f else -1.0f
                        val fixed = if (value.endsWith("%")) 0 else value.removeSuffix("dp").toFloat().toInt()
                        when (side) {
                            "insetLeft" -> { padding.left = fixed; fractions.left = fraction }
                            "insetTop" -> { padding.top = fixed; fractions.top = fraction }
                            "insetRight" -> { padding.right = fixed; fractions.right = fraction }
                            else -> { padding.bottom = fixed; fractions.bottom = fraction }
                        }
                    }
                    // The inner icon is a nested vector or a PNG in the drawable attribute; an inset
                    // written without either has nothing to restore.
                    val vector = root.children.firstOrNull { it.name == "vector" }
                    val inner = if (vector != null) {
                        readVector(resources, vector)
                    } else {
                        val png = root.attribute("drawable")?.value ?: return null
                        BitmapIcon2(resources, BitmapAlphaUtils.decodeBitmap(png))
                    }
                    CroppedIcon(inner, padding, fractions)
                }
                "zalmeren-adaptive-icon" -> {
                    // A missing foreground or background layer gives null. Monochrome and the
                    // material-you state are optional, and the original foreground and background
                    // layers are looked for only inside material-you.
                    val materialYou = root.children.firstOrNull { it.name == "material-you" }
                    BitmapIcon(
                        layerBytes(root, "foreground") ?: return null,
                        layerBytes(root, "background") ?: return null,
                        layerBytes(root, "monochrome"),
                        materialYou?.let {
                            // A material-you element must carry scheme, foreground, background and
                            // stroke-scale. The two colour strings go through AppHelpers.decode.
                            MaterialYouPackEditState(
                                it.attribute("scheme")!!.value.toInt(),
                                AppHelpers.decode(it.attribute("foreground")!!.value),
                                AppHelpers.decode(it.attribute("background")!!.value),
                                it.attribute("stroke-scale")!!.value.toFloat()
                            )
                        },
                        materialYou?.let { layerBytes(it, "original-foreground") },
                        materialYou?.let { layerBytes(it, "original-background") }
                    )
                }
                else -> null
            }
        }

        /** The PNG bytes of the child element holding them as base64 text, or null when absent. */
        private fun layerBytes(element: XmlElement, name: String): ByteArray? =
            element.children.firstOrNull { it.name == name }?.let { Base64.decode(it.text, Base64.NO_WRAP) }

        /**
         * A vector element as VectorIcon.encode writes it: the size and viewport as attributes and
         * the root group as one group element, whose children become the vector's own.
         */
        private fun readVector(resources: Resources, vector: XmlElement): VectorIcon {
            // All four size attributes must be present. Width and height have a trailing dp
            // removed, and viewport sizes are plain numbers.
            val builder = ImageVector.Builder(
                defaultWidth = vector.attribute("width")!!.value.removeSuffix("dp").toFloat().dp,
                defaultHeight = vector.attribute("height")!!.value.removeSuffix("dp").toFloat().dp,
                viewportWidth = vector.attribute("viewportWidth")!!.value.toFloat(),
                viewportHeight = vector.attribute("viewportHeight")!!.value.toFloat(),
            )
            val reader = NestedBitSet(resources, 0L, 0)
            for (child in vector.children) {
                // A group child is flattened so that its children become top-level nodes of the
                // vector; any other child is taken as a node itself. Only group and path nodes are
                // added to the builder.
                val nodes = if (child.name == "group") child.children else listOf(child)
                for (node in nodes) {
                    if (node.name == "group") reader.parseGroup(builder, node)
                    if (node.name == "path") reader.parsePath(builder, node)
                }
            }
            // Rebuilt vectors are always created with flag false.
            return VectorIcon(builder.build(), false)
        }
    }
}
