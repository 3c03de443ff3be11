/*
 * USAGE is ordinal 0, NAME 1 and INSTALL_DATE 2.
 */
package app.iconpack2

/** What icon packs are sorted by: how many apps use them, their name or their install date. Stored by ordinal (saveSort). */
enum class SortMode {
    USAGE,
    NAME,
    INSTALL_DATE,
}
