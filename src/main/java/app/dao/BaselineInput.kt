/*
 * Carries the same fields as a watch_state row except ruleId; the icon name and hash may be null.
 */
package app.dao

data class BaselineInput(
    val packageName: String,
    val activityName: String,
    val iconPackPackage: String,
    val lastPackVersionCode: Long,
    val lastIconName: String?,
    val lastIconHash: String?,
    val lastCheckedAt: Long,
)
