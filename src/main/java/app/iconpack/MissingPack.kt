/*
 * One pack-summary row: package name, label, verdict and mapped icon count.
 */
package app.iconpack

data class MissingPack(
    val packageName: String,
    val label: String,
    val verdict: String,
    val iconCount: Int
)
