/*
 * Shows a full-screen dialog for browsing gradient presets and turning one into a colour style.
 * PresetPanel loads presets from the shared MainViewModel and filters them by the search text and
 * by the category and colour count that FilterSection edits. It lays the matches out as
 * PresetSwatch tiles in an adaptive grid. Tapping a tile stores it as the selected preset, which
 * opens PresetScreen on top, where a slider sets the gradient angle. gradientBrush builds every
 * swatch and the final style, and confirming passes that style to onUse before the panel is
 * dismissed.
 */
package app.ui2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import app.main.MainViewModel
import app.iconpack2.GradientPreset
import app.iconpack2.ResultState as PresetCategory
import app.effect2.ColorMode
import app.effect2.ColorizerStyle
import app.style.ColorizerSwatch
import app.effect2.GradientType
import app.style.evenlySpacedFractions
import app.theme.AppShapes

val PopupWidth = 150f
val ItemHeight = 72f
val MaxPopupWidth = 160f

/**
 * Holds no state of its own: the current category and size come in as parameters, and each chip
 * only reports a new value through the callbacks, so the caller must store that value for the
 * highlighted chip to change.
 */
@Composable
fun FilterSection(
    category: PresetCategory?,
    onCategorySelected: (PresetCategory?) -> Unit,
    size: Int?,
    onSizeSelected: (Int?) -> Unit,
    sizes: List<Int>,
) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            FilterChip(
                selected = category == null,
                onClick = { onCategorySelected(null) },
                label = { Text(stringResource(2131755339)) }
            )
            // One chip per category entry, in the order of PresetCategory.entries; a chip counts
            // as selected by equality with the current category.
            PresetCategory.entries.forEach { entry ->
                FilterChip(
                    selected = category == entry,
                    // Tapping the selected chip again clears the filter.
                    onClick = { onCategorySelected(if (category == entry) null else entry) },
                    label = { Text(stringResource(entry.displayName)) }
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = stringResource(2131755339),
                modifier = Modifier.align(Alignment.CenterVertically),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            // Selected when no size filter is set; tapping it always sets null instead of
            // toggling.
            FilterChip(
                selected = size == null,
                onClick = { onSizeSelected(null) },
                label = { Text(stringResource(2131755339)) }
            )
            // Each offered colour count gets a chip labelled with the plain number; as with the
            // category chips, tapping the active one resets the filter to null.
            sizes.forEach { count ->
                FilterChip(
                    selected = size == count,
                    onClick = { onSizeSelected(if (size == count) null else count) },
                    label = { Text(count.toString()) }
                )
            }
        }
    }
}

