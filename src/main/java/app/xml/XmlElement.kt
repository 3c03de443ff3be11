package app.xml

/** A parsed XML element with its attributes and child elements, in document order, and its text. */
class XmlElement(
    @JvmField val name: String,
    @JvmField val attributes: List<XmlAttribute>,
    @JvmField val children: List<XmlElement>,
    @JvmField val text: String = "",
) {
    /** The attribute with this local name, in any namespace, or null. */
    fun attribute(name: String): XmlAttribute? = attributes.firstOrNull { it.name == name }
}
