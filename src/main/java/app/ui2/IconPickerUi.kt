/*
 * Builds two Compose views of one icon pack's icons: a full-screen four-column grid under a header
 * row, and a compact horizontal strip that ends in a count button. Both load their list through
 * MainViewModel2.loadIcons inside a LaunchedEffect, keep it in remembered state, and use a boolean
 * flag to choose between a loading bar, an empty state and the icons. Two helper composables fetch
 * name sets from the view model, one per loaded list and one per pack. Each chip is badged by
 * testing its drawableName against those sets, and clicks pass the icon and both results to
 * onSelect.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.effect2.IconSet as IconAppearance
import app.effect2.PackIconPreview as IconItem
import app.effect2.PaddingMode
import app.effect2.InstallOptions
import app.iconpack2.IconPack
import app.iconpack2.InstalledApplication
import app.icons.NoResultsIcon
import app.main.MainViewModel2
import app.scroll.gridScrollbar
import app.theme.ColorPalette
import app.vectors.OpenIcon
import app.widget.LoadingBar

// Composable-level constants
const val NoFlags = 0
val DefaultKey = ColorPalette.colorFFA83912

/**
 * Full-screen picker: a header row (back button, pack icon, pack name, icon count) above either an
 * empty state or a four-column grid of chips scrolled by the caller's gridState.
 */
