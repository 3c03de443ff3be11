package app.launcher

import android.content.Context
import android.content.res.Resources
import app.components.toComponentString
import app.drawable.ResourceDrawable
import app.iconpack2.IconPackFallback
import app.iconpack2.InstalledApplication
import app.iconpack2.RawCalendar
import app.iconpack2.RawDynamicClock
import app.iconpack2.RawItem
import app.iconpack2.RawModel
import org.xmlpull.v1.XmlPullParser

/**
 * Reads an installed icon pack: its appfilter, which maps launcher components to drawable names,
 * and the drawables themselves.
 */
class IconPackReader(
    context: Context,
    val resourceProvider: ResourceLoader = ResourceLoader(context)
) {
    /**
     * Opens the pack's appfilter: the compiled xml resource first, the assets file when the
     * resource is missing.
     */
    private fun openAppFilter(resources: Resources, packageName: String): XmlPullParser? {
        val id = resources.getIdentifier("appfilter", "xml", packageName)
        return (if (id > 0) resources.getXml(id) else null)
            ?: ResourceLoader.loadXmlFromAssets(resources, "appfilter.xml")
    }

    /**
     * Returns the drawable name the pack's appfilter gives [app]'s component, or null when the
     * pack, its appfilter or a matching item is missing. The first matching item wins.
     */
    fun findDrawable(packageName: String, app: InstalledApplication): String? {
        val resources = resourceProvider.getResourcesForPackage(packageName) ?: return null
        val parser = openAppFilter(resources, packageName) ?: return null
        val component = "ComponentInfo{${app.packageName}/${app.activityName}}"
        try {
            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && parser.name == "item" &&
                    parser.getAttributeValue(null, "component")?.trim() == component
                ) {
                    return parser.getAttributeValue(null, "drawable")
                }
                eventType = parser.next()
            }
            return null
        } finally {
            // A compiled xml parser holds a native block until closed.
            (parser as? AutoCloseable)?.close()
        }
    }

    /**
     * Reads the pack's appfilter entries that concern [apps]: the items and calendars naming one
     * of their components, in file order, and every dynamic clock. An unreadable pack gives an
     * empty list.
     */
    fun readEntries(packageName: String, apps: List<InstalledApplication>): List<RawModel> {
        val resources = resourceProvider.getResourcesForPackage(packageName) ?: return emptyList()
        val parser = openAppFilter(resources, packageName) ?: return emptyList()
        val components = apps.mapTo(HashSet()) { it.toComponentString() }
        val entries = ArrayList<RawModel>()
        try {
            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    val component = parser.getAttributeValue(null, "component")?.trim()
                    when (parser.name) {
                        "item" -> parser.getAttributeValue(null, "drawable")?.let {
                            if (component in components) entries.add(RawItem(component!!, it))
                        }
                        "calendar" -> parser.getAttributeValue(null, "prefix")?.let {
                            if (component in components) entries.add(RawCalendar(component!!, it))
                        }
                        "dynamic-clock" -> parser.getAttributeValue(null, "drawable")?.let {
                            entries.add(RawDynamicClock(
                                it,
                                parser.getAttributeValue(null, "defaultHour").orEmpty(),
                                parser.getAttributeValue(null, "defaultMinute").orEmpty(),
                                parser.getAttributeValue(null, "hourLayerIndex").orEmpty(),
                                parser.getAttributeValue(null, "minuteLayerIndex").orEmpty()
                            ))
                        }
                    }
                }
                eventType = parser.next()
            }
        } finally {
            (parser as? AutoCloseable)?.close()
        }
        return entries
    }

    /**
     * Loads the named drawables of a pack, in the order given. Names the pack does not hold, or
     * whose drawable fails to load, are left out.
     */
    fun readDrawables(packageName: String, drawableNames: List<String>): List<NamedResourceDrawable> {
        val resources = resourceProvider.getResourcesForPackage(packageName) ?: return emptyList()
        return drawableNames.mapNotNull { name ->
            val id = resources.getIdentifier(name, "drawable", packageName)
            ResourceLoader.loadDrawable(resources, id)?.let { NamedResourceDrawable(name, ResourceDrawable(id, it)) }
        }
    }

    /**
     * Reads the pack's fallback layers from its appfilter: the drawable names of iconback (every
     * img attribute, in order), iconmask and iconupon, and the scale factor. An unreadable pack
     * gives no layers; a malformed scale throws.
     */
    fun parseFallback(packageName: String): IconPackFallback {
        val resources = resourceProvider.getResourcesForPackage(packageName) ?: return IconPackFallback()
        val parser = openAppFilter(resources, packageName) ?: return IconPackFallback()
        val backs = ArrayList<Any>()
        var mask: String? = null
        var upon: String? = null
        var scale = 1.0f
        try {
            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    val images = (0 until parser.attributeCount)
                        .filter { parser.getAttributeName(it).startsWith("img") }
                        .map { parser.getAttributeValue(it) }
                    when (parser.name) {
                        "iconback" -> backs.addAll(images)
                        "iconmask" -> mask = images.firstOrNull() ?: mask
                        "iconupon" -> upon = images.firstOrNull() ?: upon
                        "scale" -> parser.getAttributeValue(null, "factor")?.let { scale = it.toFloat() }
                    }
                }
                eventType = parser.next()
            }
        } finally {
            (parser as? AutoCloseable)?.close()
        }
        return IconPackFallback(backs, mask, upon, scale)
    }
}
