/*
 * Builds an Android drawable XML document in memory. The constructor opens the document, binds the
 * android prefix and opens a root element chosen by variant. Callers then add root attributes or
 * child elements. finish closes that same root and returns the serialized bytes.
 */
package app.dalrelia

// Variant 0 writes an <adaptive-icon> document, any other variant an <inset> document
class IconXmlBuilder(val variant: Int) : NamespacedXmlElement() {

    /**
     * The root is opened during construction, so a new builder can take attributes or children at
     * once, with no separate start call.
     */
    init {
        when (variant) {
            0 -> {
                super.startDocument()
                setAndroidNamespace(androidNamespace)
                startTag(this, "adaptive-icon")
            }
            else -> {
                super.startDocument()
                setAndroidNamespace(androidNamespace)
                startTag(this, "inset")
            }
        }
    }

    /**
     * Repeats the constructor's sequence for the same variant, so the root it opens matches the
     * one finish closes.
     */
    override fun startDocument() = when (variant) {
        0 -> {
            super.startDocument()
            setAndroidNamespace(androidNamespace)
            startTag(this, "adaptive-icon")
        }
        else -> {
            super.startDocument()
            setAndroidNamespace(androidNamespace)
            startTag(this, "inset")
        }
    }

    /**
     * Closes the root that matches variant, for example adaptive-icon for 0. The base class then
     * ends the document and captures the bytes.
     */
    override fun finish(): ByteArray = when (variant) {
        0 -> {
            endTag(this, "adaptive-icon")
            super.finish()
        }
        else -> {
            endTag(this, "inset")
            super.finish()
        }
    }

	open fun setForeground(drawableName: String) {
		startTag(this, "foreground")
		addAttribute("drawable", "@drawable/" + "${drawableName}_foreground", androidNamespace)
		endTag(this, "foreground")
	}
	
	/**
	 * The value is written unchanged, so the caller must pass the complete drawable reference.
	 */
	open fun setBackground(value: String) {
        startTag(this, "background")
        addAttribute("drawable", value, androidNamespace)
        endTag(this, "background")
    }

    /**
     * Writes to the tag that is still open. Call it right after the root is opened and before any
     * child, since XmlSerializer rejects attributes once content follows.
     */
    fun setInset(insetBottom: String, insetLeft: String, insetRight: String, insetTop: String) {
        addAttribute("insetBottom", insetBottom, androidNamespace)
        addAttribute("insetLeft", insetLeft, androidNamespace)
        addAttribute("insetRight", insetRight, androidNamespace)
        addAttribute("insetTop", insetTop, androidNamespace)
    }

    fun endVector() {
        endTag(this, "vector")
    }

    /**
     * Must be paired with endVector. Anything written in between becomes the vector element's
     * content.
     */
    fun startVector() {
        startTag(this, "vector")
    }
}
