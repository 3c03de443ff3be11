/*
 * Performs one blocking GET inside runInterruptible so coroutine cancellation interrupts it, and
 * maps the status to either a size-capped UTF-8 body or a retry hint, disconnecting afterwards.
 */
package app.iconify

import app.codec.IconHelper.Companion.parseRetryAfter
import app.codec.IconHelper.Companion.readLimited
import kotlinx.coroutines.runInterruptible
import java.net.HttpURLConnection
import java.net.URL

/** Fetches [url] as UTF-8 text; a body longer than [maxBytes] gives a null body. */
internal suspend fun fetchText(url: String, maxBytes: Int): HttpTextResponse = runInterruptible {
    var connection: HttpURLConnection? = null
    try {
        val conn = (URL(url).openConnection() as HttpURLConnection).apply {
            connectTimeout = 10000
            readTimeout = 20000
            instanceFollowRedirects = true
            setRequestProperty("User-Agent", "Zalmeren (Android)")
            // Identity encoding keeps the byte cap measuring the body as sent, not a decompressed
            // expansion.
            setRequestProperty("Accept-Encoding", "identity")
        }
        connection = conn
        val code = conn.responseCode
        if (code != 200) {
            HttpTextResponse(
                retryable = code in IconCache.RETRYABLE_CODES,
                retryAfterMs = if (code == 429 || code == 503) {
                    parseRetryAfter(conn.getHeaderField("Retry-After"))
                } else {
                    null
                }
            )
        } else {
            val body = conn.inputStream.use { input ->
                // One extra byte tells an over-long body apart from one of exactly maxBytes.
                val bytes = readLimited(input, maxBytes + 1)
                if (bytes.size > maxBytes) null else String(bytes, Charsets.UTF_8)
            }
            HttpTextResponse(body = body)
        }
    } finally {
        // Runs on success, failure and interruption; connection is null when opening it threw.
        connection?.disconnect()
    }
}
