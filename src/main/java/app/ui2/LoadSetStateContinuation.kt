package app.ui2

import app.main.MainViewModel2
import app.iconpack2.IconPack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState

// Loads the set for the pack's package name off the main thread and stores it in the state.
internal class LoadSetStateContinuation(
    private val viewModel: MainViewModel2,
    private val pack: IconPack,
    private val state: MutableState<Set<IconPack>>
) {
    suspend operator fun invoke(scope: CoroutineScope): Unit {
        val packageName = pack.packageName
        val provider = viewModel.appProvider
        // The lookup runs on the IO dispatcher, and the state is written after returning to the
        // caller's context; the scope parameter is not used.
        state.value = withContext(Dispatchers.IO) { provider.collectKeys(packageName) }
    }
}
