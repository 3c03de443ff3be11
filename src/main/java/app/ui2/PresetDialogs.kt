/*
 * PresetList wraps content and provides presetsLocal with a PresetListState built from the preset
 * list and the save and delete callbacks. The picker, the add dialog and the favorite button read
 * that state and change presets only through its save and delete. The picker filters presets by
 * name and sorts them, and it confirms each deletion first. findMatchingPreset decides whether a
 * style is already saved by comparing parsed styles. Using any of these composables outside a
 * PresetList hits the error in the local's default.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.R
import app.dialog.ConfirmDialog
import app.style.evenlySpacedFractions
import app.effect2.ColorizerStyle
import app.iconpack2.ColorPreset
import app.icons.DeleteIcon
import app.style.ColorizerStyleParser

// Provides the preset store to the preset dialogs and buttons below.
val presetsLocal = staticCompositionLocalOf<PresetListState> { error("PresetStore not provided") }

@Composable
fun showPresetPicker(
	onPick: (ColorPreset) -> Unit,
	onDismiss: () -> Unit,
) {
	val store = presetsLocal.current
	val query = rememberSaveable { mutableStateOf("") }
	// The first SortOrder entry has ordinal 0, so the default order is by name.
	val sort = rememberSaveable { mutableStateOf(SortOrder.entries.first()) }
	// Only the id is kept, as a saveable Long, and the preset is looked up again after the dialog.
	val pendingDelete = rememberSaveable { mutableStateOf<Long?>(null) }
	val all = store.presets
	val filtered =
		remember(all, query.value, sort.value) {
			var list: List<ColorPreset> = store.presets
			val q = query.value.trim()
			// For example, the query " Blue " is trimmed to "Blue" and matches "Dark blue"
			// case-insensitively, while a blank query keeps every preset.
			if (q.isNotEmpty()) {
				list = list.filterTo(mutableListOf()) { it.name.contains(q, ignoreCase = true) }
			}
			// The branch is chosen by ordinal: 0 sorts by name, 1 by id and 2 by the stored style
			// value. Any other ordinal throws, so each new SortOrder entry needs its own branch
			// here.
			when (sort.value.ordinal) {
				0 -> list.sortedBy { it.name }
				1 -> list.sortedBy { it.id }
				2 -> list.sortedBy { it.style }
				else -> throw NoWhenBranchMatchedException()
			}
		}

	Dialog(onDismissRequest = onDismiss) {
		Surface(shape = MaterialTheme.shapes.large) {
			Column(Modifier.padding(16.dp)) {
				Row(verticalAlignment = Alignment.CenterVertically) {
					OutlinedTextField(
						value = query.value,
						onValueChange = { query.value = it },
						modifier = Modifier.weight(1f),
						singleLine = true,
					)
					showSortMenu(sort = sort.value, onSelect = { sort.value = it })
				}
				LazyColumn {
					// Keying rows by id keeps each row's identity while filtering and sorting
					// reorder the list.
					items(filtered, key = { it.id }) { preset ->
						ListItem(
							headlineContent = { Text(preset.name) },
							modifier =
								Modifier.clickable {
									onPick(preset)
									onDismiss()
								},
							trailingContent = {
								IconButton(onClick = { pendingDelete.value = preset.id }) {
									Icon(Icons.Outlined.Delete, contentDescription = null)
								}
							},
						)
					}
				}
			}
		}
	}

	// The confirm dialog is composed after the picker's Dialog so it appears over it. If the
	// preset has left the store, pending is null and no dialog shows.
	val pending = store.presets.firstOrNull { it.id == pendingDelete.value }
	if (pending != null) {
		// Confirming deletes through the store and clears the pending id, and dismissing only
		// clears the id.
		ConfirmDialog(
			title = stringResource(R.string.preset_delete),
			text = stringResource(R.string.preset_delete_msg, pending.name),
			onConfirm = {
				store.delete(pending)
				pendingDelete.value = null
			},
			onDismiss = { pendingDelete.value = null },
			icon = DeleteIcon,
		)
	}
}

@Composable
private fun showSortMenu(
	sort: SortOrder,
	onSelect: (SortOrder) -> Unit,
) {
	// The open state uses plain remember and resets on recreation, but the chosen order lives in
	// the caller's saveable state.
	val expanded = remember { mutableStateOf(false) }
	Box {
		IconButton(onClick = { expanded.value = true }) {
			Icon(Icons.Filled.MoreVert, contentDescription = null)
		}
		DropdownMenu(
			expanded = expanded.value,
			onDismissRequest = { expanded.value = false },
		) {
			// Each SortOrder is listed by its enum name, and the current one shows a check mark.
			SortOrder.entries.forEach { order ->
				DropdownMenuItem(
					text = { Text(order.name) },
					onClick = {
						onSelect(order)
						expanded.value = false
					},
					trailingIcon =
						if (order == sort) {
							{ Icon(Icons.Filled.Check, contentDescription = null) }
						} else {
							null
						},
				)
			}
		}
	}
}

@Composable
fun PresetList(
	presets: List<ColorPreset>,
	onSave: (String, ColorizerStyle) -> Unit,
	onDelete: (ColorPreset) -> Unit,
	content: @Composable () -> Unit,
) {
	// The state is rebuilt only when the presets list changes, so it keeps the onSave and onDelete
	// it captured at that point.
	val helper = remember(presets) { PresetListState(presets, onSave, onDelete) }
	CompositionLocalProvider(presetsLocal provides helper, content)
}

@Composable
fun showAddPresetDialog(
	style: ColorizerStyle,
	onDismiss: () -> Unit,
) {
	val store = presetsLocal.current
	// The default name is numbered one past the current count, so with 3 presets the format
	// argument is 4. It is also the fallback when the typed name is blank.
	val suggestion = stringResource(R.string.preset_suggest, store.presets.size + 1)
	val name = remember { mutableStateOf(suggestion) }

	AlertDialog(
		onDismissRequest = onDismiss,
		confirmButton = {
			TextButton(
				onClick = {
					store.save(name.value.ifBlank { suggestion }, style)
					onDismiss()
				},
			) {
				Text(stringResource(android.R.string.ok))
			}
		},
		dismissButton = {
			TextButton(onClick = onDismiss) {
				Text(stringResource(android.R.string.cancel))
			}
		},
		title = { Text(stringResource(R.string.preset_save_title)) },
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

@Composable
fun StylePresetButton(
	name: String,
	style: ColorizerStyle,
	modifier: Modifier = Modifier,
) {
	// Tapping toggles: a preset matching the style is deleted, and otherwise the style is saved
	// under name. The filled heart and the content description both reflect the match.
	val store = presetsLocal.current
	val matchingPreset =
		remember(store.presets, style) {
			findMatchingPreset(store.presets, style)
		}
	IconButton(
		onClick = {
			if (matchingPreset != null) {
				store.delete(matchingPreset)
			} else {
				store.save(name, style)
			}
		},
		modifier = modifier,
	) {
		Icon(
			imageVector = if (matchingPreset != null) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
			contentDescription = matchingPreset?.name,
			tint = MaterialTheme.colorScheme.primary,
		)
	}
}

// Falls back to default weights when the stored ones don't match the number of colors.
internal fun weightsOrDefault(style: ColorizerStyle): List<Float> =
	style.gradientPositions.takeIf { it.size == style.buildColors().size }
		?: style.buildColors().size.evenlySpacedFractions()

/**
 * Returns the first preset whose stored style parses and matches in mode, color list and weights,
 * skipping presets that fail to parse. Weights are compared after defaulting, so stored positions
 * whose count differs from the color count are treated as evenly spaced fractions. For example,
 * two positions for three colors count the same as the even split for three.
 */
fun findMatchingPreset(
	presets: List<ColorPreset>,
	style: ColorizerStyle,
): ColorPreset? =
	presets.firstOrNull { p ->
		val parsed = ColorizerStyleParser.parse(p.style) ?: return@firstOrNull false
		parsed.mode == style.mode &&
			parsed.buildColors() == style.buildColors() &&
			weightsOrDefault(parsed) == weightsOrDefault(style)
	}
