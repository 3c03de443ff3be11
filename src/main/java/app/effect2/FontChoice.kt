/*
 * Pairs a display label with the path of a font.
 */
package app.effect2

data class FontChoice(
    val label: String,
    val path: String
)
