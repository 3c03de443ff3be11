/*
 * Fetches a value for the view model's app provider off the main thread and publishes it into a
 * Compose state given by the caller.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.iconpack.PackIconFetchAction
import app.iconpack2.FallbackSource
import app.main.MainViewModel
import app.settings.PreferenceKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FlowCollectJob(
    private val viewModel: MainViewModel,
    private val fallback: FallbackSource,
    private val preferenceKeys: PreferenceKeys
) {
    suspend operator fun invoke(target: MutableState<Any?>) {
        val provider = viewModel.appProvider
        val value =
            withContext(Dispatchers.IO) { PackIconFetchAction(preferenceKeys, fallback, provider)() }
        target.value = value
    }
}