@Composable
fun IconPickerScreen(
    paddingValues: PaddingValues,
    iconPack: IconPack,
    style: IconAppearance,
    sortOrder: InstallOptions,
    query: String,
    selectedKey: Int?,
    selectedName: String?,
    onBack: () -> Unit,
    gridState: LazyGridState,
    app: InstalledApplication,
    onIconsLoaded: (List<IconItem>) -> Unit,
    onSelect: (IconItem, Boolean, Boolean) -> Unit
) {
    // hiltViewModel resolves against the same ViewModelStoreOwner here and in the helper
    // composables below, so they all share one MainViewModel2 instance.
    val viewModel = hiltViewModel<MainViewModel2>()
    val icons = remember { mutableStateOf(emptyList<IconItem>()) }
    // Starts true so the first frame shows the loading bar rather than the empty state; afterwards
    // it is true exactly while the effect below is loading.
    val permission = remember { mutableStateOf(true) }

    // Restarts, cancelling any running load, whenever pack, order, query, style or app changes.
    // While it runs, the old list stays in the grid under the loading bar.
    LaunchedEffect(iconPack, sortOrder, query, style, app) {
        permission.value = true
        val loaded = viewModel.loadIcons(iconPack, sortOrder, query, style, app)
        icons.value = loaded
        // onIconsLoaded runs after the flag drops and only for a load that finished; a cancelled
        // load never reaches it.
        permission.value = false
        onIconsLoaded(loaded)
    }

    // Stays the empty set until the view model answers for the current list, so no chip shows the
    // applied badge until then.
    val selectedIcons = loadSelectedIcons(iconPack, icons.value)

    val packIcons = loadIconPackIcons(iconPack)
    // The layout, from top to bottom
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = paddingValues.calculateTopPadding())
    )
    {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            IconPackIcon(iconPack.packageName, 28.dp)
            Text(
                iconPack.applicationName,
                Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge
            )
            // Icon count
            if (!permission.value) {
                // The count appears only once loading has finished, and it equals the size of the
                // list just loaded.
                Text(
                    icons.value.size.toString(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
        // Loading indicator
        if (permission.value) {
            LoadingBar(Modifier.fillMaxWidth().padding(horizontal = 16.dp))
        }

        // Check if we have icons to display
        if (!permission.value && icons.value.isEmpty()) {
            // Reached only when a finished load returned no icons. During a reload the else branch
            // still draws the previous list.
            EmptyState(stringResource(2131755641), Modifier.fillMaxSize(), NoResultsIcon)
        } else {
            //Grid
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier.fillMaxSize().gridScrollbar(gridState),
                state = gridState,
                contentPadding = PaddingValues(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 16.dp)
            ) {
                // Either match is enough for selection, e.g. a null selectedKey with a matching
                // selectedName still marks the chip.
                items(icons.value) { icon ->
                    val applied = icon.drawableName in selectedIcons
                    val inUse = icon.drawableName in packIcons
                    // applied and inUse are captured by the click lambda, so onSelect receives the
                    // values from the latest composition.
                    IconPickerChip(
                        icon = icon,
                        selected = icon.resource.resourceId == selectedKey || icon.drawableName == selectedName,
                        applied = applied,
                        dimmed = false,
                        inUse = inUse,
                        onClick = { onSelect(icon, applied, inUse) }
                    )
                }
            }
        }
    }
}

/**
 * Returns the set last produced by findSelectedIcons, starting empty. The state resets when the
 * package name changes, and the effect reruns when the package name or the list changes; the
 * caller recomposes once the new set arrives.
 */
@Composable
fun loadSelectedIcons(iconPack: IconPack, icons: List<IconItem>): Set<String> {
    val viewModel = hiltViewModel<MainViewModel2>()
    val remember = remember(iconPack.packageName) { mutableStateOf(emptySet<String>()) }
    LaunchedEffect(iconPack.packageName, icons) {
        remember.value = viewModel.findSelectedIcons(iconPack, icons)
    }
    return remember.value
}

/**
 * Compact picker: one horizontal row of chips followed by a button that shows the total and calls
 * onClick. It loads the same way as IconPickerScreen, but it also reports the count through
 * onCountChanged.
 */
@Composable
fun IconPickerGrid(
    iconPack: IconPack,
    style: IconAppearance,
    sortOrder: InstallOptions,
    query: String,
    selectedKey: Int?,
    selectedName: String?,
    onClick: () -> Unit,
    app: InstalledApplication,
    onCountChanged: (Int) -> Unit,
    onIconsLoaded: (List<IconItem>) -> Unit,
    onSelect: (IconItem, Boolean, Boolean) -> Unit
) {
    val viewModel = hiltViewModel<MainViewModel2>()
    val icons = remember { mutableStateOf(emptyList<IconItem>()) }
    val total = remember { mutableIntStateOf(0) }
    // Unlike the screen version, while this is true the loading box replaces the whole row.
    val idleJob = remember { mutableStateOf(true) }
    // Preview icons are loaded with the inset reset to 0
    val previewStyle = remember(style) { style.copy(paddingMode = PaddingMode.NONE) }

    // previewStyle is re-created only when style changes, so recomposing with an equal style keeps
    // the key and does not restart the load.
    LaunchedEffect(iconPack, sortOrder, query, previewStyle, app) {
        idleJob.value = true
        val loaded = viewModel.loadIcons(iconPack, sortOrder, query, previewStyle, app)
        icons.value = loaded
        // The total and the callback are updated before the flag drops, so the count button never
        // shows a stale number once the row reappears.
        total.intValue = loaded.size
        onCountChanged(loaded.size)
        idleJob.value = false
        onIconsLoaded(loaded)
    }

    val selectedIcons = loadSelectedIcons(iconPack, icons.value)
    val packIcons = loadIconPackIcons(iconPack)
    // Both non-list branches use the same full-width, 80.dp-high area.
    if (idleJob.value) {
        Box(
            modifier = Modifier.fillMaxWidth().height(80.dp),
            contentAlignment = Alignment.Center
        ) {
            LoadingBar(Modifier.fillMaxWidth().padding(horizontal = 16.dp))
        }
    } else if (icons.value.isEmpty()) {
        EmptyState(stringResource(2131755641), Modifier.fillMaxWidth().height(80.dp))
    } else {
        LazyRow(
            contentPadding = PaddingValues(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            items(icons.value) { icon ->
                val applied = icon.drawableName in selectedIcons
                val inUse = icon.drawableName in packIcons
                IconPickerChip(
                    icon = icon,
                    selected = icon.resource.resourceId == selectedKey || icon.drawableName == selectedName,
                    applied = applied,
                    dimmed = false,
                    inUse = inUse,
                    onClick = { onSelect(icon, applied, inUse) }
                )
            }
            // Trailing item after the last chip, e.g. a load of 37 icons gives a button labelled
            // 37.
            item {
                TextButton(onClick = onClick) {
                    Text(total.intValue.toString())
                }
            }
        }
    }
}

/**
 * State and effect are keyed only on the package name, so changes to sort order, query or style
 * never refetch this set. It is empty until the first answer.
 */
@Composable
fun loadIconPackIcons(iconPack: IconPack): Set<String> {
    val viewModel = hiltViewModel<MainViewModel2>()
    val packIcons = remember(iconPack.packageName) { mutableStateOf(emptySet<String>()) }
    LaunchedEffect(iconPack.packageName) {
        packIcons.value = viewModel.loadPackIconNames(iconPack)
    }
    return packIcons.value
}

/**
 * Draws one icon as a square cell with a transparent tile. When applied or inUse is true, a badge
 * sits at the top-end corner. The badge label follows applied, so when both flags are true the
 * applied label wins.
 */
@Composable
fun IconPickerChip(
    icon: IconItem,
    selected: Boolean,
    applied: Boolean,
    modifier: Modifier = Modifier,
    dimmed: Boolean,
    inUse: Boolean,
    size: Dp = 64.dp,
    onClick: () -> Unit
) {
    // Padding comes after size, so with the default size the tile gets 64 - 2 × 4 = 56.dp inside a
    // 64.dp cell.
    Box(modifier = modifier.size(size).padding(4.dp)) {
        val showBadge = applied || inUse
        IconTile(Color.Transparent, null) {
            IconTileContent(icon, selected, dimmed, onClick, showBadge)
        }
        if (showBadge) {
            LabelBadge(
                stringResource(if (applied) 2131755129 else 2131755218),
                Modifier.align(Alignment.TopEnd)
            ) {
                BadgeIcon(applied)
            }
        }
    }
}

/**
 * Header row for a pack. When onClick is given, the whole row becomes clickable and ends with an
 * OpenIcon; a null onClick leaves the row inert and without the icon.
 */
@Composable
fun IconPackHeader(iconPack: IconPack, onClick: (() -> Unit)?) {
    val baseModifier = Modifier.fillMaxWidth()
    // clickable is applied before padding, so the padded margins are part of the touch area too.
    val clickableModifier = if (onClick != null) baseModifier.clickable(onClick = onClick) else baseModifier
    Row(
        modifier = clickableModifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconPackIcon(iconPack.packageName, 24.dp)
        Text(
            iconPack.applicationName,
            Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
        if (onClick != null) {
            Icon(
                OpenIcon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
