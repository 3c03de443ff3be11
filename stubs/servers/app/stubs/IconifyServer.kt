// Stand-in for the Iconify API (api.iconify.design), which cannot be reached here: a local HTTP
// server on 127.0.0.1 answering the requests app.iconify makes (collections, collection, search,
// SVG download) from the sets under stubs/servers/iconify (one folder per set prefix: info.json
// and one SVG file per icon). Started by tests and the start command; the system property
// zalmeren.iconify.url points the app at it.
package app.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import org.json.JSONArray
import org.json.JSONObject

class IconifyServer(port: Int = 0, private val root: File = File("stubs/servers/iconify")) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val port: Int get() = server.address.port

    init {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
    }

    fun start(): IconifyServer = apply {
        server.start()
        System.setProperty("zalmeren.iconify.url", "http://127.0.0.1:$port")
    }

    fun stop() = server.stop(0)

    private fun icons(prefix: String): List<String> =
        File(root, prefix).listFiles { file -> file.name.endsWith(".svg") }.orEmpty().map { it.name.removeSuffix(".svg") }.sorted()

    private fun sets(): List<String> = root.listFiles { file -> File(file, "info.json").isFile }.orEmpty().map { it.name }.sorted()

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        when {
            path == "/collections" -> send(exchange, 200, JSONObject().apply {
                for (prefix in sets()) {
                    val names = icons(prefix)
                    put(prefix, JSONObject(File(root, "$prefix/info.json").readText())
                        .put("total", names.size).put("samples", JSONArray(names.take(3))))
                }
            }.toString())
            path == "/collection" -> {
                val prefix = query["prefix"].orEmpty()
                if (prefix !in sets()) send(exchange, 404, "404")
                else send(exchange, 200, JSONObject().put("prefix", prefix).put("total", icons(prefix).size)
                    .put("uncategorized", JSONArray(icons(prefix))).toString())
            }
            path == "/search" -> {
                val words = query["query"].orEmpty().lowercase()
                val limit = query["limit"]?.toIntOrNull() ?: 64
                val found = sets().flatMap { prefix -> icons(prefix).filter { words in it }.map { "$prefix:$it" } }.take(limit)
                send(exchange, 200, JSONObject().put("icons", JSONArray(found)).put("total", found.size)
                    .put("limit", limit).put("start", 0).toString())
            }
            else -> {
                // The SVG is sent as stored: query options such as color, width or height, which
                // the Iconify API applies to the SVG it returns, are ignored here.
                val file = File(root, path.trimStart('/'))
                if (file.name.endsWith(".svg") && file.isFile) send(exchange, 200, file.readText(), "image/svg+xml") else send(exchange, 404, "404")
            }
        }
    }

    private fun send(exchange: HttpExchange, code: Int, body: String, type: String = "application/json") {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
