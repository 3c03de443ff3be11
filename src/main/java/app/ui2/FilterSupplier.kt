/*
 * Produces a filtered and sorted list of icon names each time it is invoked, reading the current
 * filter options and category chips at call time rather than when it is built.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.iconpack2.utils.panefilterUtils.filterAndSortIcons
import app.main.MainViewModel2
import app.sort.IconSortMode

class FilterSupplier(
    private val icons: List<String>,
    private val query: String,
    private val exclude: Boolean,
    private val exactMatch: Boolean,
    private val sortOrder: IconSortMode,
    private val enabled: Boolean,
    private val viewModel: MainViewModel2,
    private val filterOptionsState: MutableState<Map<String, Boolean>>,
) : () -> List<String> {
    override fun invoke(): List<String> {
        // Index pairs are built before filtering, so each index points into the full icons list.
        val iconsList = icons.withIndex().toList()
        // The trailing callback discards its argument, so the call's only output is the returned
        // list.
        return filterAndSortIcons(
            iconsList,
            query,
            exclude,
            exactMatch,
            sortOrder,
            filterOptionsState.value,
            enabled,
            viewModel.preferences.categoryChips(),
        ) { _ -> }
    }
}
