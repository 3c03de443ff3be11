/*
 * Rebuilds the repository's app list inside one transaction. Stored settings are prepared from a
 * source Preferences, qualifying entries get a reloaded or re-rendered icon, and then the list is
 * swapped and reloaded. Progress goes to the dispatcher as (done, total). On any exception,
 * including cancellation, the list snapshot is restored, and the settings are rolled back once
 * preparation has returned.
 */
package app.iconpack

import androidx.datastore.preferences.core.Preferences
import app.compose.layout.LambdaDispatcher
import app.dialog.replaceWithRendered
import app.effect.isSupportedFilter
import app.effect2.IconSet
import app.iconpack2.AppSettings
import app.launcher.AppInfo
import app.main.getDataStore2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class RefreshLauncher(
    private val host: AppListRepository,
    private val source: Preferences,
    private val progressCallback: LambdaDispatcher,
    private val fromCache: Boolean,
    private val showSelected: Boolean,
    private val showPending: Boolean,
    private val filter: IconSet,
    private val includeAll: Boolean,
) {
    suspend fun launch() {
        host.transactionRunner.transaction {
            val store = getDataStore2(host.context)
            // This settings snapshot is taken before prepare runs so rollback can restore it.
            val keys = store.data.first()
            val original = host.apps.toList()
            var changed = false
            try {
                val reconciledSettings = AppSettings.prepare(store, source)
                // The flag is set only after prepare returns, so a failing prepare triggers no
                // rollback.
                changed = true
                val candidates = original
                    .filter { app ->
                        app.componentKey !in host.cache.keys && when {
                            app.userProfile == null -> includeAll
                            app.isLocked -> showPending
                            app.isEnabled -> fromCache
                            else -> showSelected
                        }
                    }
                val replacements = linkedMapOf<String, AppInfo>()
                // The starting (0, total) report means an empty candidate list still reports (0,
                // 0).
                progressCallback(0, candidates.size)
                candidates.forEachIndexed { index, app ->
                    val icon = app.customIcon ?: app.userProfile
                    if (icon == null) {
                        // A null result from reloadApp adds nothing to replacements.
                        host.reloadApp(app, source, filter)?.let {
                            replacements[app.componentKey] = it
                        }
                    } else {
                        val applyIconPack = when {
                            app.isLocked -> showPending
                            app.isEnabled -> fromCache
                            else -> showSelected
                        }
                        val sourceIcon = when {
                            // Re-rendering needs both the matching flag and a filter that
                            // isSupportedFilter accepts; otherwise the icon is kept as is.
                            applyIconPack && filter.isSupportedFilter() -> host.iconFetcher.renderIcon(icon, filter)
                            else -> icon
                        }
                        replacements[app.componentKey] = app.copy(icon = sourceIcon)
                    }
                    progressCallback(index + 1, candidates.size)
                }

                host.replaceApps(replaceWithRendered(original, replacements))
                host.reloadAll()
            } catch (t: CancellationException) {
                // Restore the previous list, and the stored settings once they were touched.
                host.replaceApps(original)
                // NonCancellable lets the suspending rollback complete in a cancelled coroutine,
                // and the rethrow keeps the cancellation propagating.
                if (changed) withContext(NonCancellable) { AppSettings.rollback(store, keys) }
                throw t
            } catch (t: Exception) {
                host.replaceApps(original)
                if (changed) withContext(NonCancellable) { AppSettings.rollback(store, keys) }
                throw t
            }
        }
    }
}
