package app.xml

/** One attribute of a parsed XML element: namespace, local name, text value and type name. */
class XmlAttribute(
    @JvmField val namespace: String,
    @JvmField val name: String,
    @JvmField val value: String,
    @JvmField val type: String,
)
