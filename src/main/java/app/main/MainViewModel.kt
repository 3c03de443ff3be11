/*
 * Holds preference data and gradient presets for one screen. The data store's flow is collected
 * eagerly into a state flow for as long as the view model lives, presets reach sourceState once
 * loadPresets starts the background job, and runWithDataStore lets callers run suspending work
 * against the same store.
 */
package app.main

import android.content.Context
import app.iconpack.AppListRepository
import app.iconpack2.GradientPreset
import androidx.datastore.preferences.core.emptyPreferences
import app.prefs.PreferenceKeys
import app.prefs.PreferenceEditor as PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class MainViewModel(
    val context: Context,
    val appProvider: AppListRepository
) : ViewModel() {

    private var initialized = false
    /**
     * Must stay declared above sourceFlow: Kotlin runs property initializers in order, and
     * sourceFlow reads dataStore while initializing.
     */
    private val dataStore: PreferenceStore = getDataStore2(context)

    private val sourceFlow: StateFlow<PreferenceKeys> = dataStore.data
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyPreferences() // Default initial state
        )

    val sourceState = MutableStateFlow<List<GradientPreset>>(emptyList())
    val uiState = sourceState.asStateFlow()

    /**
     * Starts reading the gradient presets once per view model (StartLoadCoroutine's body): the
     * flag is set before the job starts, so a second call starts nothing.
     */
    fun loadPresets() {
        if (!initialized) {
            initialized = true
            viewModelScope.launch(Dispatchers.IO) { LoadGradientsJob(this@MainViewModel).run() }
        }
    }

    /**
     * The block runs in viewModelScope, so it is cancelled when the view model is cleared.
     */
    fun runWithDataStore(block: suspend (PreferenceStore) -> Unit) {
        viewModelScope.launch {
            block(dataStore)
        }
    }
}
