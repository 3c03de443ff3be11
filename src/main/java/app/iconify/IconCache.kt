package app.iconify

import android.content.Context
import android.util.AtomicFile
import android.util.Log
import android.util.LruCache
import app.codec.IconHelper
import app.main.SizedLruCache
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore

/**
 * Three-tier cache for Iconify data and artwork.
 *
 * Memory retains parsed responses and recently fetched SVG payloads. The private disk cache
 * persists downloaded data and SVGs. Network access is guarded by both an in-flight
 * deduplication map and a small global [limiter].
 */
class IconCache(private val context: Context) {
  @Volatile var collections: List<IconifyCollection>? = null
  val pendingByIcon = ConcurrentHashMap<String, List<OnlineIcon>>()
  val pendingByKey = ConcurrentHashMap<String, Mutex>()
  val inFlight = ConcurrentHashMap<String, Mutex>()
  val limiter = Semaphore(6)
  /**
   * Holds SVG text keyed by icon URL, bounded by SizedLruCache with a two-megabyte size argument.
   */
  val memoryCache = SizedLruCache(2 * 1024 * 1024, 2) as LruCache<String, String>
  /**
   * Keeps the 24 most recently used normalized queries.
   */
  val searchResults = LruCache<String, List<OnlineIcon>>(24)

  /**
   * Loads a small cached resource from disk and revalidates it when it is older than seven days.
   * If that revalidation request fails, the older validated cache remains usable. A successful
   * replacement is committed atomically and is also returned to the caller.
   */
  suspend fun loadFromFileOrFetch(file: File, url: String, isValid: (String) -> Boolean): String? {
    val cached = file.takeIf { it.isFile }?.runCatching { readText() }?.getOrNull()?.takeIf(isValid)
    // Seven days is 604,800,000 ms; a valid file within that age is returned without any network
    // request.
    if (cached != null && System.currentTimeMillis() - file.lastModified() <= 7L * 24 * 60 * 60 * 1000) return cached
    // A failed or invalid refresh falls back to the stale cached copy, which is null when no valid
    // file existed.
    return IconHelper.fetchWithRetries(url, 8 * 1024 * 1024)?.takeIf(isValid)?.also { writeAtomically(file, it) } ?: cached
  }

  /** Returns a validated SVG from disk, or downloads, validates, and stores one from the network. */
  suspend fun fetchSvg(icon: OnlineIcon): String? {
    // Hashing prefix and URL keeps arbitrary icon names out of file paths and gives each prefix
    // its own directory.
    val prefixDirectory = File(getCacheDirectory(), "iconify-${IconHelper.sha256Hex(icon.prefix)}").apply { mkdirs() }
    val cacheFile = File(prefixDirectory, "${IconHelper.sha256Hex(icon.url())}.svg")
    if (cacheFile.isFile) {
      cacheFile.runCatching { readText() }.getOrNull()?.takeIf(IconHelper::isSvg)?.let { return it }
      // Remove unreadable or malformed cache entries so they are downloaded again.
      cacheFile.delete()
    }
    // SVGs are capped at 512 KiB, smaller than the 8 MiB allowed for data responses; invalid
    // content is neither returned nor stored.
    return IconHelper.fetchWithRetries(icon.url(), 512 * 1024)?.takeIf(IconHelper::isSvg)?.also { writeAtomically(cacheFile, it) }
  }

  /** Returns the app-private directory reserved for online icon data and SVG files. */
  fun getCacheDirectory(): File = File(context.cacheDir, "online-icons").apply { mkdirs() }

  companion object {
    /** HTTP statuses for temporary server/network conditions that deserve another attempt. */
    val RETRYABLE_CODES: Set<Int> = setOf(408, 425, 429, 500, 502, 503, 504)

    /** The Iconify API's address; the system property zalmeren.iconify.url points it elsewhere. */
    val apiUrl: String get() = System.getProperty("zalmeren.iconify.url") ?: "https://api.iconify.design"

    /** Publishes the complete content or leaves the existing file unchanged on I/O failure. */
    fun writeAtomically(file: File, content: String) {
      val atomicFile = AtomicFile(file)
      var output: FileOutputStream? = null
      try {
        output = atomicFile.startWrite()
        output.write(content.toByteArray(Charsets.UTF_8))
        atomicFile.finishWrite(output)
      } catch (e: IOException) {
        // failWrite discards the partial temporary file so the previous file stays intact; the
        // error is logged, not thrown.
        output?.let(atomicFile::failWrite)
        Log.e("OnlineIcons", "Could not update cache: ${file.name}", e)
      }
    }
  }
}
