/*
 * Supplies two parts of an exposed dropdown: a read-only field that anchors the menu and a menu
 * body of rows built from a map. The caller owns the expanded state. The field only shows it
 * through its arrow, while MenuItems closes the menu by writing false to that same state after
 * reporting the chosen key.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * Read-only anchor field of an exposed dropdown: the label from labelRes, the current choice as
 * its value and the arrow that follows expanded. Tapping it toggles the menu of the box.
 */
@Composable
fun ExposedDropdownMenuBoxScope.DropdownTextField(labelRes: Int, value: String, expanded: Boolean) {
    // menuAnchor with PrimaryNotEditable makes the field both the menu's anchor and its tap
    // target. onValueChange does nothing because the field is read-only.
    OutlinedTextField(
        value = value,
        onValueChange = {},
        readOnly = true,
        label = { Text(stringResource(labelRes)) },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
        singleLine = true,
        modifier = Modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable).fillMaxWidth(),
    )
}

/**
 * One menu row per option, in map order; picking a row reports its key and closes the menu.
 */
@Composable
fun MenuItems(options: Map<Any, String>, onSelect: (Any?) -> Unit, expandedState: MutableState<Boolean>) {
    // Rows follow the map's iteration order, and an empty map gives an empty menu.
    for ((key, text) in options) {
        DropdownMenuItem(
            text = { Text(text) },
            onClick = {
                onSelect(key)
                expandedState.value = false
            },
        )
    }
}
