/*
 * Composes the profile switcher and every dialog it can open, from states remembered in this one
 * function. A menu row only sets a state, and often closes the menu. Each dialog further down
 * shows while its state is set and clears that state when confirmed or dismissed. Switching,
 * creating, editing, deleting, importing and exporting are all passed to MainViewModel2. Both file
 * pickers are registered up front so that menu rows can launch them. A switch or create that is
 * held ends in one shared continue-anyway dialog, fed by pendingSwitch and confirmCreate. Two
 * private helpers draw a profile's action rows and the three-field edit dialog.
 */
package app.typeface.creator

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.iconpack2.Profile
import app.main.MainViewModel2
import app.main.UriLoadCoroutine
import app.ui2.BackupFileAction
import app.ui2.MessageSink
import app.ui2.PackInfoUpdater
import app.ui2.SyncAction
import dev.sytaTia.zalmeren.R
import kotlinx.coroutines.launch

/**
 * The main top bar's profile switcher, written for TypefaceCreator's compiled ProfileMenu, which
 * stays out of the build with that file: the current profile's name (profile 1 goes by the app's
 * name) opens a menu of the profiles. The menu follows its body, AccountDropdownMenu, which stays
 * out of the build (its line in excluded-sources.txt): the profile rows, each switching through
 * SyncAction, with a button that opens the profile's action bar (back, edit, delete; profile 1 has
 * no edit or delete), then New profile, Import from file (BackupFileAction 0) and Back up to file
 * (BackupFileAction 1). It shows the create, edit and delete dialogs of ProfileMenu and the
 * confirmation of a picked settings backup; [sink] shows the message given while a switch is
 * refused. Create runs PackInfoUpdater, ProfileMenu's create callback: while updated icons are
 * pending it holds the input, as SyncAction holds a switch, and either goes on once the warning
 * shown here (the first commit's confirmation is in no file) is confirmed.
 */
