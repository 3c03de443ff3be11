package app.iconify

import app.codec.IconHelper
import java.net.URLEncoder
import java.util.Locale
import org.json.JSONObject

/**
 * Searches the Iconify API for icons matching [rawQuery].
 *
 * Given a query, it normalizes the text, checks the in-memory cache, performs one search request
 * if necessary, and returns the resulting [OnlineIcon] list.
 */
class IconSearchTask(
  private val rawQuery: String,
  private val cache: IconCache,
) {
  /**
   * Returns matching icons, or null when the search request fails or its response cannot be parsed.
   * The network response is size-limited by [IconHelper.fetchWithRetries].
   */
  suspend fun run(): List<OnlineIcon>? {
    // Trimming and lowercasing with the root locale makes "Home " and "home" share one cache entry
    // and one request, independent of the device language.
    val key = rawQuery.trim().lowercase(Locale.ROOT)
    cache.searchResults.get(key)?.let { return it }

    val url = "${IconCache.apiUrl}/search?query=${URLEncoder.encode(key, "UTF-8")}&limit=120"
    val body = IconHelper.fetchWithRetries(url, 8 * 1024 * 1024) ?: return null

    // Icon IDs come in "prefix:name" form; split only at the first separator and keep the
    // remainder intact.
    val results = runCatching {
      // This return leaves run itself, so a response without an icons array yields null and is not
      // cached.
      val icons = JSONObject(body).optJSONArray("icons") ?: return null
      buildList {
        for (i in 0 until icons.length()) {
          val value = icons.optString(i)
          val separator = value.indexOf(':')
          // Entries with the separator first, last or absent would give an empty prefix or name,
          // so they are dropped instead of failing the whole search.
          if (separator > 0 && separator < value.length - 1) {
            add(OnlineIcon(value.substring(0, separator), value.substring(separator + 1)))
          }
        }
      }.toList()
    }.getOrNull() ?: return null

    // Only parsed results are cached; failed requests and parse errors return early and will be
    // retried on the next call.
    cache.searchResults.put(key, results)
    return results
  }
}
