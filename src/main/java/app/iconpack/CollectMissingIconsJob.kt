package app.iconpack

import app.drawable.Icon
import app.prefs.PreferenceKeys

/**
 * The icons that the apps of [repository] still lack (no generated icon yet), each made from the
 * stored settings [prefs] as [AppListRepository.reloadApp] makes it, by component key. The apps
 * themselves are left as they are.
 */
suspend fun CollectMissingIconsJob(prefs: PreferenceKeys, repository: AppListRepository): Map<String, Icon> {
    val style = AppListRepository.readConfig(prefs, true)
    val icons = LinkedHashMap<String, Icon>()
    for (app in repository.apps.toList()) {
        if (app.userProfile != null) continue
        val icon = AppListRepository.reloadApp(repository, app, prefs, style)?.userProfile ?: continue
        icons[app.componentKey] = icon
    }
    return icons
}
