/*
 * Renders one row of a lazy list at a given index in one of three styles chosen by kind: a pack
 * card (0), a filter chip (1) or a font choice with a sample (2). The first constructor supplies
 * kind and a MutableState selection; the second fixes kind 2 and stores a selected font path as a
 * String. The content lambda casts items and selection back to what its branch expects. Each click
 * callback is remembered and built with onSelect.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cards.PackCardContent
import app.effect2.FilterOption
import app.effect2.FontChoice
import app.effect2.FontFiles
import app.model.PackEntry
import app.packs.PackLoader
import app.theme.AppShapes

/**
 * Selectable list item content; kind selects the variant.
 */
class SelectableItemContent2 : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * The fields are untyped. For kinds 0 and 2, items holds PackEntry or FontChoice rows, but for
     * kind 1 it holds the selected option ids. selection is the state passed to pack cards for
     * kind 0, the state holding the option list for kind 1, or the selected path for kind 2.
     */
    val kind: Int
    val items: List<Any?>
    val onSelect: (Any?) -> Any?
    val selection: Any?

    constructor(
        kind: Int,
        selection: MutableState<*>,
        items: List<Any?>,
        onSelect: (Any?) -> Any?
    ) {
        this.kind = kind
        this.items = items
        this.onSelect = onSelect
        this.selection = selection
    }

    constructor(
        items: List<Any?>,
        selectedPath: String,
        onSelect: (Any?) -> Any?
    ) {
        kind = 2
        this.items = items
        this.selection = selectedPath
        this.onSelect = onSelect
    }

    /**
     * The first constructor's selection is read as a MutableState by the branches for kinds 0 and
     * 1; the kind 2 branch reads it as a String.
     */
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        when (kind) {
            0 -> {
                val entry = items[index] as PackEntry
                // Loading runs again only when the entry key changes, not on every recomposition.
                val pack = remember(entry.key) { PackLoader.load(entry.key) }
                val onClick = remember(pack, onSelect) { ItemAction(0, pack, onSelect) }
                Surface(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth(),
                    shape = AppShapes.item,
                    color = MaterialTheme.colorScheme.surfaceContainerHigh
                ) {
                    PackCardContent(pack, entry, selection as MutableState<*>, 1).invoke(currentComposer, 0)
                }
            }
            1 -> {
                // For chips, the displayed option comes from the list inside selection, so index
                // counts positions in that list rather than in items.
                val option = ((selection as MutableState<*>).value as List<*>)[index] as FilterOption
                // A chip is shown as selected when its id appears in items.
                val selected = items.contains(option.id)
                val onClick = remember(onSelect, items, option) { F.m_2(option, onSelect, items, 22) }
                FilterChip(
                    selected = selected,
                    onClick = onClick,
                    label = { OptionChipContent(option, 0).invoke(currentComposer, 0) },
                    leadingIcon = { OptionChipContent(option, 1).invoke(currentComposer, 0) }
                )
            }
            else -> {
                val font = items[index] as FontChoice
                // An empty path gives a null family, so the sample uses the default font; loading
                // is keyed on the path.
                val fontFamily = remember(font.path) {
                    font.path.takeIf { it.isNotEmpty() }
                        ?.let { FontFiles.loadTypeface(it) }
                        ?.let { FontFamily(it) }
                }
                val selectedPath = selection as String
                val selected = font.path == selectedPath
                val onClick = remember(onSelect, font) { ItemAction(3, font, onSelect) }
                // The selectable modifier exposes the row as a radio button whose selected state
                // is true when the font path equals the selected path.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(selected = selected, role = Role.RadioButton, onClick = onClick)
                        .padding(vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The fixed sample text shows the loaded typeface beside the font name.
                    Text("Ag", Modifier.width(40.dp), fontSize = 20.sp, fontFamily = fontFamily)
                    Text(
                        font.name,
                        Modifier.weight(1f).padding(start = 8.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // The check icon marks the row whose path equals the selected one.
                    if (font.path == selectedPath) {
                        Icon(
                            D6.e_2.Q(),
                            null,
                            Modifier.size(20.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // A composable lambda is compiled to a function that takes the composer and change flags last
        (content as (LazyItemScope, Int, Composer, Int) -> Unit)(scope, index, composer, changed)
    }
}
