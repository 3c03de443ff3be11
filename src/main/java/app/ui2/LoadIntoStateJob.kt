package app.ui2

import main.BackgroundLoadBlock
import main.MainViewModel

class LoadIntoStateJob(
    val viewModel: MainViewModel
) : suspend (h0.p0_2<Any?>) -> Unit {
    override suspend fun invoke(scope: h0.p0_2<Any?>) {
        // Loads the value on the IO dispatcher and publishes it to the state.
        val result = B5.F_2.E(I5.d_2.q, BackgroundLoadBlock(viewModel, null))
        // The state is written only after the load returns, so a throw leaves it unchanged.
        scope.value = result
    }
}
