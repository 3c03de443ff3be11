/*
 * Lays out a padded, scrolling list of entries inside a box and scrolls to a target entry. Content
 * reads the navigation-bar inset and remembers one list state. That state is shared by the scroll
 * effect, the scrollbar modifier and the LazyColumn. All item lists and callbacks are handed
 * unchanged to entryItems, which builds the rows.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

class PullToRefreshContent(
    private val targetId: Long?,
    private val primaryItems: ArrayList<*>,
    private val secondaryItems: ArrayList<*>,
    private val allItems: List<*>,
    private val onAction: () -> Unit,
    private val extraItems: List<*>,
    private val otherItems: ArrayList<*>,
    private val onItemClick: (Any?) -> Unit,
    private val onItemAction: (Any?) -> Unit,
    private val uiState: MutableState<*>
) {
    @Composable
    fun BoxScope.Content() {
        val navigationBars = WindowInsets.navigationBars
        // The inset is converted to dp so it can be added to the fixed padding; a 48px bar at
        // density 3 gives 16dp, making the bottom padding 104dp.
        val bottomInset = with(LocalDensity.current) { navigationBars.getBottom(this).toDp() }
        // The same state drives the scroll effect, the scrollbar and the list, so all three agree
        // on position.
        val listState = rememberLazyListState()
        // Restarts whenever targetId or primaryItems changes, cancelling any scroll still running
        // for the previous target.
        LaunchedEffect(targetId, primaryItems) {
            scrollToTarget(targetId, primaryItems, secondaryItems, listState)
        }
        // Bottom padding keeps the last rows clear of the navigation bar and floating controls
        LazyColumn(
            modifier = Modifier.fillMaxSize().scrollbar(listState),
            state = listState,
            contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 88.dp + bottomInset),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            entryItems(
                allItems,
                secondaryItems,
                primaryItems,
                onAction,
                extraItems,
                otherItems,
                onItemClick,
                onItemAction,
                uiState
            )
        }
    }
}
