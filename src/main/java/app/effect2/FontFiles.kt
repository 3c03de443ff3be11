/*
 * Opens font files as typefaces, giving null instead of an exception when a file cannot be read.
 */
package app.effect2

import android.graphics.Typeface

object FontFiles {
    /** The typeface of the font file at [path]; null when the file can't be read as a font. */
    fun loadTypeface(path: String): Typeface? = runCatching { Typeface.createFromFile(path) }.getOrNull()
}
