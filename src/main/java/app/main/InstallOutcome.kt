package app.main

/**
 * What a finished install did, shown once it completes: a first install or an update, and the
 * label of the pack.
 */
data class InstallOutcome(
    val kind: InstallKind,
    val packLabel: String,
)

/** Whether a pack was installed for the first time or replaced an installed one. */
enum class InstallKind {
    FIRST_INSTALL,
    UPDATE,
}
