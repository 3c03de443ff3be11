/*
 * Packs three unrelated Compose bodies into one callable object: a sort and app-order menu, a row
 * of top-bar action buttons, and a layout whose two panes sit side by side or stacked. Each public
 * constructor stores a kind tag and spreads its arguments over five untyped slots. Invoke switches
 * on that tag and casts the slots back to the types that constructor placed there. Only the pane
 * layout reads the scope argument, which it needs as a BoxWithConstraints scope to get the
 * available width.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.effect2.InstallOptions
import app.main.MainViewModel2
import app.menu.MenuSectionHeader

/**
 * Private, so only the three typed constructors below fill the slots; what each slot holds depends
 * on kind, and the slot names fit only some of those uses.
 */
class ScreenContentLambda2 private constructor(
    private val kind: Int,
    private val subject: Any?,
    private val callbacks: Any?,
    private val stateHolder: MutableState<*>?,
    private val selection: Any?,
    private val filterState: Any?
) {
    constructor(sortOrder: InstallOptions, onSelect: (InstallOptions) -> Unit, filter: AppSortMode, onFilter: (AppSortMode) -> Unit, state: MutableState<Boolean>) : this(0, sortOrder, onSelect, state, filter, onFilter)
    /**
     * Kind 1 stores its arguments out of parameter order: showInfo goes to callbacks,
     * showWatchedIcons to stateHolder, watchedIcons to selection and showSettings to filterState,
     * and the casts in invoke must mirror this.
     */
    constructor(viewModel: MainViewModel2, showWatchedIcons: MutableState<Boolean>, showInfo: MutableState<Boolean>, showSettings: MutableState<Boolean>, watchedIcons: MutableState<*>) : this(1, viewModel, showInfo, showWatchedIcons, watchedIcons, showSettings)
    /**
     * Kind 2 swaps the panes: secondPane is stored in selection and firstPane in filterState.
     */
    constructor(items: List<Any?>, onItemClick: (Any?) -> Unit, selectedItems: MutableState<List<Any?>>, firstPane: @Composable (Modifier) -> Unit, secondPane: @Composable ColumnScope.() -> Unit) : this(2, items, onItemClick, selectedItems, secondPane, firstPane)

    @Composable
    operator fun invoke(scope: Any?) {
        // Any kind other than 0 or 1 falls to the pane branch, which casts scope to
        // BoxWithConstraintsScope.
        when (kind) {
            0 -> {
                // DropdownMenu content: sort order options followed by app order options
                val sortOrder = subject as InstallOptions
                // Casts to function and MutableState types check only the erased class, not the
                // type arguments.
                val onSortOrderChange = callbacks as (InstallOptions) -> Unit
                val filter = selection as AppSortMode
                val onFilterChange = filterState as (AppSortMode) -> Unit
                val expanded = stateHolder as MutableState<Boolean>

                MenuSectionHeader(stringResource(2131755877))
                // Each item is marked selected by equality with the current value, and its click
                // closes the menu before reporting the choice; with sortOrder NAME_DESC, only the
                // second item shows as selected.
                SortMenuItem(stringResource(2131755872), sortOrder == InstallOptions.NAME_ASC) {
                    expanded.value = false
                    onSortOrderChange(InstallOptions.NAME_ASC)
                }
                SortMenuItem(stringResource(2131755879), sortOrder == InstallOptions.NAME_DESC) {
                    expanded.value = false
                    onSortOrderChange(InstallOptions.NAME_DESC)
                }

                // The first two items report through onSortOrderChange and the last three through
                // onFilterChange.
                HorizontalDivider()

                MenuSectionHeader(stringResource(2131755878))
                SortMenuItem(stringResource(2131755876), filter == AppSortMode.USAGE) {
                    expanded.value = false
                    onFilterChange(AppSortMode.USAGE)
                }
                SortMenuItem(stringResource(2131755875), filter == AppSortMode.NAME) {
                    expanded.value = false
                    onFilterChange(AppSortMode.NAME)
                }
                SortMenuItem(stringResource(2131755874), filter == AppSortMode.INSTALL_DATE) {
                    expanded.value = false
                    onFilterChange(AppSortMode.INSTALL_DATE)
                }
            }
            1 -> {
                // LargeFlexibleTopAppBar actions
                val viewModel = subject as MainViewModel2
                val showWatchedIcons = stateHolder as MutableState<Boolean>
                val watchedIcons = selection as MutableState<*>
                val showInfo = callbacks as MutableState<Boolean>
                val showSettings = filterState as MutableState<Boolean>

                // The close button appears only while at least one app is selected, and a tap
                // clears the selection.
                if (viewModel.selectedApps().isNotEmpty()) {
                    IconButton(onClick = { viewModel.clearSelectedApps() }) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                }
                // The Box carries the test tag because RefreshButton is called here without a
                // modifier.
                Box(modifier = testTagModifier(ToolbarTag.REFRESH)) {
                    RefreshButton()
                }
                // This and the next two buttons only set their flags to true.
                IconButton(
                    onClick = { showWatchedIcons.value = true },
                    modifier = testTagModifier(ToolbarTag.WATCHED_ICONS)
                ) {
                    WatchedIconsIcon(watchedIcons)
                }
                IconButton(
                    onClick = { showInfo.value = true },
                    modifier = testTagModifier(ToolbarTag.INFO)
                ) {
                    Icon(Icons.Filled.Info, contentDescription = null)
                }
                IconButton(
                    onClick = { showSettings.value = true },
                    modifier = testTagModifier(ToolbarTag.SETTINGS)
                ) {
                    Icon(Icons.Filled.Settings, contentDescription = null)
                }
            }
            else -> {
                // BoxWithConstraints content: side by side panes when they fit, stacked otherwise
                val boxScope = scope as BoxWithConstraintsScope
                // A null result selects the stacked layout below, and a non-null one supplies the
                // left, gap and right widths used as given.
                val paneWidths = calculatePaneWidths(boxScope.maxWidth, MinPaneWidth, 220, 320, null, 16, 16)
                val items = subject as List<Any?>
                val onItemClick = callbacks as (Any?) -> Unit
                val selectedItems = stateHolder as MutableState<List<Any?>>
                val firstPane = filterState as @Composable (Modifier) -> Unit
                val secondPane = selection as @Composable ColumnScope.() -> Unit

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // The item list always comes first, above either layout, and reading
                    // selectedItems.value here makes it recompose when the selection changes.
                    ItemList(items, selectedItems.value, onItemClick)
                    if (paneWidths != null) {
                        Row(modifier = Modifier.fillMaxWidth()) {
                            // Side by side, firstPane gets an exact width and secondPane runs in a
                            // column of rightWidth, with a gapWidth spacer between them.
                            firstPane(Modifier.width(paneWidths.leftWidth))
                            Spacer(modifier = Modifier.width(paneWidths.gapWidth))
                            Column(
                                modifier = Modifier.width(paneWidths.rightWidth),
                                verticalArrangement = Arrangement.spacedBy(10.dp)
                            ) {
                                secondPane()
                            }
                        }
                    } else {
                        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                            // Stacked, firstPane takes 55% of the width and is centered, so a 400
                            // dp wide column gives it 220 dp, while secondPane draws directly in
                            // this column's scope.
                            firstPane(Modifier.fillMaxWidth(0.55f).align(Alignment.CenterHorizontally))
                            secondPane()
                        }
                    }
                }
            }
        }
    }
}