@Composable
fun ProfileMenu(sink: MessageSink, viewModel: MainViewModel2 = viewModel()) {
    // An empty list is shown until the view model emits.
    val profiles by viewModel.profilesFlow.collectAsState(emptyList())
    // current is null while the list is empty or does not hold this id, and the label below then
    // falls back to the app name.
    val currentId = viewModel.currentProfileId()
    val current = profiles.firstOrNull { it.id == currentId }
    // Resolved here because stringResource is composable, and the click lambdas handed to
    // SyncAction cannot call it.
    val busyText = stringResource(R.string.task_in_progress)
    // Passed to SyncAction and BackupFileAction as MutableState, so they can read and change the
    // menu's open state from outside.
    val menuExpanded = remember { mutableStateOf(false) }
    val pendingAction = remember { mutableStateOf<Any?>(null) }
    // The id of a held switch. While it is non-null, the confirm dialog below is shown.
    val pendingSwitch = remember { mutableStateOf<Long?>(null) }
    // The profile whose action rows replace the list inside the open menu. null shows the list.
    val selected = remember { mutableStateOf<Profile?>(null) }
    // rememberSaveable keeps the create dialog open across configuration changes, unlike the other
    // dialog states here.
    val showCreateDialog = rememberSaveable { mutableStateOf(false) }
    // A non-null value shows the edit dialog for that profile, and the next state does the same
    // for the delete confirmation.
    val profileToEdit = remember { mutableStateOf<Profile?>(null) }
    val profileToDelete = remember { mutableStateOf<Profile?>(null) }
    // A new profile's name, description and pack label, which PackInfoUpdater holds while updated icons are pending.
    val heldProfile = remember { List(3) { mutableStateOf<String?>(null) } }
    // null or false hides the create warning, and true shows it. It is handed to PackInfoUpdater
    // along with the held fields.
    val confirmCreate = remember { mutableStateOf<Boolean?>(null) }
    // A picked file is read as ResultCallback's case 3 does: UriLoadCoroutine under "Restoring backup…".
    val importLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) viewModel.showStep(R.string.backup_restoring) { UriLoadCoroutine(viewModel, uri).run() }
    }
    // A cancelled picker gives a null uri and nothing happens. Otherwise exportBackup writes to
    // the file the user created.
    val exportLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/octet-stream")) { uri: Uri? ->
        if (uri != null) viewModel.exportBackup(uri)
    }
    Box {
        // The whole row, name and arrow, opens the menu.
        Row(Modifier.clickable { menuExpanded.value = true }, verticalAlignment = Alignment.CenterVertically) {
            // Profile 1 always shows the app's name. Any other profile shows its own name, or the
            // app's name until the list holds it.
            val label = if (currentId == 1L) stringResource(R.string.app_name) else current?.name ?: stringResource(R.string.app_name)
            // weight(1f, false) lets a long name shrink and ellipsize without pushing out the
            // arrow, and a short name does not stretch to fill the row.
            Text(label, Modifier.weight(1f, false), fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Icon(Icons.Filled.ArrowDropDown, stringResource(R.string.switch_profile), tint = MaterialTheme.colorScheme.primary)
        }
        // Dismissing by tapping outside or pressing back also drops any held action and the open
        // action rows, so the menu reopens at the list.
        DropdownMenu(menuExpanded.value, { menuExpanded.value = false; pendingAction.value = null; selected.value = null }) {
            val account = selected.value
            if (account != null) {
                ProfileActionBar(account, { selected.value = null }, {
                    selected.value = null; menuExpanded.value = false; profileToEdit.value = account
                }, {
                    selected.value = null; menuExpanded.value = false; profileToDelete.value = account
                })
            } else {
                for (profile: Profile in profiles) {
                    // The current profile's row is highlighted with the secondary container
                    // colour.
                    val modifier = if (profile.id == currentId) Modifier.background(MaterialTheme.colorScheme.secondaryContainer) else Modifier
                    // Each row builds a SyncAction from the shared states and runs it on click.
                    // Whether the switch happens, is held or is refused is left to SyncAction.
                    DropdownMenuItem({ Text(profile.name) }, { SyncAction(profile, currentId, viewModel, sink, busyText, menuExpanded, pendingAction, pendingSwitch).invoke() }, modifier,
                        trailingIcon = { IconButton({ selected.value = profile }) { Icon(Icons.Filled.MoreVert, stringResource(R.string.profile_actions)) } })
                }
                HorizontalDivider()
                // Closes the menu before the create dialog opens, so the two never show together.
                DropdownMenuItem({ Text(stringResource(R.string.create_profile_title)) }, { menuExpanded.value = false; showCreateDialog.value = true })
                // The unchecked cast lets one BackupFileAction type serve both launchers. Each
                // launch must still pass what its contract expects: an array of MIME types for
                // import, and a file name for export.
                @Suppress("UNCHECKED_CAST")
                DropdownMenuItem({ Text(stringResource(R.string.import_from_file)) }, BackupFileAction(importLauncher as ActivityResultLauncher<Any>, menuExpanded, 0))
                @Suppress("UNCHECKED_CAST")
                DropdownMenuItem({ Text(stringResource(R.string.backup_to_file)) }, BackupFileAction(exportLauncher as ActivityResultLauncher<Any>, menuExpanded, 1))
            }
        }
    }
    if (showCreateDialog.value) {
        // The dialog's own state is handed over, typed as nullable, so PackInfoUpdater can reach
        // it.
        @Suppress("UNCHECKED_CAST")
        ProfileEditDialog(stringResource(R.string.create_profile_title), stringResource(R.string.create_profile_confirm),
            PackInfoUpdater(viewModel, heldProfile[0], heldProfile[1], heldProfile[2], confirmCreate, showCreateDialog as MutableState<Boolean?>),
            { showCreateDialog.value = false })
    }
    // A create or switch held while updated icons are pending (PackInfoUpdater, SyncAction) goes on once confirmed;
    // the first commit's confirmation is in no file.
    val heldSwitch = pendingSwitch.value
    // A held switch wins. If both are set, confirming performs the switch and leaves the create
    // undone, while dismissing clears both.
    if (confirmCreate.value == true || heldSwitch != null) {
        val dismiss = { confirmCreate.value = null; pendingSwitch.value = null }
        AlertDialog(dismiss,
            { TextButton({
                if (heldSwitch != null) viewModel.scheduleCheck(false, heldSwitch)
                else {
                    showCreateDialog.value = false
                    // All three held strings must be set before confirmCreate turns true, because
                    // a null one throws here.
                    viewModel.createProfile(heldProfile[0].value!!, heldProfile[1].value!!, heldProfile[2].value!!, false)
                }
                // Runs after either action, so the dialog closes in both cases.
                dismiss()
            }) { Text(stringResource(R.string.continue_anyway)) } },
            dismissButton = { TextButton(dismiss) { Text(stringResource(R.string.cancel)) } },
            text = { Text(stringResource(R.string.warning_unsaved_changes)) })
    }
    val editing = profileToEdit.value
    if (editing != null) {
        ProfileEditDialog(stringResource(R.string.edit_profile_title), stringResource(R.string.save_changes), { name, description, details ->
            // The dialog closes before the profile update starts (DispatchLambda2's case 1).
            profileToEdit.value = null
            // Runs in the view model's scope, so the update continues after the dialog, and even
            // this composable, are gone.
            viewModel.viewModelScope.launch { viewModel.updateProfile(editing.id, name, description, details) }
        }, { profileToEdit.value = null }, editing.name, editing.description, editing.packLabel)
    }
    val deleting = profileToDelete.value
    if (deleting != null) {
        // Delete clears the state before asking the view model, and the profile's name fills the
        // message's placeholder.
        AlertDialog({ profileToDelete.value = null },
            { TextButton({ profileToDelete.value = null; viewModel.deleteProfile(deleting) }) { Text(stringResource(R.string.delete)) } },
            dismissButton = { TextButton({ profileToDelete.value = null }) { Text(stringResource(R.string.cancel)) } },
            icon = { Icon(Icons.Filled.Delete, null) },
            title = { Text(stringResource(R.string.delete_profile_title)) },
            text = { Text(stringResource(R.string.delete_profile_message, deleting.name)) })
    }
    // A non-null value shows the restore confirmation, and the preview's profile count fills its
    // message.
    val pendingImport = viewModel.pendingDeletion.value
    if (pendingImport != null) {
        // Confirming clears the pending backup before it is imported (ViewModelAction's case 11).
        AlertDialog({ viewModel.pendingDeletion.value = null },
            { TextButton({
                viewModel.pendingDeletion.value = null
                // pendingImport was captured before the state was cleared, so the import still
                // gets the uri.
                viewModel.showStep(R.string.backup_restoring) { viewModel.importBackup(pendingImport.uri) }
            }) { Text(stringResource(R.string.import_action)) } },
            dismissButton = { TextButton({ viewModel.pendingDeletion.value = null }) { Text(stringResource(R.string.cancel)) } },
            title = { Text(stringResource(R.string.import_from_file)) },
            text = { Text(stringResource(R.string.backup_restore_confirm, pendingImport.preview.profiles.size)) })
    }
}

