/*
 * Builds the Compose screens for saving, listing, loading, renaming, updating and deleting
 * modifier presets. PresetStoreProvider wraps a preset list and its callbacks in a store and
 * publishes it through LocalPresetStore, which PresetsPanel, ManagePresetsDialog and
 * SavePresetDialog read. PresetsPanel shows the first three presets as PresetRow entries, loads a
 * tapped one into the editor, and opens the save or manage dialog from flags it holds. Saving only
 * hands a name and payload to the store, so the panel snapshots the known ids beforehand and
 * selects the new preset once the list reports an unseen id. Each row decodes its payload and
 * draws a thumbnail through PresetPreview.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.R
import app.codec.PresetPayloadCodec
import app.dialog.ConfirmDialog
import app.effect2.ModifierPresetPayload
import app.icons.DeleteIcon
import app.iconpack2.ImageEditType
import app.iconpack2.ModifierPreset
import app.iconpack2.imageEditTypeLabels

/**
 * There is no default store, so reading this outside a PresetStoreProvider throws through error()
 * during composition.
 */
val LocalPresetStore = staticCompositionLocalOf<PresetStore> { error("PresetStore not provided") }

/**
 * The whole surface carries the toggleable modifier with checkbox semantics, so a tap anywhere
 * calls onToggle; the new value toggleable offers is dropped, and the caller flips its own state.
 */
@Composable
fun PresetToggleRow(title: String, subtitle: String, checked: Boolean, onToggle: () -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(value = checked, role = Role.Checkbox, onValueChange = { onToggle() }),
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.surfaceContainer,
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // A null onCheckedChange leaves the checkbox display-only, so the click is handled
            // once, by the surface's toggleable.
            Checkbox(checked = checked, onCheckedChange = null)
            Column(modifier = Modifier.padding(start = 12.dp)) {
                Text(title, style = MaterialTheme.typography.bodyLarge)
                Text(
                    subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Shows a preview, the name and, only when at least one of onUpdate, onRename or onDelete is
 * given, an overflow menu holding one item per non-null callback.
 */
@Composable
fun PresetRow(
    preset: ModifierPreset,
    selected: Boolean,
    previewState: PresetState?,
    onClick: () -> Unit,
    onUpdate: (() -> Unit)? = null,
    onRename: (() -> Unit)? = null,
    onDelete: (() -> Unit)? = null,
) {
    // Keyed on the stored payload string, so decoding reruns only when that string changes, not on
    // every recomposition.
    val payload = remember(preset.payload) { PresetPayloadCodec.decode(preset.payload) }
    // Plain remember, so an open menu closes again after a configuration change.
    val menuExpanded = remember { mutableStateOf(false) }
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        color = if (selected) {
            MaterialTheme.colorScheme.secondaryContainer
        } else {
            MaterialTheme.colorScheme.surfaceContainer
        },
    ) {
        Row(modifier = Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            PresetPreview(preset.name, payload, previewState)
            // weight(1f) gives the name all remaining width, which pushes the menu button to the
            // row's end.
            Text(
                preset.name,
                modifier = Modifier.weight(1f).padding(horizontal = 12.dp),
                style = MaterialTheme.typography.bodyLarge,
            )
            // PresetsPanel passes only onUpdate, and only for its selected row, so its other rows
            // get no menu button.
            if (onUpdate != null || onRename != null || onDelete != null) {
                // The Box anchors the DropdownMenu to the icon button that opens it.
                Box {
                    IconButton(onClick = { menuExpanded.value = true }) {
                        Icon(Icons.Filled.MoreVert, contentDescription = null)
                    }
                    DropdownMenu(expanded = menuExpanded.value, onDismissRequest = { menuExpanded.value = false }) {
                        // Every item closes the menu before running its action, so the menu is
                        // already gone if the action opens another dialog.
                        if (onUpdate != null) {
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.preset_update)) },
                                onClick = {
                                    menuExpanded.value = false
                                    onUpdate()
                                },
                            )
                        }
                        if (onRename != null) {
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.preset_rename)) },
                                onClick = {
                                    menuExpanded.value = false
                                    onRename()
                                },
                            )
                        }
                        if (onDelete != null) {
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.preset_delete)) },
                                onClick = {
                                    menuExpanded.value = false
                                    onDelete()
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lists every preset, filtered by name, and stacks rename and delete dialogs on top, each tracked
 * by the id of the preset it acts on.
 */
@Composable
fun ManagePresetsDialog(
    presets: List<ModifierPreset>,
    selectedId: Long?,
    previewState: PresetState?,
    onSelect: (ModifierPreset) -> Unit,
    onDismiss: () -> Unit,
) {
    val store = LocalPresetStore.current
    // Query and pending ids use rememberSaveable, so the search text and an open rename or delete
    // dialog survive a configuration change; ids are stored rather than presets because a Long is
    // saveable.
    val query = rememberSaveable { mutableStateOf("") }
    val renamingId = rememberSaveable { mutableStateOf<Long?>(null) }
    val deletingId = rememberSaveable { mutableStateOf<Long?>(null) }
    // The query is trimmed; blank shows the full list, otherwise a case-insensitive substring
    // match on the name, so " blu " keeps "Blue sky" and drops "Warm".
    val filtered = remember(presets, query.value) {
        val trimmed = query.value.trim()
        if (trimmed.isEmpty()) {
            presets
        } else {
            presets.filter { it.name.contains(trimmed, ignoreCase = true) }
        }
    }
    AppDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) }
        },
        title = { Text(stringResource(R.string.presets_manage)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = query.value,
                    onValueChange = { query.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                )
                // The empty message tests the full list, not the filtered one, so a query that
                // matches nothing shows an empty list rather than the message.
                if (presets.isEmpty()) {
                    Text(
                        stringResource(2131755560),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                } else {
                    LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Keying by id keeps each row's remembered decode and menu state with its
                        // preset when filtering shifts positions.
                        items(filtered, key = { it.id }) { preset ->
                            PresetRow(
                                preset = preset,
                                selected = preset.id == selectedId,
                                previewState = previewState,
                                onClick = { onSelect(preset) },
                                onRename = { renamingId.value = preset.id },
                                onDelete = { deletingId.value = preset.id },
                            )
                        }
                    }
                }
            }
        },
    )

    // The preset is looked up in the current list on each composition; once it is no longer in the
    // list, the rename dialog is not shown, even though renamingId keeps its value.
    val renaming = presets.firstOrNull { it.id == renamingId.value }
    if (renaming != null) {
        // A confirmed rename goes to the store, then clearing the id closes this dialog.
        RenamePresetDialog(
            preset = renaming,
            onRename = { name ->
                store.rename(renaming.id, name)
                renamingId.value = null
            },
            onDismiss = { renamingId.value = null },
        )
    }

    // Same lookup as for renaming; the confirm dialog exists only while the id matches a listed
    // preset.
    val deleting = presets.firstOrNull { it.id == deletingId.value }
    if (deleting != null) {
        // Confirming deletes through the store and then clears the id; dismissing only clears it.
        ConfirmDialog(
            title = stringResource(2131755545),
            text = stringResource(2131755544, deleting.name),
            onConfirm = {
                store.delete(deleting.id)
                deletingId.value = null
            },
            onDismiss = { deletingId.value = null },
            icon = DeleteIcon,
        )
    }
}

