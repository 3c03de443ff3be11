/*
 * Shows a bottom sheet of icon-pack changes taken from the view model, which the user can filter
 * by change kind, and opens a second sheet for the pack they tap. IconPackSheet derives the change
 * list, keeps the kind filter and the tapped pack as local state, and passes both to
 * IconPackSheetBody. PackIconContent draws one change as a clickable card, with its app icon
 * loaded at IconSize.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.viewmodel.compose.viewModel
import app.main.MainViewModel2
import app.main.packChanges
import app.iconpack.ChangeKind
import app.iconpack.PackChange
import app.theme.ColorTokens

/**
 * Icon edge length in dp; PackIconContent rounds it to pixels for the current density.
 */
const val IconSize = 40f

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IconPackSheet(
    iconPacks: List<Any?>,
    showPackLabel: Boolean,
    onBuild: () -> Unit,
    onDismiss: () -> Unit
) {
    val vm: MainViewModel2 = viewModel()
    // This recomputes only when state read inside packChanges changes, and it is rebuilt if the
    // view model instance changes.
    val packs by remember(vm) { derivedStateOf { vm.packChanges() } }
    // The filter is saved across recreation, so the chosen kind survives configuration changes.
    var selectedKind by rememberSaveable { mutableStateOf<ChangeKind?>(null) }
    // A null kind shows every pack change
    val changes = remember(packs, selectedKind) {
        packs.filter { selectedKind == null || it.kind == selectedKind }
    }
    val listState = rememberLazyListState()
    // Non-null while a tapped pack's detail sheet is open; it is not saved, so the sheet closes on
    // recreation.
    var activePack by remember { mutableStateOf<PackChange?>(null) }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        IconPackSheetBody(
            changes = changes,
            listState = listState,
            selectedKind = selectedKind,
            onSelectKind = { selectedKind = it },
            packs = packs,
            onPackClick = { activePack = it },
            onDismiss = onDismiss,
            onBuild = onBuild
        )
    }
    // Drawn after the main sheet; its dismiss callback clears activePack to close it.
    activePack?.let { change ->
        iconPackSheet(iconPacks, change.application, showPackLabel, { activePack = null }, currentComposer, 0)
    }
}

@Composable
fun PackIconContent(
    change: PackChange,
    onClick: () -> Unit
) {
    val app = change.application
    val size = with(LocalDensity.current) { IconSize.dp.roundToPx() }
    // An icon that fails to convert gives a null bitmap instead of crashing; at density 2.5, 40dp
    // gives a 100px square.
    val bitmap = remember(app, size) { runCatching { app.icon.toBitmap(size, size).asImageBitmap() }.getOrNull() }
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = ColorTokens.iconAccentDeep,
        color = MaterialTheme.colorScheme.surfaceContainer
    ) {
        PackIconBody(bitmap, app, change)
    }
}
