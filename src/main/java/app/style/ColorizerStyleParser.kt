/*
 * Decodes a stored colour style and turns any exception from the decoder into null.
 */
package app.style

import app.effect2.ColorizerStyle
import app.util.AppHelpers

/** Reads a colour preset's stored style; a value that is not one gives null. */
object ColorizerStyleParser {
    fun parse(value: String): ColorizerStyle? = runCatching { AppHelpers.decode(value) }.getOrNull()
}
