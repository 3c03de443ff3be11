/*
 * Inside a transaction, refreshes every app's icon settings unless a newer refresh timestamp has
 * replaced this one, in which case it returns null. Settings are loaded and may be recoloured from
 * the system palette. They are then passed with the app list to ResourceBindingLambda, which runs
 * on the default dispatcher and calls applyIntermediate for each app. The result counts apps whose
 * resolved label was excluded.
 */
package app.iconpack

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun StartCountUpdates(
    timestamp: Long,
    cache: AppListRepository,
): Int? {
    return cache.transactionRunner.runInTransaction {
        // A newer refresh has started since this one was scheduled
        if (cache.clock.now() != timestamp) return@runInTransaction null
        val context = cache.context
        val store = context.dataStore
        val loaded = AppSettings.load(store)
        val settings = IconHelper.loadSettings(loaded, context)
        // With system colours on and SDK 31 or later, the accent and background come from the
        // fixed-dim primary and surface-dim colour resources.
        var settings2 = if (settings.useSystemColors && ComposeUtils.isSdk31OrLater()) {
            settings.copy(
                accentColor = context.resources.getColor(R.color._colorPrimaryFixedDim, null),
                backgroundColor = context.resources.getColor(R.color._colorSurfaceDim, null)
            )
        } else {
            settings
        }
        // Unless pending apps are included, apps still queued in selectedKeys are left out.
        val list = if (AppSettings.isEnabled(loaded, AppSettings.includePendingKey, false)) {
            cache.apps.toList()
        } else {
            val keys = cache.appState.selectedKeys.keys
            cache.apps.toList().filter { app -> !keys.contains(app.componentKey) }
        }
        val excludedLabels = cache.appState.loadExcludedLabels(settings2)
        val enabled = AppSettings.isEnabled(loaded, AppSettings.iconSetKey, true)
        val iconSet2 = cache.buildIconSet(loaded, enabled)
        val appliedKeys = ArrayList<AppInfo>()
        var counter = 0

        fun applyIntermediate(app: AppInfo, icon: IconPackSettings?, settings: IconPackSettings?, missing: Boolean, name: String) {
            // When resolve returns null, the raw name is used as the label.
            val finalKey = cache.appState.resolve(app.componentKey, name) ?: name

            // Excluded labels only count when settings is non-null, and those apps are not
            // replaced.
            if(settings != null && excludedLabels.contains(finalKey)) {
                counter++
            } else {
                val existing = cache.apps
                        .find { it.componentKey == app.componentKey }

                // Only apps that already hold an icon are reported to notifyAppsChanged.
                if(existing?.icon != null) {
                    appliedKeys.add(existing)
                }

                val newApp = AppInfo.copyWith(app, structuredKeys = settings, missing = missing, label = finalKey, renderRequired = true, hideStatusBar = false, renderFailed = false, icon = icon)

                cache.replaceApp(app, newApp)
            }
        }

        val coroutineImpl =  ResourceBindingLambda(cache.iconFetcher, settings2, iconSet2, list, { appInfo: AppInfo, iconPackSettings: IconPackSettings?, iconPackSettings2: IconPackSettings?, bool: Boolean, str: String ->
            applyIntermediate(appInfo, iconPackSettings, iconPackSettings2, bool, str)
            Unit
        })

        withContext(Dispatchers.Default, coroutineImpl)
        // Runs only after the default-dispatcher pass returns, so appliedKeys is complete.
        cache.notifyAppsChanged(appliedKeys, false)
        counter
    }
}
