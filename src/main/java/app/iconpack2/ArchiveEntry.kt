/*
 * FULL_NAME is the only choice, so every stored ordinal here is 0.
 */
package app.iconpack2

/**
 * Which text of an app's name an app-name icon shows; stored in the settings by ordinal. The
 * editor starts on FULL_NAME.
 */
enum class ArchiveEntry {
    FULL_NAME,
}
