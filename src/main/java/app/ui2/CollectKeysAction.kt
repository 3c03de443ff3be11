/*
 * Collects the distinct package names of the given apps, runs QueryInstallTimes with them on the
 * IO dispatcher, and publishes whatever that returns as the produced state's value.
 */
package app.ui2

import androidx.compose.runtime.ProduceStateScope
import app.launcher.AppInfo
import app.main.MainViewModel2
import app.main.QueryInstallTimes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CollectKeysAction(
    result: ProduceStateScope<Any?>,
    items: List<AppInfo>,
    repository: MainViewModel2
) {
    // The linked set drops duplicate package names but keeps the order in which they were first
    // seen.
    val collection = LinkedHashSet<String>()
    for (item in items) {
        collection.add(item.packageName)
    }
    val list = collection.toList()
    val installTimes = withContext(Dispatchers.IO, QueryInstallTimes(repository, null, list) as suspend CoroutineScope.() -> Any?)
    result.value = installTimes
}
