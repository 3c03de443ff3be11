/*
 * Holds a package's name and label, a count, and whether it is installed.
 */
package app.iconpack

data class PackUsage(
    val packageName: String,
    val label: String,
    val count: Int,
    val installed: Boolean,
)
