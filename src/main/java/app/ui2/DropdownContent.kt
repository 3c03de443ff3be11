/*
 * Builds an exposed dropdown that lists icon packs, each shown with its application name and, when
 * one is found, a bitmap icon taken from packIcons by package name. box() draws the text field
 * from the selected pack and the expanded flag, then opens the menu whose body is content().
 * Picking an item calls onSelect with the package name, stores the pack as selected and closes the
 * menu. Dismissing the menu only resets expanded.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import app.iconpack2.IconPack
import app.drawable.ResourceDrawable
import app.effect.drawableToBitmap

class DropdownContent(
    val selectedPack: MutableState<IconPack>,
    val expanded: MutableState<Boolean>,
    val iconPacks: ArrayList<IconPack>,
    val onSelect: (String) -> Unit,
    val packIcons: MutableState<Map<*, *>>
) {
    @Composable
    fun ExposedDropdownMenuBoxScope.box() {
        DropdownTextField(2131755797, selectedPack.value.applicationName, expanded.value)
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false }
        ) {
            content()
        }
    }

    @Composable
    fun ColumnScope.content() {
        for (pack in iconPacks) {
            // Scans the entries for a key equal to the pack's packageName; a pack with no entry
            // gets null here and so shows no leading icon.
            val entry = packIcons.value.entries.firstOrNull {
                it.key == pack.packageName
            }
            // A null value passes this nullable cast, but a non-null value of any other type makes
            // the cast throw.
            val drawable = (entry?.value as ResourceDrawable?)?.drawable
            // The drawable is converted again on each composition of content(), once per pack.
            val bitmap = drawable?.let { drawableToBitmap(it) }
            DropdownMenuItem(
                text = { Text(pack.applicationName) },
                onClick = {
                    onSelect(pack.packageName)
                    selectedPack.value = pack
                    expanded.value = false
                },
                modifier = androidx.compose.foundation.layout.a_2.p(Modifier, 0f, 2, 1),
                leadingIcon = {
                    if (bitmap != null) {
                        Image(
                            bitmap = bitmap.asImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )
                    }
                }
            )
        }
    }
}
