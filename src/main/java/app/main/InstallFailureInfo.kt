/*
 * Immutable data holder that pairs a summary string with a report string.
 */
package app.main

data class InstallFailureInfo(
    val summary: String,
    val report: String,
)
