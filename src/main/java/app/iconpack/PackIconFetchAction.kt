/*
 * Builds a small preview of icons under a chosen fallback source. The pack's loaded settings get
 * that source swapped in, then PackIconSaveAction runs on the IO dispatcher for the first few
 * apps.
 */
package app.iconpack

import app.codec.IconHelper
import app.iconpack2.FallbackSource
import app.prefs.PreferenceKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PackIconFetchAction(
    private val mode: FallbackSource,
    private val pack: PreferenceKeys,
    private val holder: AppListRepository,
) {
    suspend fun run(): Any {
        // NONE returns an empty list at once, so no settings are loaded and no IO work starts.
        if (mode === FallbackSource.NONE) return emptyList<Any>()
        val context = holder.context
        val updatedPrefs = IconHelper.loadSettings(pack, context).copy(fallbackSource = mode)
        val cache = holder.iconFetcher
        val apps = holder.apps

        val result = withContext(Dispatchers.IO) {
            // take(4) caps the work at four apps; a list with fewer apps is used whole.
            PackIconSaveAction(cache, updatedPrefs, apps.take(4)).run()
        }

        return result
    }
}
