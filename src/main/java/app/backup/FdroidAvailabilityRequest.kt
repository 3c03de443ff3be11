/*
 * Asks the F-Droid package API whether a package is listed and maps the HTTP status to true, false
 * or null, running the blocking request on the IO dispatcher. Null means undecided: it comes back
 * for any other status and for an I/O failure.
 */
package app.backup

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fdroidAvailabilityRequest(packageName: String): Boolean? = withContext(Dispatchers.IO) {
    // The base URL can be replaced through the system property, and the package name goes into the
    // path as given.
    val apiUrl = URL("${System.getProperty("zalmeren.fdroid.url") ?: "https://f-droid.org"}/api/v1/packages/$packageName")
    var connection: HttpURLConnection? = null
    try {
        connection = apiUrl.openConnection() as HttpURLConnection
        with(connection) {
            requestMethod = "GET"
            connectTimeout = 10000
            readTimeout = 15000
            setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 14)")
        }

        // 200 means listed, 404/410 means not listed, anything else is undecided
        when (connection.responseCode) {
            HttpURLConnection.HTTP_OK -> true
            HttpURLConnection.HTTP_NOT_FOUND,
            HttpURLConnection.HTTP_GONE -> false

            else -> null
        }
    } catch (e: IOException) {
        // Connect and read timeouts are IOException subclasses, so they also end up here as null.
        null
    } finally {
        // Runs on every path, including after an exception, so the connection is always released.
        connection?.disconnect()
    }
}
