/*
 * Applies one chosen icon to a single app entry in the shared repository list and returns an
 * UpdateStatus saying whether it was applied or why it stopped. It stops early in order: when the
 * selected pack id no longer equals the captured timestamp, when the resolver reports the entry as
 * user-locked, or when the entry has left the list.
 */
package app.iconpack

import app.drawable.Icon
import app.iconpack2.AppSettings
import app.launcher.AppInfo
import app.main.getDataStore2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ItemUpdater(
    private val host: AppListRepository,
    private val timestamp: Long,
    private val item: AppInfo,
    private val label: String,
    private val target: Icon,
) {
    suspend fun update(): UpdateStatus {
        if (host.clock.getSelectedPackId() != timestamp) return UpdateStatus.PROFILE_CHANGED

        val store = getDataStore2(host.context)
        val keys = AppSettings.readPreferences(store)
        // The resolver runs on the IO dispatcher and yields a pair of the resolved name and a
        // user-locked flag.
        val fallback = withContext(Dispatchers.IO) {
            val resolver = host.cache.let { cache -> FallbackIconResolver(cache, item.componentKey, label) }
            resolver.resolve()
        }
        val appName = fallback.first
        val userLocked = fallback.second
        if (userLocked) return UpdateStatus.LOCKED

        val useGlobal = AppSettings.getBoolean(keys, AppSettings.globalModifiersKey, false)
        val icon = host.applyConfig(target, keys, useGlobal)
        // The index is looked up only after the suspending work, so an entry removed meanwhile
        // yields TARGET_GONE.
        val index = host.apps.indexOfFirst { it.componentKey == item.componentKey }
        if (index < 0) return UpdateStatus.TARGET_GONE
        host.setApp(index, host.apps[index].copyWithCustomization(icon, false, appName, false, true, false, target, null))
        return UpdateStatus.APPLIED
    }
}
