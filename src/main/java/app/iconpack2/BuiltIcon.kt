package app.iconpack2

/**
 * An icon built for a profile, together with the hash of the icon it was
 * built from.
 */
data class BuiltIcon(
    val profileId: Long,
    val packageName: String,
    val activityName: String,
    val iconHash: String
)
