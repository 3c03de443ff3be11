package app.iconpack

/**
 * What a pack change does to an app's entry in the built pack; changes sort in this order.
 */
enum class ChangeKind {
    ADDED,
    CHANGED,
    REMOVED,
}
