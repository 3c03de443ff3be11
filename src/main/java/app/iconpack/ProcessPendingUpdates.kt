/*
 * Applies queued per-app icon selections from appState.selectedKeys, rendering each one and
 * writing it back over its app. Entries are skipped when their source pack is in the set returned
 * by findUnavailablePacks. Settings come from one data store snapshot, and the app state is
 * cleared after the loop.
 */
package app.iconpack

import kotlinx.coroutines.flow.first

internal suspend fun ProcessPendingUpdates(cache: AppListRepository) {
    // With nothing queued, the function returns before reading the data store or clearing the app
    // state.
    if (cache.appState.selectedKeys.isEmpty()) return
    val selectedPackNames = cache.appState.findUnavailablePacks(cache.appState.keys().toSet())
    val prefs = cache.context.dataStore.data.first()
    val renderRequired = AppSettings.getRenderFlags(prefs, cache.context)
    // Entries are copied to a list first because the loop removes keys from selectedKeys as it
    // goes.
    val entries = cache.appState.selectedKeys.entries.map { (k, v) -> k to v }
    for ((componentKey, structuredKeys) in entries) {
        if (structuredKeys.sourcePackName in selectedPackNames) continue
        val app = cache.apps.firstOrNull { it.componentKey == componentKey } ?: continue
        val renderResult = cache.database.buildResult(structuredKeys, renderRequired)
        // A deferred render applies when the result has no icon, an empty icon name and a label.
        // The icon then comes from renderIconFor and goes through postProcessIcon with the
        // hidden-mode or normal-mode flag.
        val requiresDeferredRender = renderResult.icon == null &&
            renderResult.request.iconName.length == 0 &&
            renderResult.label != null
        // When neither source gives an icon, the entry is skipped before the remove below.
        var icon = renderResult.icon ?: cache.renderIconFor(app, renderResult, prefs) ?: continue
        // Without a separate original, the rendered icon is also stored as the original.
        val originalIcon = renderResult.originalIcon ?: icon
        if (requiresDeferredRender) {
            val option = if (renderResult.hideStatusBar) {
                AppSettings.isEnabled(prefs, AppSettings.hiddenModeKey, false)
            } else {
                AppSettings.isEnabled(prefs, AppSettings.normalModeKey, false)
            }
            icon = cache.postProcessIcon(icon, prefs, option)
        }
        cache.replaceApp(
            app,
            AppInfo.copyWith(
                app,
                structuredKeys = icon,
                missing = renderResult.missing,
                label = renderResult.label,
                hideStatusBar = renderResult.hideStatusBar,
                renderFailed = renderResult.renderFailed,
                icon = originalIcon,
                manifestLabel = renderResult.manifestLabel
            ).withStyle(renderResult.scale, renderResult.rotation, renderResult.tint)
        )
        cache.appState.selectedKeys.remove(componentKey)
    }
    cache.appState.clear()
}
