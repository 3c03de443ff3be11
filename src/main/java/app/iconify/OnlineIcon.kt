/*
 * Identifies an online icon; for example, name arrow-left displays as arrow left.
 */
package app.iconify

data class OnlineIcon(
    val prefix: String,
    val name: String
) {
    fun displayName(): String = name.replace('-', ' ')
    fun url(): String = "${IconCache.apiUrl}/$prefix/$name.svg"
}
