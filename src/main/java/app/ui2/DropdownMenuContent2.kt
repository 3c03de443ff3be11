/*
 * Fills an exposed dropdown menu box with a text field showing the selected option's label and a
 * menu listing every option, both driven by one shared expanded flag. The file-level opt-in is
 * needed because the Material 3 exposed dropdown APIs are experimental.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui2

import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class DropdownMenuContent2(
    val labelRes: Int,
    val options: Map<Any, String>,
    val selectedKey: Any,
    val expandedState: MutableState<Boolean>,
    val onSelect: (Any?) -> Unit
) : Function3<ExposedDropdownMenuBoxScope, Composer, Int, Unit> {

    override fun invoke(p1: ExposedDropdownMenuBoxScope, p2: Composer, p3: Int) = (@androidx.compose.runtime.Composable {
        // A selectedKey that is missing from options shows an empty field rather than failing.
        val description = options[selectedKey] ?: ""

        val footerViewAttacher = expandedState.value

        p1.DropdownTextField(labelRes, description, footerViewAttacher)

        val fraction = expandedState.value
        // remember keeps one dismiss lambda across recompositions; it only closes the menu and
        // leaves the selection as it was.
        val block: () -> Unit = remember {
            { expandedState.value = false }
        }

        p1.ExposedDropdownMenu(
            expanded = fraction,
            onDismissRequest = block,
            content = {
                MenuItems(options, onSelect, expandedState)
            },
        )
    } as (Composer, Int) -> Unit)(p2, 0)
}
