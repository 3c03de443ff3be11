/*
 * Builds small preview bitmaps of an icon pack's drawables, either as one cached row or streamed
 * in chunks. filterIcons produces the ordered drawable names, and loadPreviews resolves a slice of
 * them through the injected repository and renders each one with renderPreview. fetchPack takes
 * the first 30 names and memoizes the row in cache, while streamPreviews takes up to 400 names and
 * passes them to a callback 40 at a time. Both run on the IO dispatcher, let cancellation
 * propagate and turn other failures into empty results.
 */
package app.effect2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.AdaptiveIconDrawable
import android.os.Build
import app.imaging.BitmapAlphaUtils
import app.comparators.SortComparator
import app.components.toComponentString
import app.drawable.Icon
import app.drawable.ResourceDrawable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.iconpack2.IconPack
import app.iconpack2.InstalledApplication
import app.iconpack2.RawItem
import app.launcher.IconPackReader
import app.launcher.ResourceLoader
import app.resources.getResourceId
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser

/**
 * resources supplies a pack's resources, entries and drawables; repository maps drawables to icons
 * for an IconSet, and loadPreviews drops any null icon it returns.
 */
class PreviewLoader(
    private val resources: IconPackReader,
    private val repository: suspend (String, IconSet, List<ResourceDrawable>) -> Map<ResourceDrawable, Icon?>,
) {

    companion object {

        /**
         * Prefers the Icon's own bitmap and tries the raw resource drawable only when
         * trimTransparent returns null for it; the chosen bitmap is then shrunk to fit 96 px.
         */
        private fun renderPreview(icon: ResourceDrawable, drawable: Icon): ImageBitmap {
            val captured = drawable.toBitmap()
            val result = if (BitmapAlphaUtils.trimTransparent(captured) != null) captured else run {
                val raw = icon.drawable
                // On API 26+ an adaptive icon's foreground layer is tried first and kept only if
                // trimTransparent accepts it.
                val viaLayer = if (Build.VERSION.SDK_INT >= 26 && raw is AdaptiveIconDrawable) {
                    raw.foreground?.let { layer ->
                        // the layer is drawn with a quarter of its size cut off on each side
                        val bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888)
                        // inset is 64, so the bounds run from -64 to 320: the layer is 384 px wide
                        // and only its central 256 px land in the bitmap.
                        val inset = (256 * 0.5f / 2.0f).toInt()
                        layer.setBounds(-inset, -inset, 256 + inset, 256 + inset)
                        layer.draw(Canvas(bitmap))
                        bitmap
                    }?.takeIf { BitmapAlphaUtils.trimTransparent(it) != null }
                } else null
                // Otherwise the whole drawable is drawn at 256 by 256; if trimTransparent rejects
                // that too, the captured bitmap is used anyway.
                viaLayer ?: Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888).also {
                    raw.setBounds(0, 0, 256, 256)
                    raw.draw(Canvas(it))
                }.takeIf {
                    BitmapAlphaUtils.trimTransparent(it) != null
                } ?: captured
            }

            // Only images with a side above 96 are scaled, keeping the aspect ratio: 192x128 gives
            // sf 0.5 and 96x64, and 1000x5 gives 96x0, which is clamped to 96x1.
            val maxSide = max(result.width, result.height)
            return if (maxSide > 96) {
                val sf = 96f / maxSide
                (
                    Bitmap.createScaledBitmap(
                        result,
                        (result.width * sf).toInt().coerceAtLeast(1),
                        (result.height * sf).toInt().coerceAtLeast(1),
                        true
                    )
                ).asImageBitmap()
            } else {
                result.asImageBitmap()
            }
        }
    }

    /**
     * Returns the drawable names to show: names from the pack's XML listing, narrowed by the query
     * and sorted, with the installed app's own mappings placed first.
     */
    private fun filterIcons(
        packName: String,
        query: String,
        sortOrder: InstallOptions,
        installed: InstalledApplication?
    ): List<String> {
        val pkgRes = resources.resourceProvider.getResourcesForPackage(packName)
        val apiOrder = pkgRes?.let { res ->
            val id = res.getResourceId("drawable", "xml", packName)
            // A resource id above 0 selects the packaged XML; if there is none, or getXml gives
            // null, drawable.xml is read from the pack's assets, and with neither the list is
            // empty.
            val parser = (if (id > 0) res.getXml(id) else null) ?: ResourceLoader.loadXmlFromAssets(res, "drawable.xml")
            if (parser != null) {
                val drawableNames = ArrayList<String>()
                var eventType = parser.eventType
                // Walks the whole document, collecting the drawable attribute of every item tag
                // and skipping items that lack one.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG && parser.name == "item") {
                        parser.getAttributeValue(null, "drawable")?.let { drawableNames.add(it) }
                    }
                    eventType = parser.next()
                }
                // distinct keeps the first occurrence, so the XML order survives deduplication.
                drawableNames.distinct()
            } else {
                emptyList()
            }
        } ?: emptyList()

        // Names the pack links to the installed app's component; these bypass the query filter and
        // the sort.
        val matched = installed?.let { app ->
            val component = app.toComponentString()
            resources.readEntries(packName, listOf(app))
                .filterIsInstance<RawItem>()
                .filter { it.component == component }
                .map { it.drawableLink }
                .distinct()
        }.orEmpty()

        // The query is lowercased, each run of whitespace becomes one underscore, and underscores
        // at the ends are removed: "Red  Car " becomes "red_car". A blank query becomes empty and
        // keeps every name.
        val query = query.lowercase()
            .map { if (it.isWhitespace()) '_' else it }
            .joinToString("").replace(Regex("_+"), "_").trim('_')
        // contains is case-sensitive, so names are matched exactly as they are written in the XML.
        val pool = if (query.isNotEmpty()) apiOrder.filter { it.contains(query) } else apiOrder

        val rest = when (sortOrder) {
            InstallOptions.NAME_ASC -> pool.sortedWith(SortComparator(11))
            InstallOptions.NAME_DESC -> pool.sortedWith(SortComparator(12))
        }
        // App matches come first, followed by the sorted rest minus those matches: matched [a]
        // with rest [b, a, c] gives [a, b, c].
        return matched + (rest - matched.toSet())
    }

    /**
     * The names parameter is shadowed by a map from resource id to drawable name, which labels
     * each preview.
     */
    private suspend fun loadPreviews(
        packName: String,
        options: IconSet,
        names: List<String>,
    ): List<PackIconPreview> {
        val drawables = resources.readDrawables(packName, names)
        val names = drawables.associate { it.resource.resourceId to it.name }
        val resolved = repository(packName, options, drawables.map { it.resource })
        // Entries with a null icon are dropped, only the first entry for each resource id is kept,
        // and a preview whose rendering throws is skipped; a missing name becomes an empty string.
        return resolved.entries.filter { it.value != null }
            .distinctBy { it.key.resourceId }
            .mapNotNull { (k, v) ->
                runCatching { PackIconPreview(k, v!!, renderPreview(k, v), names[k.resourceId].orEmpty()) }.getOrNull()
            }
    }

    private val cache = RecentColorMap(16, 0.75f, true)

    suspend fun streamPreviews(
        pack: IconPack,
        sortOrder: InstallOptions,
        query: String,
        options: IconSet,
        installed: InstalledApplication?,
        onChunk: (List<PackIconPreview>) -> Unit,
    ) {
        val packName = pack.packageName
        val names = withContext(Dispatchers.IO) { filterIcons(packName, query, sortOrder, installed) }
            .take(400)

        // Cancellation is checked before each chunk, so a cancelled caller loads no further
        // chunks. There are at most 10 chunks of 40, and a chunk that fails is still delivered, as
        // an empty list.
        names.chunked(40).forEach { chunk ->
            currentCoroutineContext().ensureActive()
            val result = withContext(Dispatchers.IO) {
                try {
                    loadPreviews(packName, options, chunk)
                } catch (e: CancellationException) {
                    // Cancellation is rethrown here so that the generic catch below does not
                    // swallow it.
                    throw e
                } catch (e: Exception) {
                    emptyList()
                }
            }
            // each chunk is handed over as soon as it is loaded
            onChunk(result)
        }
    }

    suspend fun fetchPack(
        pack: IconPack,
        sortOrder: InstallOptions,
        query: String,
        options: IconSet,
        installed: InstalledApplication?
    ): PackRowPreviews {
        // The pack version, the Material You flag and the force-dark flag are part of the key, so
        // a change to any of them misses the cache and loads again.
        val key = listOf(
            pack.packageName,
            pack.versionCode,
            pack.changesWithMaterialYouColors,
            sortOrder,
            query,
            options.hashCode(),
            installed?.toComponentString() ?: "",
            ResourceLoader.forceDarkFlag.value
        ).joinToString("|")
        cache[key]?.let { return it }
        val packName = pack.packageName
        val result = try {
            withContext(Dispatchers.IO) {
                val filteredNames = filterIcons(packName, query, sortOrder, installed)
                val previews = loadPreviews(
                    packName,
                    options,
                    filteredNames.take(30)
                )
                // moreCount counts filtered names beyond the first 30 and ignores previews that
                // failed: 45 names give 15, and 12 names give 0.
                PackRowPreviews(previews, (filteredNames.size - 30).coerceAtLeast(0))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // a failed load is not cached
            return PackRowPreviews(emptyList(), 0)
        }
        cache[key] = result
        return result
    }

}
