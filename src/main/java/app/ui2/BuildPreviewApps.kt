/*
 * Pairs an untyped list of applications with a count of new ones.
 */
package app.ui2

data class BuildPreviewApps(
    val applications: List<Any?>,
    val newCount: Int
)