/** A profile's actions in the menu (TypefaceCreator.ProfileTopBarActions): back to the list, edit, delete. */
@Composable
private fun ProfileActionBar(profile: Profile, onBack: () -> Unit, onEdit: () -> Unit, onDelete: () -> Unit) {
    // The bold header row with a back arrow returns to the profile list when tapped.
    DropdownMenuItem({ Text(profile.name, fontWeight = FontWeight.SemiBold) }, onBack,
        leadingIcon = { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back)) })
    HorizontalDivider()
    // Profile 1 gets no edit or delete actions.
    if (profile.id != 1L) {
        // The edit and delete rows only set state through their callbacks. The caller closes the
        // menu and opens the matching dialog.
        DropdownMenuItem({ Text(stringResource(R.string.edit)) }, onEdit, leadingIcon = { Icon(Icons.Filled.Edit, null) })
        DropdownMenuItem({ Text(stringResource(R.string.delete)) }, onDelete, leadingIcon = { Icon(Icons.Filled.Delete, null) })
    }
}

/** TypefaceCreator.ProfileEditDialog: name, description and pack label of a profile, each starting from its initial value. */
@Composable
private fun ProfileEditDialog(
    title: String,
    confirmLabel: String,
    onConfirm: (String, String, String) -> Unit,
    onDismiss: () -> Unit,
    initialName: String = "",
    initialDescription: String = "",
    initialDetails: String = "",
) {
    // Keyed on the initial value, so opening the dialog for another profile resets each field
    // instead of keeping saved text.
    val name = rememberSaveable(initialName) { mutableStateOf(initialName) }
    val description = rememberSaveable(initialDescription) { mutableStateOf(initialDescription) }
    val details = rememberSaveable(initialDetails) { mutableStateOf(initialDetails) }
    AlertDialog(onDismiss,
        { TextButton({ onConfirm(name.value.trim(), description.value.trim(), details.value.trim()) }, enabled = name.value.isNotBlank()) { Text(confirmLabel) } },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.cancel)) } },
        title = { Text(title) },
        text = {
            Column {
                // Fields appear in the same order as the onConfirm arguments: name, description,
                // pack label.
                ProfileField(name, R.string.profile_name_required)
                ProfileField(description, R.string.description)
                ProfileField(details, R.string.pack_name_required)
            }
        })
}

/**
 * One single-line outlined field bound to the given state and labelled from a string resource id.
 */
@Composable
private fun ProfileField(state: MutableState<String>, label: Int) {
    OutlinedTextField(state.value, { state.value = it }, label = { Text(stringResource(label)) }, singleLine = true)
}
