package app.main

import android.content.Context
import app.iconpack.AppListRepository
import androidx.datastore.preferences.core.emptyPreferences
import app.prefs.PreferenceKeys
import app.prefs.PreferenceEditor as PreferenceStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class MainViewModel(
    private val context: Context,
    val appProvider: AppListRepository
) : ViewModel() {

    private var initialized = false
    private val dataStore: PreferenceStore = getDataStore2(context)

    /**
     * Eagerly started, so the store is collected from construction until viewModelScope is
     * cancelled.
     */
    private val sourceFlow: StateFlow<PreferenceKeys> = dataStore.data
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyPreferences() // Default initial state
        )

    private val _uiState = MutableStateFlow<List<String>>(emptyList())
    private val uiState = _uiState.asStateFlow()

    /**
     * The block runs in viewModelScope and is cancelled when this view model is cleared.
     */
    fun runWithDataStore(block: suspend (PreferenceStore) -> Unit) {
        viewModelScope.launch {
            block(dataStore)
        }
    }
}
