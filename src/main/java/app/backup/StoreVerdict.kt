/*
 * The outcomes a store check can report for an icon pack.
 */
package app.backup

/**
 * What a store listing says about an icon pack.
 */
enum class StoreVerdict {
    FREE,
    PAID,
    LISTED,
    UNLISTED,
    UNKNOWN,
}
