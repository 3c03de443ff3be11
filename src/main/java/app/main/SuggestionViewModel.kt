/*
 * Holds UI state for watch-rule suggestions: watch states, their count, the first info of the
 * periodic work and the stored refresh interval, each shared while subscribed with five seconds of
 * grace. Both watch flows restart through flatMapLatest whenever the cancelling state changes. A
 * loading flag keeps refresh calls from overlapping, and cancelNotifications removes suggestions
 * and then cancels their notifications.
 */
package app.main

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.dao.AppComponent
import app.dao.RuleWithDetails
import app.dao.WatchRuleRepository
import app.dao.cleanupSuggestions
import app.dao.countSuggestions
import app.dao.updateRule
import app.dao.watchStateCountFlow
import app.dao.watchStatesFlow
import app.iconpack.AppListRepository
import app.notification.SuggestionNotifier
import app.prefs.REFRESH_INTERVAL_KEY
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SuggestionViewModel(
    application: Application,
    val repo: WatchRuleRepository,
    private val appProvider: AppListRepository
) : AndroidViewModel(application) {

    val iconsFlow = snapshotFlow { cancelling.value }.flatMapLatest { repo.watchStatesFlow() }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        emptyList()
    )

    val searchFlow = snapshotFlow { cancelling.value }.flatMapLatest { repo.watchStateCountFlow() }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        0
    )

    val workInfos = WorkManager.getInstance(application)
        .getWorkInfosForUniqueWorkFlow("icon_watch_periodic")
        .map { it.firstOrNull() }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )

    /**
     * Missing values are skipped, so 1440 is served until the store emits a stored interval.
     */
    private val refreshInterval = application.dataStore.data
        .map { it[REFRESH_INTERVAL_KEY] }
        .filterNotNull()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            1440
        )

    private val cancelling = mutableStateOf(false)
    private val loading = mutableStateOf(false)

    val context: Application get() = getApplication()

    val isLoading: Boolean get() = loading.value
    fun setLoading(value: Boolean) { loading.value = value }

    suspend fun loadWithCount(id: Long) = repo.dao.getRuleWithDetails(id) to repo.getWatchStates(id).size

    fun refresh(rule: RuleWithDetails?, apps: List<AppComponent>, autoApply: Boolean, packs: List<String>, onComplete: (() -> Boolean)?) {
        // A second call is dropped while loading is true; this method never clears loading, so it
        // stays set until setLoading(false) is called.
        if (isLoading) return
        setLoading(true)
        // Read before the launch, so the coroutine uses the pack that was selected when refresh
        // was called.
        val seed = appProvider.source.getSelectedPackId()
        viewModelScope.launch {
            // A null rule passes a null id.
            repo.updateRule(rule?.rule?.id, autoApply, seed, apps, packs, ArrayList())
            onComplete?.invoke()
        }
    }

    suspend fun cancelNotifications(workIds: List<Long>) {
        if (workIds.isEmpty()) return
        val suggestionIds = repo.cleanupSuggestions(workIds)
        // True only when no suggestions remain after cleanup.
        val isFinal = repo.countSuggestions() == 0
        SuggestionNotifier().cancel(getApplication<Application>(), suggestionIds, isFinal)
    }
}
