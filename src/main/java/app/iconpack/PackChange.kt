/*
 * Records one app's change together with its kind and its reason.
 */
package app.iconpack

import app.launcher.AppInfo

data class PackChange(
    val application: AppInfo,
    val kind: ChangeKind,
    val reason: ChangeReason,
)
