/*
 * Checks one package against its Play Store details page over HTTP and turns the status code or
 * page text into a StoreLookupResult.
 */
package app.backup

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

fun fetchPlayStore( packageId: String ): StoreLookupResult {
    // The zalmeren.play.url system property can replace the base address; hl and gl request the
    // English, US version of the page.
    val storeUrl    = URL(
        "${System.getProperty("zalmeren.play.url") ?: "https://play.google.com"}/store/apps/details?id=$packageId&hl=en&gl=US"
    )

    var connection  : HttpURLConnection? = null

    return try {
        connection          = storeUrl.openConnection() as HttpURLConnection

        connection.run {
            // Connecting may take up to 10 s and reading up to 15 s; a timeout raises IOException
            // and ends as UNKNOWN.
            connectTimeout      = 10000
            readTimeout         = 15000
            instanceFollowRedirects = true

            setRequestProperty(
                "User-Agent",
                "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36"
            )
        }

        // This return leaves from inside try, yet finally still disconnects.
        return when( connection.responseCode ) {
            200  -> {
                /** Play Store has a page for the package.
                 *  Read it and take verdict and label from its text. */
                val text    = connection.inputStream
                    .bufferedReader()
                    .use { it.readText() }

                StoreLookupResult(
                    verdict = verdictFromPage( text ),
                    label   = labelFromPage( text )
                )
            }

            // Not-found and gone both mean no page exists, so UNLISTED; any other status, such as
            // 500, gives UNKNOWN with no label.
            404,
            410  -> StoreLookupResult( StoreVerdict.UNLISTED )

            else -> StoreLookupResult( StoreVerdict.UNKNOWN )
        }
    } catch ( _: IOException ) {
        /** Network, DNS, timeout. */
        StoreLookupResult( StoreVerdict.UNKNOWN )
    } finally {
        connection?.disconnect()
    }
}
