/*
 * Computes the producer's value on Dispatchers.Default, running AppListLoader with the
 * repository's appProvider and null, and assigns the result to value.
 */
package app.ui2

import androidx.compose.runtime.ProduceStateScope
import app.main.MainViewModel2
import app.iconpack.AppListLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProduceStateScope<Any?>.loadSelectedAccount(repository: MainViewModel2) {

    value = withContext(
        Dispatchers.Default,
        AppListLoader(repository .appProvider,
        null))
}
