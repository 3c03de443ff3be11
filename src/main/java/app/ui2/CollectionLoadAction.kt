/*
 * A click handler that first copies the current scroll positions into the view model's counters.
 * It then switches the selected collection, clears the query, id and colour selection, and starts
 * loading suggestions for the new collection.
 */
package app.ui2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.viewModelScope
import app.iconify.IconifyCollection
import app.main.SvgImportViewModel
import app.main.loadSuggestionsCoroutine
import kotlinx.coroutines.launch

class CollectionLoadAction(
    val viewModel: SvgImportViewModel,
    val collection: IconifyCollection,
    val sourceState: LazyListState,
    val countsState: ScrollState,
) : () -> Unit {
    override fun invoke() {
        // The first visible item index, its pixel offset and countsState's scroll value are read
        // before the collection changes, so the counters hold the positions from before the
        // switch.
        val load = sourceState.firstVisibleItemIndex
        val retry = sourceState.firstVisibleItemScrollOffset
        val cancel = countsState.value
        viewModel.setLoadCounter(load)
        viewModel.setRetryCounter(retry)
        viewModel.setCancelCounter(cancel)
        viewModel.selectedCollection.value = collection
        viewModel.setQuery("")
        viewModel.setSelectedId(null)
        viewModel.setSelectedColor(false)
        viewModel.setSelectedId(null)
        viewModel.setSelectedColor(false)
        // The load is launched in viewModelScope, so it outlives this click and is cancelled with
        // the view model.
        viewModel.viewModelScope.launch {
            viewModel.loadSuggestionsCoroutine(collection)
        }
    }
}
