/*
 * Turns one LauncherActivityInfo into an AppInfo. The icon is taken at the context's screen
 * density, so it matches the size the launcher draws.
 */
package app.launcher

import android.content.pm.LauncherActivityInfo
import app.typeface.creator.ContextHolder

/**
 * Builds the list entry of one launcher activity: its label and icon as the launcher shows them,
 * with nothing customised yet (no chosen icon, label, source or flags).
 */
fun loadAppInfo(info: LauncherActivityInfo, contextHolder: ContextHolder): AppInfo {
    // The same label string is passed twice, as the first argument and again later in the call.
    val label = info.label.toString()
    val component = info.componentName
    // The arguments are positional, so their order must follow AppInfo's constructor.
    return AppInfo(
        label,
        component.packageName,
        component.className,
        info.getIcon(contextHolder.context.resources.displayMetrics.densityDpi),
        // UserHandle's hash code is its user id; the other user-id getters are hidden API.
        info.user.hashCode(),
        null,
        0,
        false,
        null,
        null,
        null,
        label,
        false,
        false,
        false,
        false,
        null,
        null
    )
}
