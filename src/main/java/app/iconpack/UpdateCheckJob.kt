/*
 * Re-renders the icon for one app if the request is still current. It returns false when the
 * repository clock differs from the given timestamp or no app matches the component key. Otherwise
 * it reads preferences, builds the render config and fonts, and runs IconRenderTask on the Default
 * dispatcher.
 */
package app.iconpack

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateCheckJob(
    private val repository: AppListRepository,
    private val timestamp: Long,
    private val item: AppInfo
) {
    suspend fun run(): Any? {
        if (repository.clock.current() != timestamp) return false

        val settings = DataStoreKt.getDataStore(repository.context)
        val snapshot = Themes.readPreferences(settings)
        val components = repository.apps.firstOrNull { it.componentKey == item.componentKey } ?: return false
        val config = IconHelper.readSettings(snapshot, repository.context, true)
        val fonts = AppListRepository.readConfig(snapshot, Themes.readSetting(snapshot, Themes.regionalVariantsKey, true))
        val cache = repository.cache.resolve(config)

        val result = Ref.ObjectRef<Any?>()
        withContext(Dispatchers.Default) {
            IconRenderTask(
                repository.iconFetcher,
                config,
                fonts,
                components,
                ListCursor(repository, cache, result, 1)
            ).invoke()
        }

        // This is null if nothing stored a value in the ObjectRef passed to ListCursor.
        return result.element
    }

}
