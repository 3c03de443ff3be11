package app.watch

import app.iconpack2.InstalledApplication

/**
 * The installed activity a watched app resolved to; [activityChanged] when the watched activity is
 * gone and another launcher activity of the same package stands in.
 */
data class ResolvedApp(
    val app: InstalledApplication,
    val activityChanged: Boolean,
)
