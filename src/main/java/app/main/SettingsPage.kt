/*
 * Builds the settings tab: an appearance heading with the dark mode row, then the automatic backup
 * controls. The backup section reads three view-model flows (interval in hours, folder URI string,
 * last backup time in epoch milliseconds). It writes back only through updateBackupInterval or
 * accessBackupFolder, each launched in viewModelScope so the write outlives recomposition. One
 * folder picker launcher joins both paths: choosing an interval without a folder, or tapping the
 * folder row, opens it, and its result is stored with the interval held in pendingInterval.
 */
package app.main

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.effect.ThemeModeRow
import app.theme.darkModeSetting
import app.ui2.LoadSourceUriCoroutine
import dev.sytaTia.zalmeren.R
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.launch

/**
 * The settings tab's page. SettingsScreen, the settings column, is still out of the build (its
 * line in excluded-sources.txt); the page shows its appearance section, the dark mode row, and its
 * automatic backup section.
 */
@Composable
fun SettingsPage(viewModel: MainViewModel2, modifier: Modifier) {
    Column(modifier.padding(horizontal = 16.dp)) {
        Text(stringResource(R.string.settings_section_appearance), Modifier.padding(top = 16.dp), MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleSmall)
        // ThemeModeRow takes the current composer and a flags value of 0 as explicit arguments; it
        // gets the current dark mode setting and hands a new choice to viewModel.setDarkMode.
        ThemeModeRow(darkModeSetting(), viewModel::setDarkMode, currentComposer, 0)
        AutoBackupSection(viewModel)
    }
}

/**
 * SettingsScreen's automatic backup rows: the interval (Off, every day, 3 days, week) over the last
 * backup's time and, while it is on, the folder row, which opens the system's folder picker. An
 * interval chosen before any folder opens the picker too, and is stored with the picked folder
 * (accessBackupFolder); with a folder it is stored at once (updateBackupInterval). Both schedule the
 * backup worker.
 */
@Composable
private fun AutoBackupSection(viewModel: MainViewModel2) {
    // The interval is in hours, with 0 meaning off, the same values as the keys of options below.
    val interval = viewModel.autoBackupIntervalFlow.collectAsState().value as Int
    // A null folder means none has been picked yet, and this decides below whether a chosen
    // interval is stored at once or only after the picker.
    val folder = viewModel.autoBackupSchedule.collectAsState().value as String?
    val lastBackup = viewModel.lastAutoBackupFlow.collectAsState().value as Long
    // Keyed on folder, so the Uri is parsed again only when the stored string changes; it is also
    // where the picker opens when the folder row is tapped.
    val folderUri = remember(folder) { mutableStateOf(folder?.let(Uri::parse)) }
    // Starts as null and is filled by LoadSourceUriCoroutine from folderUri; a new folder restarts
    // the producer, and while the name is null the row shows the not-set label.
    val folderName = produceState<String?>(null, folder) { LoadSourceUriCoroutine(viewModel, folderUri)(this) }.value
    // The interval the picked folder is stored with.
    val pendingInterval = remember { mutableIntStateOf(interval) }
    // OpenDocumentTree returns null when the user backs out, so a cancelled pick stores nothing
    // and the interval stays as it was.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        if (uri != null) viewModel.viewModelScope.launch { viewModel.accessBackupFolder(uri, pendingInterval.intValue) }
    }
    Text(stringResource(R.string.settings_section_backup), Modifier.padding(top = 24.dp), MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleSmall)
    // linkedMapOf keeps insertion order, so the rows always read Off, daily, three days, weekly;
    // the keys are hours, with 72 = 3 × 24 and 168 = 7 × 24.
    val options = linkedMapOf(0 to R.string.auto_backup_interval_off, 24 to R.string.auto_backup_interval_daily, 72 to R.string.auto_backup_interval_three_days, 168 to R.string.auto_backup_interval_weekly)
    for ((hours, label) in options) {
        // The row and its radio button share this handler, so both behave the same.
        val onSelect: () -> Unit = {
            if (hours == 0 || folder != null) {
                // Turning backup off, or changing the interval once a folder exists, needs no
                // picker; for example, with a folder set, tapping weekly calls
                // updateBackupInterval(168).
                viewModel.viewModelScope.launch { viewModel.updateBackupInterval(hours) }
            } else {
                // With no folder, tapping daily puts 24 here and opens the picker; only the
                // picker's callback stores it, so a cancelled pick leaves the stored interval
                // unchanged.
                pendingInterval.intValue = hours
                picker.launch(null)
            }
        }
        // selectable makes the whole row tappable and marks it as selected for accessibility; the
        // row whose hours equal the stored interval is the checked one.
        Row(Modifier.fillMaxWidth().selectable(interval == hours, onClick = onSelect).padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            RadioButton(interval == hours, onSelect)
            Text(stringResource(label))
        }
    }
    // A zero time means no backup was written yet.
    Text(
        if (lastBackup == 0L) stringResource(R.string.auto_backup_never_run) else DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(lastBackup)),
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
    // The folder row is shown only while backup is on.
    if (interval != 0) {
        Row(
            Modifier.fillMaxWidth().clickable {
                // Picking a folder again keeps the current interval, because accessBackupFolder
                // stores the folder and the interval together.
                pendingInterval.intValue = interval
                // Opens the picker at the current folder, or at the system's default when no
                // folder is stored.
                picker.launch(folderUri.value)
            }.padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is decorative, so it has no content description.
            Icon(Icons.Filled.Folder, null)
            Column(Modifier.padding(start = 16.dp)) {
                Text(stringResource(R.string.auto_backup_folder))
                Text(folderName ?: stringResource(R.string.auto_backup_folder_not_set), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
