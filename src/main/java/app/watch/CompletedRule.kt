package app.watch

/**
 * One suggestion a watch check found or refreshed: the app it is for, the packs whose icon changed
 * and the profile of its rule, for the notification that reports it.
 */
data class CompletedRule(
    val suggestionId: Long,
    val packageName: String,
    val activityName: String,
    val iconPacks: List<String>,
    val profileId: Long,
)
