/*
 * Fetches the icon's data through the options view model and returns null instead of throwing on
 * any failure.
 */
package app.ui2

import app.drawable.Icon
import app.main.GlobalOptionsViewModel
import app.source.IconSource

suspend fun fetchCoroutine(
    composeProvider: GlobalOptionsViewModel,
    icon: Icon,
    mainViewModel: IconSource,
): List<String>? = runCatching { composeProvider.fetch(icon, mainViewModel).data() }.getOrNull()
