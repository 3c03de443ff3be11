package app.ui2

import main.BackgroundLoadBlock
import main.MainViewModel

class LoadIntoStateJob(
    val viewModel: MainViewModel
) : suspend (androidx.compose.runtime.ProduceStateScope<Any?>) -> Unit {
    override suspend fun invoke(scope: androidx.compose.runtime.ProduceStateScope<Any?>) {
        // Loads the value on the IO dispatcher and publishes it to the state.
        val result = kotlinx.coroutines.withContext(I5.d_2.q, BackgroundLoadBlock(viewModel, null))
        // The state is written only after the load returns, so a throw leaves it unchanged.
        scope.value = result
    }
}
