package app.effect

import java.io.InputStream

/** The whole stream read as UTF-8 text, e.g. an SVG document; the caller closes the stream. */
fun readSvgString(stream: InputStream): String = stream.bufferedReader(Charsets.UTF_8).readText()