/**
 * Shows the header, the first three presets, and a save button, and owns the save, manage and
 * selection state for one preview source.
 */
@Composable
fun PresetsPanel(
    editorState: EditorStateHolder,
    imageEdit: ImageEditType,
    sourceId: Long,
    previewState: PresetState?,
    modifier: Modifier,
    onPresetLoaded: (ModifierPreset) -> Unit,
) {
    val store = LocalPresetStore.current
    // Every remembered value below is keyed on this key, so a change in the preview state's
    // sourceKey resets the dialogs, the selection and any pending save.
    val previewKey = previewState?.sourceKey
    val showSaveDialog = rememberSaveable(previewKey) { mutableStateOf(false) }
    val showManageDialog = rememberSaveable(previewKey) { mutableStateOf(false) }
    val selectedId = rememberSaveable(previewKey) { mutableStateOf<Long?>(null) }
    // These three use plain remember, so a save still waiting for its new id is forgotten after a
    // configuration change.
    val pendingName = remember(previewKey) { mutableStateOf<String?>(null) }
    val pendingPayload = remember(previewKey) { mutableStateOf<String?>(null) }
    val knownIds = remember(previewKey) { mutableStateOf<Set<Long>>(emptySet()) }

    // After a save, select the preset that was not in the list before
    LaunchedEffect(store.presets(), pendingName.value, pendingPayload.value, knownIds.value) {
        // The effect restarts whenever the list or a pending field changes; it returns until a
        // save is pending and until a preset carrying the pending name with an id outside the
        // snapshot appears. Example: knownIds {1, 2}, saving "Warm" yields a list holding id 5
        // named "Warm", so 5 is selected. Requiring a new id keeps an older preset of the same
        // name from being picked.
        val name = pendingName.value ?: return@LaunchedEffect
        val created = store.presets().firstOrNull { it.name == name && it.id !in knownIds.value }
            ?: return@LaunchedEffect
        selectedId.value = created.id
        // Clearing the pending fields ends tracking, so later list changes cannot move the
        // selection.
        pendingName.value = null
        pendingPayload.value = null
    }
    // Drop the selection once the selected preset is gone
    LaunchedEffect(store.presets(), selectedId.value) {
        // A deleted preset would otherwise stay selected by id and keep its update action on
        // whichever row later reused that position.
        val id = selectedId.value
        if (id != null && store.presets().none { it.id == id }) {
            selectedId.value = null
        }
    }

    // Order of steps: select, mark used in the store, apply to the editor, then tell the caller.
    // Remembered against its inputs so rows keep the same lambda instance between recompositions.
    val loadPreset: (ModifierPreset) -> Unit = remember(onPresetLoaded, editorState, store, selectedId) {
        { preset ->
            selectedId.value = preset.id
            store.markUsed(preset.id)
            editorState.applyPreset(preset)
            onPresetLoaded(preset)
        }
    }
    // The first three presets in the store's order, recomputed only when presets() returns a
    // different list.
    val recent = remember(store.presets()) { store.presets().take(3) }

    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(2131755569),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium,
            )
            // The header's MoreVert button opens the manage dialog, which lists every preset
            // rather than just these three.
            IconButton(onClick = { showManageDialog.value = true }) {
                Icon(Icons.Filled.MoreVert, contentDescription = null)
            }
        }
        // Since recent is the first three of the full list, the message appears only when the
        // store has no presets at all.
        if (recent.isEmpty()) {
            Text(
                stringResource(2131755560),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        } else {
            for (preset in recent) {
                // key(preset.id) ties each row's remembered click and update lambdas to its preset
                // rather than to its slot in the loop.
                key(preset.id) {
                    val selected = selectedId.value == preset.id
                    val onClick = remember(loadPreset, preset) { { loadPreset(preset) } }
                    // Only the selected preset can be overwritten with the current edit
                    val onUpdate: (() -> Unit)? = if (selectedId.value == preset.id) {
                        // Overwrites the stored payload with the current edit exported for this
                        // image edit type and source, using the two-argument export rather than
                        // the key selection the save dialog passes.
                        remember(imageEdit, preset, store, editorState, sourceId) {
                            { store.update(preset.id, editorState.exportPayload(imageEdit, sourceId)) }
                        }
                    } else {
                        null
                    }
                    // Passed positionally, so onRename and onDelete stay null and the row's menu
                    // can only update.
                    PresetRow(preset, selected, previewState, onClick, onUpdate)
                }
            }
        }
        OutlinedButton(
            onClick = { showSaveDialog.value = true },
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.medium,
        ) {
            Icon(Icons.Filled.Add, contentDescription = null)
            Spacer(Modifier.width(8.dp))
            Text(stringResource(R.string.preset_save))
        }
    }

    // The snapshot of ids is taken before store.save, so whatever id the store assigns is
    // recognised as new by the effect above; pending fields are also set before the save so the
    // effect can match even if the list changes at once.
    if (showSaveDialog.value) {
        val onSave: (String, String) -> Unit =
            remember(knownIds, store, pendingName, pendingPayload, showSaveDialog) {
                { name, payload ->
                    knownIds.value = store.presets().map { it.id }.toSet()
                    pendingName.value = name
                    pendingPayload.value = payload
                    store.save(name, payload)
                    showSaveDialog.value = false
                }
            }
        SavePresetDialog(
            editorState,
            imageEdit,
            sourceId,
            onSave = onSave,
            onDismiss = { showSaveDialog.value = false },
        )
    }
    // Picking a preset here closes the dialog first and then loads it exactly as a tap on a recent
    // row would.
    if (showManageDialog.value) {
        ManagePresetsDialog(
            store.presets(),
            selectedId.value,
            previewState,
            onSelect = { preset ->
                showManageDialog.value = false
                loadPreset(preset)
            },
            onDismiss = { showManageDialog.value = false },
        )
    }
}

