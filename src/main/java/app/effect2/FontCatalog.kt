package app.effect2

/** What the font list (SystemFontLoader) shows besides the system's font files, and their labels. */
object FontCatalog {
    /** The default typeface, listed first: no file, so text keeps the default family. */
    val defaultFont = FontChoice("Default", "")

    /** Endings of font files left out: emoji fonts draw no letters of an app's name. */
    val excludedNames = listOf("Emoji.ttf", "EmojiFlags.ttf", "EmojiLegacy.ttf")

    /** A font file's label: its name without the extension, dashes and underscores as spaces. */
    fun labelFor(fileName: String): String = fileName.substringBeforeLast('.').replace('-', ' ').replace('_', ' ')
}
