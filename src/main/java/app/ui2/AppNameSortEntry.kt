/*
 * Pairs an arbitrary value with the string used to order it by name.
 */
package app.ui2

data class AppNameSortEntry(
    val value: Any?,
    val sortName: String
)
