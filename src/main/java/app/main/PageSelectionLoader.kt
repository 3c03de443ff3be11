/*
 * Applies a page selection result to one app entry. It looks up the app's name and system flag on
 * the IO dispatcher, rejects picked icons for system apps, renders the icon with the stored
 * force-adaptive preference, and swaps the entry through the filter.
 */
package app.main

import app.drawable.Icon
import app.iconpack.FallbackIconResolver
import app.iconpack2.AppSettings
import app.launcher.AppInfo
import app.ui.postMessage
import dev.sytaTia.zalmeren.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun MainViewModel2.handlePageSelectionResult(
    item: AppInfo,
    icon: Icon?,
    selectedIconPack: String?,
    filter: IconPackFilter
) {
    // The icon pack is only passed on when an icon was picked
    val (appName, isSystemApp) = withContext(Dispatchers.IO) {
        FallbackIconResolver.getSystemAppNameByComponentKey(
            appProvider.cache,
            item.componentKey,
            if (icon == null) null else selectedIconPack
        )
    }

    // A null icon on a system app is not rejected, so that entry is still refreshed with the name
    // and a null drawable.
    if (icon != null && isSystemApp) {
        postMessage(R.string.cannot_edit_system_apps, messageChannel)
        return
    }

    val adaptiveIcon: Icon? = if (icon == null) {
        null
    } else {
        suspend {
            val prefs = AppSettings.readPreferences(appContext().dataStore)
            val forceAdaptive = AppSettings.getBoolean(prefs, AppSettings.FORCE_ADAPTIVE, false)
            appProvider.renderWithConfig(icon, prefs, forceAdaptive)
        }.invoke()
    }

    // An app no longer in the list gives index -1, and the result is then dropped.
    val appIndex = appProvider.apps.indexOfFirst { it.componentKey == item.componentKey }
    if (appIndex >= 0) {
        val app = appProvider.apps[appIndex]
        appProvider.setAppAt(
            index = appIndex,
            updatedApp = filter.update(
                app = app,
                name = appName,
                drawable = adaptiveIcon
            )
        )

        if (icon != null) {
            updatedKeysFlow.value = updatedKeys() + item.componentKey
        }
    }
}
