// Stand-in for the two stores that app.backup looks source packs up in, which cannot be reached
// here: a local HTTP server on 127.0.0.1 answering Play Store app pages
// (/store/apps/details?id=PACKAGE, from stubs/servers/stores/play/PACKAGE.html) and the F-Droid
// package API (/api/v1/packages/PACKAGE, from stubs/servers/stores/fdroid/PACKAGE.json); any other
// package gets 404. Started by tests and the start command; the system properties
// zalmeren.play.url and zalmeren.fdroid.url point the app at it.
package app.stubs

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

class StoreServer(port: Int = 0, private val root: File = File("stubs/servers/stores")) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val port: Int get() = server.address.port

    init {
        server.createContext("/") { exchange ->
            exchange.use {
                val uri = exchange.requestURI
                val packageName = Regex("(?:^|&)id=([^&]+)").find(uri.rawQuery.orEmpty())?.groupValues?.get(1)
                val file = when {
                    uri.path == "/store/apps/details" && packageName != null -> File(root, "play/$packageName.html")
                    uri.path.startsWith("/api/v1/packages/") -> File(root, "fdroid/${uri.path.substringAfterLast('/')}.json")
                    else -> null
                }
                val found = file?.isFile == true
                val bytes = if (found) file!!.readBytes() else "Not Found".toByteArray()
                // No Content-Type header is sent, whereas the Play Store answers with text/html
                // and F-Droid with application/json.
                exchange.sendResponseHeaders(if (found) 200 else 404, bytes.size.toLong())
                exchange.responseBody.write(bytes)
            }
        }
    }

    fun start(): StoreServer = apply {
        server.start()
        System.setProperty("zalmeren.play.url", "http://127.0.0.1:$port")
        System.setProperty("zalmeren.fdroid.url", "http://127.0.0.1:$port")
    }

    fun stop() = server.stop(0)
}
