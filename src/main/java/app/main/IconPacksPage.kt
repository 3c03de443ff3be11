/*
 * Draws the icon-pack page as a Box that layers the packs grid, a build-progress card, an
 * uninstall button and a build button that shows only while the grid is still or scrolling up. All
 * state lives in MainViewModel2: the pack flow feeds the grid, buildProgress and statusText feed
 * the card and also block a second build, and installReport, pendingInstall and installFailure
 * decide which dialog opens after a build. A build starts through startBuild, either at once or
 * after the changes sheet when packChanges is not empty. Installs and replaces run as jobs in the
 * view model's scope, so they continue past this composition.
 */
package app.main

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.iconpack.InstallerOption
import app.ui2.IconPackSheet
import app.ui2.LazyGridContent
import dev.sytaTia.zalmeren.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The icon-pack page: the packs grid with its banners (LazyGridContent), the build's progress, the
 * uninstall of the profile's pack, the build button, which hides while the grid scrolls down and shows the changes sheet (IconPackSheet) first
 * when the pack was built before and the build changes it, and the installer chooser a build without a
 * remembered installer opens.
 */
@Composable
fun IconPacksPage(viewModel: MainViewModel2, modifier: Modifier) {
    // Both the current value and the State are passed to LazyGridContent below, so it can read the
    // latest pack list as well as the snapshot.
    val packsState = viewModel.packStateFlow.collectAsState()
    val gridState = rememberLazyGridState()
    // Space below the last grid row, which the bottom buttons overlay; 88dp is 16dp margin on each
    // side of a 56dp button.
    val padding = PaddingValues(bottom = 88.dp)
    val context = LocalContext.current
    // Plain remember, so a recreated activity drops an open changes sheet.
    val showChanges = remember { mutableStateOf(false) }
    Box(modifier.fillMaxSize()) {
        LazyVerticalGrid(GridCells.Adaptive(160.dp), state = gridState, contentPadding = padding) {
            // LazyGridContent returns an extension function that is applied to this grid's scope.
            LazyGridContent(viewModel, packsState.value, emptySet<String>(), {}, padding, context, packsState,
                showEmpty = true, showHeader = false, showNoPacksAction = false, onEmptyAction = {}, isCompact = false, timestamp = 0L)(this)
        }
        // Overlays the top of the grid and draws nothing while neither status nor progress is set.
        BuildProgress(viewModel, Modifier.align(Alignment.TopCenter))
        // Uninstalls the current profile's pack (apkUninstallTask), or says that none is installed.
        TextButton({ viewModel.viewModelScope.launch { apkUninstallTask(viewModel) } }, Modifier.align(Alignment.BottomStart).padding(16.dp)) {
            Text(stringResource(R.string.uninstall_pack))
        }
        // The button animates out once the grid scrolls down and back in when it stops or scrolls
        // up.
        AnimatedVisibility(scrollingUp(gridState), Modifier.align(Alignment.BottomEnd).padding(16.dp)) {
            // packChanges is computed only on click; it returns an empty list when no pack was
            // built, so a first build never shows the sheet.
            ExtendedFloatingActionButton(
                text = { Text(stringResource(R.string.intro_build)) },
                icon = { Icon(Icons.Filled.Build, stringResource(R.string.desc_build)) },
                onClick = {
                    // With a built pack that the build changes, the changes sheet shows them first.
                    if (viewModel.packChanges().isNotEmpty()) showChanges.value = true else startBuild(viewModel)
                },
            )
        }
    }
    // Confirming closes the sheet and builds; dismissing only closes it, so no build starts.
    if (showChanges.value) {
        IconPackSheet(packsState.value, false, { showChanges.value = false; startBuild(viewModel) }, { showChanges.value = false })
    }
    // The chooser needs both values; clearing either one (cancel, dismiss or a pick clears
    // installReport) removes it.
    val report = viewModel.installReport.value
    val pending = viewModel.pendingInstall.value
    if (report != null && pending != null) InstallerChooser(viewModel, report, pending)
    val failure = viewModel.installFailure.value
    // Close clears only the failure, leaving retryInstall as it is; the trailing lambda is the
    // replace action.
    if (failure != null) InstallFailureReport(failure, viewModel.retryInstall, { viewModel.installFailure.value = null }) { retry ->
        // A conflict's report replaces the installed pack with the built one.
        viewModel.installFailure.value = null
        // The retry is cleared before the job starts, but the job still gets it through the
        // lambda's argument.
        viewModel.retryInstall = null
        viewModel.viewModelScope.launch { replaceIconPackJob(viewModel, retry) }
    }
}

/** Builds the current profile's pack; one build at a time: nothing starts while a build reports its progress. */
private fun startBuild(viewModel: MainViewModel2) {
    // Either value being set counts as a running build, so a status text left behind (set by
    // ErrorHandler, say) also keeps a new build from starting until it is cleared.
    if (viewModel.buildProgress.value == null && viewModel.statusText.value == null) {
        // The profile id is read at click time, so the build targets whichever profile is current
        // then.
        viewModel.viewModelScope.launch { IconPackBuilder(viewModel, viewModel.currentProfileId()).build() }
    }
}

/**
 * The report of a failed install (MainViewModel2.publishInstallReport): its summary over the full report, until closed;
 * a conflict's report ([retry], MainViewModel2.retryInstall) offers replacing the installed pack.
 */
