/*
 * Triggers a primary-list refresh on the content stage, passing the session, the loader state, the
 * icon source and whatever list iconSet holds at the moment collect runs.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.launcher.AppInfo
import app.effect2.IconSet
import kotlinx.coroutines.CoroutineScope
import app.main.MainViewModel2

internal class ListRefreshCollector(
    private val stage: ContentStateHolder,
    private val loader: MainViewModel2,
    private val packStore: AppInfo,
    private val iconSource: IconSet,
    private val iconSet: MutableState<List<Any?>>,
) {
    suspend fun collect(scope: CoroutineScope) {
        stage.refreshPrimary(
            session = loader,
            loaderState = packStore,
            iconSource = iconSource,
            osIconSources = iconSet.value,
        )
    }
}
