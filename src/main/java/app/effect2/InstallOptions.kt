package app.effect2

/**
 * Sort order of an icon pack's drawable names in the picker: by name, ascending or descending.
 */
enum class InstallOptions {
    NAME_ASC,
    NAME_DESC,
}