@Composable
fun PresetPanel(
    onUse: (ColorizerStyle) -> Unit,
    onDismiss: () -> Unit
) {
    val viewModel = viewModel<MainViewModel>()
    val presets by viewModel.uiState.collectAsState()
    // Keyed on the view model, so loadPresets runs when the panel enters composition and runs
    // again only if a different view model instance is returned.
    LaunchedEffect(viewModel) {
        viewModel.loadPresets()
    }
    // The three filter values use rememberSaveable, so they survive configuration changes.
    var query by rememberSaveable { mutableStateOf("") }
    var category by rememberSaveable { mutableStateOf<PresetCategory?>(null) }
    var size by rememberSaveable { mutableStateOf<Int?>(null) }
    // Plain remember, so the chosen preset is not saved and the detail dialog does not reopen
    // after the state is recreated.
    var selectedPreset by remember { mutableStateOf<GradientPreset?>(null) }
    // Recomputed only when the list or a filter changes, and a preset is kept only if all three
    // tests pass; a null filter or a blank query lets everything through. Example: the query "
    // sun " trims to "sun" and keeps a preset named "Sunset", and size 3 then keeps only presets
    // with exactly three colours.
    val filteredPresets = remember(presets, query, category, size) {
        val trimmedQuery = query.trim()
        presets.filter { preset ->
            (category == null || preset.family == category) &&
                (size == null || preset.colors.size == size) &&
                (trimmedQuery.isEmpty() || preset.name.contains(trimmedQuery, ignoreCase = true))
        }
    }
    val gridState = rememberLazyGridState()
    // Scroll back to the top whenever the filters change.
    LaunchedEffect(query, category, size) {
        // Also runs once on first composition, when the grid is already at index 0.
        gridState.scrollToItem(0)
    }
    // usePlatformDefaultWidth = false lets the Surface fill the whole screen instead of taking the
    // platform's default dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
    ) {
        Surface(modifier = Modifier.fillMaxSize()) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    OutlinedTextField(
                        value = query,
                        onValueChange = { query = it },
                        modifier = Modifier.weight(1f),
                        singleLine = true
                    )
                    IconButton(onClick = onDismiss) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
                // The offered sizes come from the unfiltered list, so choosing a category never
                // removes size chips; colour counts 2, 3, 2, 5 become the chips 2, 3, 5.
                FilterSection(
                    category,
                    { category = it },
                    size,
                    { size = it },
                    presets.map { it.colors.size }.distinct().sorted()
                )
                // GridCells.Adaptive fits as many columns of at least PopupWidth dp as the width
                // allows and spreads the leftover space across them.
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(PopupWidth.dp),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp),
                    state = gridState,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    items(filteredPresets) { preset ->
                        PresetSwatch(preset) { selectedPreset = preset }
                    }
                }
            }
        }
    }
    // Copied to a local val so the null check smart-casts; a delegated state property cannot be
    // smart-cast.
    val preset = selectedPreset
    if (preset != null) {
        PresetScreen(
            preset,
            { style ->
                onUse(style)
                // The style is delivered first, then the panel is asked to close, and the
                // selection is cleared last so the detail dialog is removed even if the panel
                // stays in composition.
                onDismiss()
                selectedPreset = null
            },
            { selectedPreset = null }
        )
    }
}

@Composable
fun PresetSwatch(preset: GradientPreset, onClick: () -> Unit) {
    // Tiles always preview at a fixed angle of 90; the user's chosen angle applies only inside
    // PresetScreen.
    val style = gradientBrush(preset, 90.0f)
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = AppShapes.medium,
        color = MaterialTheme.colorScheme.surfaceContainerHigh
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            ColorizerSwatch(style)
            Text(preset.name, style = MaterialTheme.typography.bodySmall)
        }
    }
}

@Composable
fun PresetScreen(
    preset: GradientPreset,
    onUse: (ColorizerStyle) -> Unit,
    onDismiss: () -> Unit
) {
    // Starts at 0 each time a preset screen is composed and is saved across configuration changes;
    // the preview and the confirmed style both read it.
    var angle by rememberSaveable { mutableStateOf(0.0f) }
    // Rebuilt on every slider change, so the confirm button always hands over the style for the
    // angle currently shown.
    val style = gradientBrush(preset, angle)
    AppDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            IconButton(onClick = { onUse(style) }) {
                Icon(Icons.Default.Check, contentDescription = null)
            }
        },
        dismissButton = {
            IconButton(onClick = onDismiss) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        },
        title = {
            Text(preset.name)
        },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                ColorizerSwatch(style)
                Slider(
                    value = angle,
                    onValueChange = { angle = it },
                    valueRange = 0f..360f
                )
            }
        }
    )
}

/**
 * Builds a linear gradient in which the first colour becomes firstColor and the remaining colours
 * become gradientStops, so a three-colour preset gives one start colour and two stops, with
 * positions derived from the full count of three. first() throws on an empty list, so every preset
 * must have at least one colour.
 */
fun gradientBrush(preset: GradientPreset, angle: Float): ColorizerStyle {
    return ColorizerStyle(
        mode = ColorMode.GRADIENT,
        gradientType = GradientType.LINEAR,
        firstColor = preset.colors.first(),
        gradientStops = preset.colors.drop(1),
        gradientPositions = preset.colors.size.evenlySpacedFractions(),
        gradientAngle = angle
    )
}
