/*
 * Carries a fetched body or, on failure, whether and when to retry.
 */
package app.iconify

internal data class HttpTextResponse(
    val body: String? = null,
    val retryable: Boolean = false,
    val retryAfterMs: Long? = null
)
