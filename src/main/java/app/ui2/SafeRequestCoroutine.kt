package app.ui2

import app.effect2.IconSet
import app.drawable.Icon
import kotlinx.coroutines.CoroutineScope
import app.main.GlobalOptionsViewModel

/**
 * Never throws for a load failure, since runCatching also catches cancellation; a failure returns
 * the given icon and a success returns the loaded result, even if it is null.
 */
suspend fun safeRequest(scope: CoroutineScope, icon: Icon, repository: GlobalOptionsViewModel, iconSet: IconSet): Any? {
    val result = runCatching { repository.renderSource(icon, iconSet) }
    // Falls back to the original icon when loading fails
    if (result.isFailure) {
        return icon
    }
    return result.getOrNull()
}
