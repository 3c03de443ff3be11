package app.effect2

/**
 * The file extensions FileKindFilter's mode 2 takes, lower case. Its one caller lists the system's
 * fonts (SystemFontLoader), so these are the font files Typeface reads.
 */
object ImageFormats {
    val supportedExtensions = setOf("ttf", "otf")
}
