package app.iconpack

import app.launcher.AppListLoader
import kotlinx.coroutines.coroutineScope
import java.util.Arrays

/**
 * Loads the app list, sorts it in natural order and hands it to the owner.
 */
internal class IconPackLoader(
    private val owner: AppListRepository
) {
    suspend fun load() {
        val apps = coroutineScope { AppListLoader(owner.preferences).load(this) }
        // Lists of zero or one item are already sorted.
        if (apps.size > 1) {
            Arrays.sort(apps)
        }
        // The apps are handed over before the busy flag is set, so anything watching the flag sees
        // the new list.
        AppListRepository.replaceApps(owner, apps.toMutableList())
        owner.busy.value = true
    }
}
