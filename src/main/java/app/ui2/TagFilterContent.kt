/*
 * Builds a full-screen tag filter panel as a column of three stacked parts: a header under the
 * status bar, a scrolling result grid or empty message in the middle, and a footer above the
 * navigation bar. The middle part carries weight(1f), so the header and footer keep their natural
 * height and the middle takes up the rest. The header reads itemsState during composition, so
 * replacing its list recomposes the notes section. Results and the tag sets are plain constructor
 * values, so new data needs a new instance.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import app.model.SearchResultItems
import app.scrollbar.lazyGridScrollbar
import app.theme.ExtraCountColor
import app.theme.NoticeColor

class TagFilterContent(
    private val results: List<Any?>,
    private val selectedTags: Set<Any>,
    private val expandedTags: Set<Any>,
    private val filterSettings: Color,
    private val onTagSelect: () -> Unit,
    private val extraCount: Int,
    private val itemsState: MutableState<List<SearchResultItems>>,
    private val onTagRemove: () -> Unit
) {
    /**
     * The opt-in is needed for titleMediumEmphasized, which belongs to the expressive Material 3
     * API.
     */
    @OptIn(ExperimentalMaterial3ExpressiveApi::class)
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.fillMaxSize()) {
            // Header: title row and optional list of notes
            Column(modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceContainerLowest).statusBarsPadding()) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 8.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The back button invokes onTagSelect, and this is the only place that
                    // callback is used.
                    IconButton(onClick = onTagSelect) { BackIcon() }
                    Text(text = stringResource(R.string.panel_title), modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleMediumEmphasized)
                    // Zero or negative counts hide the badge; a count of 3 shows as +3.
                    if (extraCount > 0) {
                        Text(text = "+$extraCount", color = ExtraCountColor, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge)
                    }
                    // The count uses results.size, so null entries in the list are counted too.
                    Text(text = stringResource(R.string.panel_result_count, results.size), color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.labelLarge)
                }
                HorizontalDivider()
                // The notes block and its closing divider appear only when the list is non-empty,
                // and each entry is formatted from its label and value.
                if (itemsState.value.isNotEmpty()) {
                    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                        Text(text = stringResource(R.string.panel_segment_layers), color = NoticeColor, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.labelLarge)
                        for (item in itemsState.value) {
                            Text(text = stringResource(R.string.panel_segment_item, item.label, item.value), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                    HorizontalDivider()
                }
            }
            // The empty message also takes weight(1f), so the footer stays at the bottom; it shows
            // white text with an 85% opaque black shadow.
            if (results.isEmpty()) {
                Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Text(
                        text = stringResource(R.string.panel_no_tags),
                        modifier = Modifier.padding(32.dp),
                        color = Color.White,
                        style = MaterialTheme.typography.bodyMedium.copy(shadow = Shadow(color = Color.Black.copy(alpha = 0.85f)))
                    )
                }
            } else {
                // The grid state is remembered only inside this branch, so it is forgotten when
                // results become empty, and scrolling starts from the top when results return.
                val gridState = rememberLazyGridState()
                // Adaptive fits as many columns of at least 72dp as it can. On a 360dp-wide
                // screen, 336dp remains after 12dp padding on each side, giving (336 + 8) / (72 +
                // 8) = 4 columns, each (336 − 3 × 8) / 4 = 78dp wide.
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(72.dp),
                    modifier = Modifier.weight(1f).fillMaxWidth().lazyGridScrollbar(gridState),
                    state = gridState,
                    contentPadding = PaddingValues(12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The selected and expanded tag sets and the filterSettings color pass
                    // unchanged to the grid items.
                    resultGridItems(results, selectedTags, expandedTags, filterSettings)
                }
            }
            // Footer
            Column(modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceContainerLowest).navigationBarsPadding()) {
                HorizontalDivider()
                // The footer section is told whether any results exist, and its content receives
                // the full result list and onTagRemove.
                PanelFooterSection(results.isNotEmpty(), stringResource(R.string.panel_footer_title), Modifier.fillMaxWidth().padding(16.dp)) {
                    FooterActions(results, onTagRemove)
                }
            }
        }
    }
}
