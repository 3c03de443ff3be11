/*
 * Identifies an app component by its package name and activity name together.
 */
package app.dao

data class AppComponent(
    val packageName: String,
    val activityName: String
)
