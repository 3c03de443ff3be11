package app.iconpack

/**
 * Collects the stored entries for a timestamp as a set of "package/activity" keys.
 */
internal class KeyListLoader(
    private val loader: DrawableParser,
    private val timestamp: Long
) {
    /**
     * The entries come from deleteEntry, so loading also removes them; duplicate package/activity
     * pairs collapse into one key.
     */
    suspend fun load(): Set<String> = loader.iconPackRepository
        .loadApps(timestamp)
        .map { "${it.packageName}/${it.activityName}" }
        .toSet()
}
