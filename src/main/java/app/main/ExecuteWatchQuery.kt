/*
 * Renders an icon for an app by delegating to the app provider.
 */
package app.main

import app.effect2.IconSet
import app.launcher.AppInfo

suspend fun GlobalOptionsViewModel.executeWatchQuery(target: AppInfo, renderQ: IconSet, adaptiveScale: IconSet) =
    appProvider.renderIcon(target, renderQ, adaptiveScale)
