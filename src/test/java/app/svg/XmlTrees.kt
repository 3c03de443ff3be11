/*
 * Recursively turns the pull parser's current element into an XmlElement tree for the tests to
 * feed to the importers.
 */
package app.svg

import app.xml.XmlAttribute
import app.xml.XmlElement
import org.xmlpull.v1.XmlPullParser

/** Reads the element the parser stands on, with its attributes and child elements, as the tests' input tree. */
internal fun readXmlElement(parser: XmlPullParser): XmlElement {
    // A null attribute namespace is stored as "", and every attribute is typed "string".
    val attributes = (0 until parser.attributeCount).map {
        XmlAttribute(parser.getAttributeNamespace(it) ?: "", parser.getAttributeName(it), parser.getAttributeValue(it), "string")
    }
    val name = parser.name
    val children = ArrayList<XmlElement>()
    // Each child start tag recurses, and the recursion consumes that child's end tag; text events
    // are skipped until this element's own end tag.
    while (parser.next() != XmlPullParser.END_TAG) {
        if (parser.eventType == XmlPullParser.START_TAG) children.add(readXmlElement(parser))
    }
    return XmlElement(name, attributes, children)
}
