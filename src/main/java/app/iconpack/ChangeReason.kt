package app.iconpack

/**
 * Why an app's entry changes: an edit by hand, a refresh of a marked app, or a removed icon.
 */
enum class ChangeReason {
    HAND_EDIT,
    REFRESH,
    ICON_REMOVED,
}
