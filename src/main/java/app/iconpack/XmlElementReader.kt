/*
 * Turns an XmlPullParser stream into XmlElement trees by recursive descent. The top-level loop
 * collects each start tag it meets, and readElement consumes that element's attributes, children
 * and text up to its matching end tag.
 */
package app.iconpack

import app.xml.XmlAttribute
import app.xml.XmlElement
import org.xmlpull.v1.XmlPullParser

/**
 * Reads a stored icon's XML into element trees for DrawableInflater.inflate.
 */
object XmlElementReader {

    /**
     * The document's top-level elements (a stored icon has one root), each with its attributes,
     * child elements and text. The parser may be set up without namespace processing: a prefixed
     * name such as "android:pathData" is then kept as its local name, "pathData".
     */
    @JvmStatic
    fun readElements(parser: XmlPullParser): List<XmlElement> {
        val elements = ArrayList<XmlElement>()
        var event = parser.eventType
        // readElement returns only after its matching end tag, so nested start tags never reach
        // this loop and only top-level elements are added.
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                elements.add(readElement(parser))
            }
            event = parser.next()
        }
        return elements
    }

    /** Reads the element the parser stands on, up to and including its end tag. */
    private fun readElement(parser: XmlPullParser): XmlElement {
        val attributes = ArrayList<XmlAttribute>(parser.attributeCount)
        for (i in 0 until parser.attributeCount) {
            // A missing attribute namespace becomes an empty string, and a missing attribute type
            // becomes CDATA.
            attributes.add(
                XmlAttribute(
                    parser.getAttributeNamespace(i) ?: "",
                    parser.getAttributeName(i).substringAfter(':'),
                    parser.getAttributeValue(i),
                    parser.getAttributeType(i) ?: "CDATA"
                )
            )
        }
        val name = parser.name.substringAfter(':')
        val children = ArrayList<XmlElement>()
        val text = StringBuilder()
        var event = parser.next()
        // Stopping on END_DOCUMENT as well keeps an element that has no end tag from reading past
        // the end of the document.
        while (event != XmlPullParser.END_TAG && event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> children.add(readElement(parser))
                XmlPullParser.TEXT -> text.append(parser.text)
            }
            event = parser.next()
        }
        // The text of all TEXT events between the children is joined and then trimmed, so
        // whitespace-only content becomes empty.
        return XmlElement(name, attributes, children, text.toString().trim())
    }
}
