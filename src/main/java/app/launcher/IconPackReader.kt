/*
 * Every read gets the pack's Resources from ResourceLoader, then goes through openAppFilter and
 * forEachStartTag. These walk the appfilter once per call and always close it. findDrawable
 * answers for a single app. readEntries then loadDrawables serve a batch, with the first's entries
 * feeding the second. parseFallback reads the layers used when an app has no item of its own.
 * Nothing is cached, so every call parses the file again.
 */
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
        // getIdentifier returns 0 when the pack has no xml resource named appfilter, hence the id
        // > 0 test.
        val id = resources.getIdentifier("appfilter", "xml", packageName)
        // getXml throws rather than return null, so the assets file is read only when no resource
        // id was found.
        return (if (id > 0) resources.getXml(id) else null)
            ?: ResourceLoader.loadXmlFromAssets(resources, "appfilter.xml")
    }

    /**
     * Calls [block] at each start tag of [parser] to the end of the document, then closes the
     * parser: a compiled xml parser holds a native block until closed.
     */
    private inline fun forEachStartTag(parser: XmlPullParser, block: (XmlPullParser) -> Unit) {
        // Being in a finally, the close also runs when the block returns early out of the inline
        // loop, as findDrawable does on a match.
        try {
            // A fresh parser sits at START_DOCUMENT, so the first next() reaches the root tag.
            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Only start tags reach the block; text and end tags are passed over.
                if (eventType == XmlPullParser.START_TAG) block(parser)
                eventType = parser.next()
            }
        } finally {
            (parser as? AutoCloseable)?.close()
        }
    }

    /**
     * Returns the drawable name the pack's appfilter gives [app]'s component, or null when the
     * pack, its appfilter or a matching item is missing. The first matching item wins.
     */
    fun findDrawable(packageName: String, app: InstalledApplication): String? {
        // Null resources mean the pack is not installed or cannot be read.
        val resources = resourceProvider.getResourcesForPackage(packageName) ?: return null
        val parser = openAppFilter(resources, packageName) ?: return null
        // Computed once, then compared as a string with each item's trimmed component attribute.
        val component = app.toComponentString()
        forEachStartTag(parser) {
            if (it.name == "item" && it.getAttributeValue(null, "component")?.trim() == component) {
                // A matching item without a drawable attribute ends the search with null, and
                // later items are not read.
                return it.getAttributeValue(null, "drawable")
            }
        }
        return null
    }

    /**
     * Reads the pack's appfilter entries that concern [apps]: the items and calendars naming one
     * of their components, in file order, and every dynamic clock. An unreadable pack gives an
     * empty list.
     */
    fun readEntries(packageName: String, apps: List<InstalledApplication>): List<RawModel> {
        val resources = resourceProvider.getResourcesForPackage(packageName) ?: return emptyList()
        val parser = openAppFilter(resources, packageName) ?: return emptyList()
        // A HashSet keeps each tag's membership check at constant time, however many apps are
        // passed.
        val components = apps.mapTo(HashSet()) { it.toComponentString() }
        val entries = ArrayList<RawModel>()
        forEachStartTag(parser) { tag ->
            val component = tag.getAttributeValue(null, "component")?.trim()
            when (tag.name) {
                "item" -> tag.getAttributeValue(null, "drawable")?.let {
                    if (component in components) entries.add(RawItem(component!!, it))
                }
                "calendar" -> tag.getAttributeValue(null, "prefix")?.let {
                    if (component in components) entries.add(RawCalendar(component!!, it))
                }
                "dynamic-clock" -> tag.getAttributeValue(null, "drawable")?.let {
                    // Clocks name no component, so they are kept whatever apps were passed.
                    // Missing hour and layer attributes become empty strings.
                    entries.add(RawDynamicClock(
                        it,
                        tag.getAttributeValue(null, "defaultHour").orEmpty(),
                        tag.getAttributeValue(null, "defaultMinute").orEmpty(),
                        tag.getAttributeValue(null, "hourLayerIndex").orEmpty(),
                        tag.getAttributeValue(null, "minuteLayerIndex").orEmpty()
                    ))
                }
            }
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
            // A name the pack lacks resolves to id 0. Only names whose drawable loads are kept,
            // each paired with its resource id.
            ResourceLoader.loadDrawable(resources, id)?.let { NamedResourceDrawable(name, ResourceDrawable(id, it)) }
        }
    }

    /**
     * Loads the drawable each of [apps] gets from the pack: the first appfilter item of [entries]
     * naming its component. Apps without an item, or whose drawable fails to load, are left out.
     */
    fun loadDrawables(packageName: String, apps: List<InstalledApplication>, entries: List<RawModel>): Map<InstalledApplication, ResourceDrawable> {
        val names = LinkedHashMap<String, String>()
        // putIfAbsent keeps the first item per component: entries A→x, A→y, B→x give {A:x, B:x}.
        entries.filterIsInstance<RawItem>().forEach { names.putIfAbsent(it.component, it.drawableLink) }
        // distinct loads each drawable name once, so in that example x is read a single time and
        // shared by A and B.
        val drawables = readDrawables(packageName, names.values.distinct()).associate { it.name to it.resource }
        // Apps with no item, or whose drawable failed to load, drop out. Equal apps collapse into
        // one key.
        return apps.mapNotNull { app -> names[app.toComponentString()]?.let { drawables[it] }?.let { app to it } }.toMap()
    }

    /**
     * Reads the pack's fallback layers from its appfilter: the drawable names of iconback (every
     * img attribute, in order), iconmask and iconupon, and the scale factor. An unreadable pack
     * gives no layers; a malformed scale throws.
     */
    fun parseFallback(packageName: String): IconPackFallback {
        // An uninstalled pack, or one without an appfilter, gives the default IconPackFallback.
        val resources = resourceProvider.getResourcesForPackage(packageName) ?: return IconPackFallback()
        val parser = openAppFilter(resources, packageName) ?: return IconPackFallback()
        // Collects every img value of every iconback tag, in file order.
        val backs = ArrayList<Any>()
        var mask: String? = null
        var upon: String? = null
        // Stays 1.0 unless a scale tag sets it. factor="0.8" gives 0.8f, and a value like "abc"
        // throws NumberFormatException out of the call.
        var scale = 1.0f
        forEachStartTag(parser) { tag ->
            val images = (0 until tag.attributeCount)
                .filter { tag.getAttributeName(it).startsWith("img") }
                .map { tag.getAttributeValue(it) }
            // Each tag's img attributes are gathered before this switch. For iconmask and
            // iconupon, a later tag with images replaces the earlier value and one without images
            // keeps it.
            when (tag.name) {
                "iconback" -> backs.addAll(images)
                "iconmask" -> mask = images.firstOrNull() ?: mask
                "iconupon" -> upon = images.firstOrNull() ?: upon
                "scale" -> tag.getAttributeValue(null, "factor")?.let { scale = it.toFloat() }
            }
        }
        return IconPackFallback(backs, mask, upon, scale)
    }
}