@Composable
private fun InstallFailureReport(failure: InstallFailureInfo, retry: PendingPackInstall?, onClose: () -> Unit, onReplace: (PendingPackInstall) -> Unit) {
    // Tapping outside and the Close button both call onClose; the Replace button appears only for
    // a failure that carries a retry.
    AlertDialog(onClose, { TextButton(onClose) { Text(stringResource(R.string.close)) } },
        dismissButton = { if (retry != null) TextButton({ onReplace(retry) }) { Text(stringResource(R.string.replace_label)) } },
        title = { Text(failure.summary) },
        text = { Text(failure.report, Modifier.verticalScroll(rememberScrollState())) })
}

/** True while the grid stands still or moves up, as the build button of IconPackContent tells it. */
@Composable
private fun scrollingUp(state: LazyGridState): Boolean {
    // Index and offset of the previous evaluation, reset whenever the grid state object changes.
    val previousIndex = remember(state) { mutableIntStateOf(state.firstVisibleItemIndex) }
    val previousOffset = remember(state) { mutableIntStateOf(state.firstVisibleItemScrollOffset) }
    return remember(state) {
        derivedStateOf {
            // A change of first visible item decides alone: going from item 5 to 3 is up (true),
            // from 3 to 4 is down (false).
            if (previousIndex.intValue != state.firstVisibleItemIndex) {
                previousIndex.intValue > state.firstVisibleItemIndex
            } else {
                // Within the same item the pixel offset decides: 40 to 20 is up, and an unchanged
                // offset also counts as up, so a still grid shows the button.
                previousOffset.intValue >= state.firstVisibleItemScrollOffset
            }.also {
                // Every evaluation stores the current position, so the next one compares against
                // the latest scroll step, not the start.
                previousIndex.intValue = state.firstVisibleItemIndex
                previousOffset.intValue = state.firstVisibleItemScrollOffset
            }
        }
    }.value
}

/** The running build: its status, and the icons done of all as a bar and as "current / total". */
@Composable
private fun BuildProgress(viewModel: MainViewModel2, modifier: Modifier) {
    val status = viewModel.statusText.value
    val progress = viewModel.buildProgress.value
    if (status == null && progress == null) return
    Card(modifier.fillMaxWidth().padding(8.dp)) {
        Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(status ?: stringResource(R.string.building_pack))
            if (progress != null) {
                // The pair is (icons done, total icons).
                val (current, total) = progress
                // A total of 0 gives an empty bar instead of 0/0f, which would be NaN; 12 of 48
                // gives 0.25.
                LinearProgressIndicator({ if (total > 0) current.toFloat() / total else 0f }, Modifier.fillMaxWidth().padding(top = 12.dp))
                Text("$current / $total", Modifier.padding(top = 6.dp), style = MaterialTheme.typography.labelMedium)
            }
        }
    }
}

/**
 * The installer chooser: the installers InstallerAppsLoader finds, the built pack's one marked.
 * Choosing one installs the waiting pack with it, and remembers it when no installer was chosen
 * before ([InstallerSelection.FIRST_CHOICE]).
 */
@Composable
private fun InstallerChooser(viewModel: MainViewModel2, report: InstallerSelection, pending: PendingPackInstall) {
    // Loads the installers once per view model on the IO dispatcher; until then the list is empty
    // and the dialog shows no rows.
    val options by produceState(emptyList<InstallerOption>(), viewModel) {
        value = withContext(Dispatchers.IO) { InstallerAppsLoader(viewModel).run() }
    }
    AlertDialog(
        onDismissRequest = { viewModel.installReport.value = null },
        title = { Text(stringResource(R.string.installer_chooser_title)) },
        text = {
            LazyColumn {
                items(options) { option ->
                    InstallerRow(option, option.selection == pending.selection) {
                        // The chooser closes before the install job starts, so it can't be picked
                        // twice.
                        viewModel.installReport.value = null
                        viewModel.viewModelScope.launch {
                            // Only a FIRST_CHOICE report asks the task to remember the pick; the
                            // waiting install is copied with the chosen installer, and the
                            // original stays unchanged.
                            installerSelectionTask(report == InstallerSelection.FIRST_CHOICE, viewModel, option.selection, pending.copy(selection = option.selection))
                        }
                    }
                }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton({ viewModel.installReport.value = null }) { Text(stringResource(android.R.string.cancel)) } },
    )
}

/** An installer: radio button, icon, name and description (ModifierPresetContent's installer row). */
@Composable
private fun InstallerRow(option: InstallerOption, selected: Boolean, onSelect: () -> Unit) {
    // An unavailable installer can't be clicked, neither by its row nor by its radio button, and
    // both call the same onSelect.
    Row(Modifier.fillMaxWidth().clickable(option.available, onClick = onSelect).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected, onSelect, enabled = option.available)
        val icon: Bitmap? = option.icon
        // Installers without an icon show only their texts.
        if (icon != null) Image(icon.asImageBitmap(), null, Modifier.size(38.dp))
        Column(Modifier.padding(start = 14.dp)) {
            Text(option.label, style = MaterialTheme.typography.titleSmall)
            Text(option.description, style = MaterialTheme.typography.bodySmall)
        }
    }
}
