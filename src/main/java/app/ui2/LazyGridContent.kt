/*
 * Builds the contents of a lazy grid in a fixed order: an optional missing-packs banner, a hero
 * row, an options row, and then either one empty-state item or one item per pack. Every item
 * except the pack items spans the full line. The instance itself is the LazyGridScope lambda, so
 * viewModel.missingPacks() and packsState are read each time the grid rebuilds its content.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.State
import app.main.MainViewModel2

class LazyGridContent(
    private val viewModel: MainViewModel2,
    private val packs: List<Any?>,
    private val selectedKeys: Set<*>,
    private val onSelect: (Any?) -> Unit,
    private val contentPadding: ActivityLauncher,
    private val context: Context,
    private val packsState: State<List<Any?>>,
    private val showEmpty: Boolean,
    private val showHeader: Boolean,
    private val showNoPacksAction: Boolean,
    private val onEmptyAction: () -> Unit,
    private val isCompact: Boolean,
    private val timestamp: Long,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // The banner is added only while the view model reports missing packs, so it appears and
        // disappears with that list.
        if (!viewModel.missingPacks().isEmpty()) {
            scope.item(
                key = "missingPacks",
                span = { GridItemSpan(maxLineSpan) },
                contentType = "missingPacks"
            ) {
                MissingPacksLambda(viewModel)
            }
        }
        scope.item(
            key = "hero",
            span = { GridItemSpan(maxLineSpan) },
            contentType = "hero"
        ) {
            HeroLambda(packs, selectedKeys, onSelect)
        }
        scope.item(
            key = "options",
            span = { GridItemSpan(maxLineSpan) },
            contentType = "options"
        ) {
            OptionsLambda(packs, contentPadding, context)
        }
        // packsState decides between the empty item and the pack items, while the hero and options
        // rows get the constructor's packs list; the two lists need not match.
        val emptyList = packsState.value
        if (emptyList.isEmpty()) {
            scope.item(
                key = "empty",
                span = { GridItemSpan(maxLineSpan) },
                contentType = "empty"
            ) {
                EmptyLambda(
                    showEmpty,
                    showHeader,
                    showNoPacksAction,
                    onEmptyAction
                )
            }
        } else {
            // Keys join the index and hashCode, so equal items at different positions still get
            // distinct keys. Moving an item or changing its hash gives it a new key and drops its
            // remembered item state.
            scope.itemsIndexed(
                emptyList,
                key = { index, item -> "pack:$index:${item.hashCode()}" },
                contentType = { _, _ -> "pack" }
            ) { _, item ->
                PackItemLambda(
                    item,
                    packs,
                    isCompact,
                    timestamp,
                    packsState
                )
            }
        }
    }
}
