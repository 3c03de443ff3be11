package app.backup

/**
 * Counts of profiles and icons a finished import brought in.
 */
data class ImportResult(
    val kind                : BackupType,
    val profileCount        : Int,
    val iconCount           : Int,

    /** Id of the imported profile, if any. */
    val importedProfileId   : Long?
)