/**
 * Shows a thumbnail from the preview state, falling back to the preset name while none is
 * available.
 */
@Composable
fun PresetPreview(name: String, payload: ModifierPresetPayload, previewState: PresetState?) {
    // Starts with no bitmap and re-renders when the payload or the preview source changes; with no
    // preview state the bitmap stays null.
    val preview = produceState(PresetPreviewResult(false, null), payload, previewState?.source) {
        value = PresetPreviewResult(false, previewState?.renderPreview(payload))
    }
    Surface(
        modifier = Modifier.padding(start = 10.dp).height(52.dp),
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.surfaceContainerHighest,
    ) {
        Box(contentAlignment = Alignment.Center) {
            val bitmap = preview.value.bitmap
            // A null bitmap, whether not yet rendered or not produced, shows the name as a small
            // label instead.
            if (bitmap != null) {
                Image(bitmap = bitmap.asImageBitmap(), contentDescription = name)
            } else {
                Text(name, style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}

/**
 * Wraps the list and callbacks in a CallbackPresetStore and provides it to content through
 * LocalPresetStore.
 */
@Composable
fun PresetStoreProvider(
    presets: List<ModifierPreset>,
    onSave: (String, String, Int) -> Unit,
    onUpdate: (Long, String, Int) -> Unit,
    onRename: (Long, String) -> Unit,
    onMarkUsed: (Long) -> Unit,
    onDelete: (Long) -> Unit,
    content: @Composable () -> Unit,
) {
    // Remembered against the list only, so the callbacks captured are those passed when the list
    // last changed.
    val store = remember(presets) {
        CallbackPresetStore(presets, onSave, onUpdate, onRename, onMarkUsed, onDelete)
    }
    CompositionLocalProvider(LocalPresetStore provides store, content = content)
}

/**
 * The name field starts from the preset's current name and is kept per preset id across
 * configuration changes.
 */
@Composable
fun RenamePresetDialog(preset: ModifierPreset, onRename: (String) -> Unit, onDismiss: () -> Unit) {
    val name = rememberSaveable(preset.id) { mutableStateOf(preset.name) }
    AppDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onRename(name.value.trim()) }, enabled = name.value.isNotBlank()) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        },
        title = { Text(stringResource(R.string.preset_rename)) },
        text = {
            OutlinedTextField(
                value = name.value,
                onValueChange = { name.value = it },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
            )
        },
    )
}

