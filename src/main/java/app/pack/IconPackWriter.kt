/*
 * Adds two helpers to XmlBuilder: one writes an attribute onto the element just opened, and one
 * writes a byte array as a single element whose text is its base64 encoding.
 */
package app.pack

import android.util.Base64
import app.dalrelia.XmlBuilder

/**
 * Writes the XML of a generated icon; variant 0 is a plain document whose root the caller opens.
 * Binary layers go in as child elements holding their base64 text.
 */
class IconPackWriter(val variant: Int) : XmlBuilder() {

    /** Must follow the start tag directly, before any child is written. */
    fun attribute(name: String, value: String, namespace: String?) {
        addAttribute(name, value, namespace)
    }

    /** Writes `<tag>base64</tag>`, without line breaks. */
    fun writeBytes(tag: String, bytes: ByteArray) {
        startTag(this, tag)
        // NO_WRAP keeps the encoding on one line; for example, three bytes become four characters.
        serializer.text(Base64.encodeToString(bytes, Base64.NO_WRAP))
        endTag(this, tag)
    }
}
