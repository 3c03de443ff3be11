/*
 * Declaration order fixes the ordinals, so new values must go last.
 */
package app.iconpack2

/**
 * Which source fills in when an app has no icon of its own in the pack; stored by ordinal.
 */
enum class FallbackSource {
    NONE,
    PRIMARY,
    SECONDARY,
}
