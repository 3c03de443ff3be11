/*
 * NAME is ordinal 0, so a saved 1 means install date.
 */
package app.iconpack2

/** The order of the app list: by name, or newest install first. Stored by ordinal (saveMode). */
enum class Mode {
    NAME,
    INSTALL_DATE,
}
