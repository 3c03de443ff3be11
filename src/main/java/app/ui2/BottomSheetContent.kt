/*
 * Draws the bottom sheet's body: a heading, a text field bound to the shared title state, and a
 * lazy list of icon pack rows built by IconPackList. Every input comes in through the constructor,
 * and remember keys decide what each recomposition rebuilds.
 */
package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.iconpack2.IconPackType
import lazylist.ScrollableLazyList
import lazylist.lazyListModifier

/**
 * The list takes both sheetState and nestedScrollConnection from here, so its scrolling goes
 * through the connection the caller supplied.
 */
class BottomSheetContent(
    private val titleState: MutableState<String>,
    private val nestedScrollConnection: NestedScrollConnection,
    private val sheetState: LazyListState,
    private val items2: List<LabelItemIcon>,
    private val ss3: String,
    private val existingWorkload: IconPackType,
    private val existingDepTag: String,
    private val type2: Map<Int, String>,
    private val colorPreset: Map<Int, Int>,
    private val items3: Int,
    private val onSelect2: (Int, Boolean) -> Unit
) {
    // Content of the modal bottom sheet: heading, title field and the scrollable list.
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Text(stringResource(2131755143), Modifier.padding(horizontal = 24.dp, vertical = 8.dp), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.w)
        // Typing writes straight into titleState, and the setter lambda is remembered per
        // titleState so it keeps its identity between recompositions.
        AppComponents.OutlinedTextField(titleState.value, remember(titleState) { { title: String -> titleState.value = title } }, Modifier.fillMaxWidth(1f).padding(horizontal = 24.dp, vertical = 4.dp), stringResource(2131755791))
        ScrollableLazyList(
            Modifier.nestedScroll(nestedScrollConnection).lazyListModifier(sheetState),
            sheetState,
            PaddingValues(top = 8.dp, bottom = 16.dp),
            content = remember(items2, ss3, existingWorkload.ordinal, existingDepTag, type2, colorPreset, items3, onSelect2) {
                // The list content is rebuilt only when a key changes; existingWorkload is keyed
                // by its ordinal, and titleState is not a key, so typing leaves the list alone.
                IconPackList(items2, ss3, existingWorkload, existingDepTag, type2, colorPreset, items3, onSelect2)
            }
        )
    }
}