/**
 * Collects a name and the subset of option keys to include, and hands the name with the exported
 * payload to onSave; closing is left to the caller.
 */
@Composable
fun SavePresetDialog(
    editorState: EditorStateHolder,
    imageEdit: ImageEditType,
    sourceId: Long,
    onSave: (String, String) -> Unit,
    onDismiss: () -> Unit,
) {
    val store = LocalPresetStore.current
    val defaultName = stringResource(2131755548)
    // Computed once: the resource string followed by the preset count plus one, so with four
    // presets the suffix is 5; an existing preset may already carry that name.
    val name = rememberSaveable { mutableStateOf("$defaultName ${store.presets().size + 1}") }
    // The Saver turns the key set into a list for saved state and back into a set on restore; the
    // first value is the editor's preset keys for this edit type.
    val selection = rememberSaveable(
        saver = Saver<MutableState<Set<String>>, List<String>>(
            save = { it.value.toList() },
            restore = { mutableStateOf(it.toSet()) },
        ),
    ) { mutableStateOf(editorState.presetKeys(imageEdit)) }
    // An edit type missing from the label map shows an empty heading.
    val label = imageEditTypeLabels()[imageEdit] ?: ""
    // Adds the key when absent and removes it when present, always assigning a new set so the
    // state change is observed: {a, b} toggling b gives {a}, toggling c gives {a, c}.
    val toggle: (String) -> Unit = remember(selection) {
        { option ->
            selection.value = if (option in selection.value) selection.value - option else selection.value + option
        }
    }
    AppDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onSave(name.value.trim(), editorState.exportPayload(imageEdit, sourceId, selection.value))
                },
                enabled = name.value.isNotBlank(),
            ) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        },
        title = { Text(stringResource(R.string.preset_save)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = name.value,
                    onValueChange = { name.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                )
                Text(label, style = MaterialTheme.typography.labelLarge)
                // Each option from the editor gets a row, checked when its key is in the current
                // selection.
                for (option in editorState.presetOptions()) {
                    PresetToggleRow(option.title, option.summary, option.key in selection.value) {
                        toggle(option.key)
                    }
                }
            }
        },
    )
}
