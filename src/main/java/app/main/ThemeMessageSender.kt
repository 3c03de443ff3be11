/*
 * Runs RunResolverJob off the main thread and shows one of two messages depending on its boolean
 * result.
 */
package app.main

import app.iconpack.RunResolverJob
import app.ui2.LazyGridItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThemeMessageSender(
    private val viewModel: MainViewModel2,
) {
    suspend fun send() {
        val manager = viewModel.appProvider
        // Dispatchers.Default keeps the job off the caller's thread; any exception it throws
        // reaches the caller, as nothing here catches it.
        val isSamsungTheme = withContext(Dispatchers.Default, RunResolverJob(manager, null))

        if (isSamsungTheme) {
            LazyGridItems.showMessage(
                2131755918,
                viewModel.messageChannel
            )
        } else {
            LazyGridItems.showMessage(
                2131755919,
                viewModel.messageChannel
            )
        }
    }
}
