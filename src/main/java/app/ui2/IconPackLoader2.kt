package app.ui2

import androidx.compose.runtime.MutableState
import app.effect2.PackIconPreview
import app.iconpack2.IconPack
import app.main.MainViewModel2
import app.util.ResourceUtil
import kotlinx.coroutines.CoroutineScope

/** Resolves the entries' drawable paths and stores the matching names from the pack's cache in [result]. */
fun iconPackLoader(
   entries: List<PackIconPreview>,
   viewModel: MainViewModel2,
   pack: IconPack,
   result: MutableState<Set<String>>,
): suspend CoroutineScope.() -> Unit = {
   val names = entries.mapNotNull { ResourceUtil.pathFor(it.drawableName) }.toList()
   result.value = viewModel.cache.filterPrefixes(names, pack.packageName)
}
