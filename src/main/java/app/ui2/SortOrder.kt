/*
 * The orders a user can pick for the colour presets.
 */
package app.ui2

/** How the colour preset picker orders its presets: by name, by when they were added, by style. */
enum class SortOrder {
    NAME,
    ADDED,
    STYLE,
}
