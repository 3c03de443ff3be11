/*
 * Serializes XML as UTF-8 into an in-memory buffer through an XmlPull serializer. startDocument
 * points the serializer at the buffer, and subclasses emit tags and attributes through the
 * helpers. finish ends the document and keeps the buffer's contents in bytes.
 */
package app.dalrelia

import android.util.Xml
import java.io.ByteArrayOutputStream
import org.xmlpull.v1.XmlSerializer

abstract class XmlBuilder {
    val outputStream = ByteArrayOutputStream()
    val serializer: XmlSerializer = Xml.newSerializer()
    
    @JvmField
    var bytes: ByteArray? = null

    /**
     * Calls finish only while bytes is null, so later calls return the cached array without
     * re-ending the document.
     */
    fun getBytes(): ByteArray {
    	if (bytes == null) {
    		finish()
    	}
    	return bytes!!
    }

    open fun startDocument() {
        serializer.setOutput(outputStream, "UTF-8")
        // Declares the document as UTF-8 and standalone.
        serializer.startDocument("UTF-8", true)
    }

    open fun finish(): ByteArray {
        serializer.endDocument()
        bytes = outputStream.toByteArray()
        outputStream.close()
        return bytes!!
    }

    fun setAndroidNamespace(namespace: String) {
        serializer.setPrefix("android", namespace)
    }

    /**
     * A null namespace writes an unqualified attribute, which is how addAttributeWithNamespace
     * uses it.
     */
    fun addAttribute(name: String, value: String, namespace: String?) {
        serializer.attribute(namespace, name, value)
    }

    companion object {
        @JvmStatic fun startTag(builder: XmlBuilder, tagName: String) {
            builder.serializer.startTag(null, tagName)
        }

        @JvmStatic fun endTag(builder: XmlBuilder, tagName: String) {
            builder.serializer.endTag(null, tagName)
        }

        @JvmStatic fun addAttributeWithNamespace(builder: XmlBuilder, name: String, value: String) {
            builder.addAttribute(name, value, null)
        }
    }
}
