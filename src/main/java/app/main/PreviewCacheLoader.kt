/*
 * Runs CollectMissingIconsJob on the IO dispatcher with the given preferences and the activity's
 * appProvider, and returns whatever it produces.
 */
package app.main

import app.prefs.PreferenceKeys
import app.iconpack.CollectMissingIconsJob
import dev.sytaTia.zalmeren.WallpaperPreviewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WallpaperPreviewActivity.PreviewCacheLoader(prefs: PreferenceKeys): Any? {
    // Read before the thread switch.
    val repository = appProvider
    return withContext(Dispatchers.IO) {
        CollectMissingIconsJob(
            prefs = prefs,
            repository = repository
        )
    }
}
