/*
 * Fetches install times for every pack off the main thread, but only when sorting by install date
 * needs them.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.iconpack2.IconPack
import app.main.MainViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loadPacks(
    installTimes: MutableState<Map<*, *>>,
    sort: SortMode,
    repository: MainViewModel2,
    allPacks: List<IconPack>
) {
    // An already filled map is reused; if the query returns an empty map, it runs again on the
    // next call.
    if (sort == SortMode.INSTALL_DATE && installTimes.value.isEmpty()) {
        val packageNames = allPacks.map { it.packageName }
        installTimes.value = withContext(Dispatchers.IO) { queryInstallTimes(repository, packageNames) }
    }
}
