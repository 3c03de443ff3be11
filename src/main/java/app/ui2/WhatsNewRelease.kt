/*
 * Holds a version string together with its list of WhatsNewSection entries, compared by value.
 */
package app.ui2

data class WhatsNewRelease(
    val version: String,
    val sections: List<WhatsNewSection>,
)
