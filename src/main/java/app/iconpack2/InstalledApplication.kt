package app.iconpack2

/** An installed app's launcher component and its icon resource id. */
data class InstalledApplication(
    val packageName: String,
    val activityName: String,
    val iconID: Int
)
