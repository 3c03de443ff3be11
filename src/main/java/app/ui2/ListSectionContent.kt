/*
 * Draws a list section in one of three layouts, chosen by the integer `kind`. The parameters are
 * typed `Any` and are cast to different types in each variant. In variant 0, `title` is a
 * LazyListState and `entries` is a List. In the default row, `title` is a String, `entries` and
 * `selectedName` are callbacks, `inputValue` is an ImageVector and `onValueChange` is a
 * MutableState<Boolean>. A mismatched argument throws ClassCastException at the cast. Variant 1
 * wraps variant 0 by calling this function again with `kind` set to 0.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppShapes

/**
 * Content variants of a list section, selected by [kind].
 */
@Composable
fun ListSectionContent(
    kind: Int,
    expanded: Boolean,
    title: Any,
    entries: Any,
    selectedName: Any,
    inputValue: Any,
    onValueChange: Any
) {
    // Only 0 and 1 are named cases. Any other value, such as 2 or -1, falls through to the
    // single-row layout.
    when (kind) {
        0 -> {
            // Variant 0 renders a header, an optional description and the scrollable entry list.
            Column(
                modifier = Modifier.padding(vertical = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header and the optional description share this padding, so their text lines
                // up.
                val textModifier = Modifier.padding(horizontal = 24.dp, vertical = 4.dp)
                Text(
                    text = stringResource(R.string.summary),
                    modifier = textModifier,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.headlineSmall
                )
                // In variants 0 and 1, `expanded` only controls this description. In the row
                // variant, it drives the chip's selected state instead.
                if (expanded) {
                    Text(
                        text = stringResource(R.string.summary_desc),
                        modifier = textModifier,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // The same LazyListState drives both the list's scroll position and the scrollbar,
                // so the two stay in sync.
                val listState = title as LazyListState
                // The item lambda is rebuilt when any of the four inputs change. The cast to
                // List<*> happens inside the lambda, so a non-list `entries` fails only when the
                // list runs its content.
                val itemsContent = remember<LazyListScope.() -> Unit>(entries, selectedName, inputValue, onValueChange) {
                    { entryItems(entries as List<*>, selectedName, inputValue, onValueChange) }
                }
                // `weight(1f, false)` gives the list the space left under the header without
                // forcing it to fill. A short list keeps its natural height, and a long one
                // scrolls inside the bounds it gets.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f, false)
                        .fillMaxWidth()
                        .verticalScrollbar(listState),
                    state = listState,
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    content = itemsContent
                )
            }
        }
        1 -> {
            // Variant 1 shows variant 0 inside a height-limited surface.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 560.dp),
                shape = AppShapes.large,
                color = MaterialTheme.colorScheme.surfaceContainerHighest,
                tonalElevation = 6.dp
            ) {
                // The 560dp height cap here bounds the inner column. The weighted list then takes
                // only the space left below the header.
                ListSectionContent(0, expanded, title, entries, selectedName, inputValue, onValueChange)
            }
        }
        else -> {
            // Default variant renders one row with an icon, the title, a selection chip and two actions.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Surface(
                    shape = AppShapes.small,
                    color = MaterialTheme.colorScheme.surfaceContainerHighest
                ) {
                    // `inputValue` must be an ImageVector in this variant. The icon has no content
                    // description.
                    Icon(inputValue as ImageVector, contentDescription = null)
                }
                // `title` must be a String here. Text longer than two lines is cut off with an
                // ellipsis.
                Text(
                    text = title as String,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodySmall.copy(fontFamily = FontFamily.Monospace)
                )
                // `entries` is cast to `() -> Unit` and used directly as the chip's click handler.
                // No wrapper is remembered for it.
                FilterChip(
                    selected = expanded,
                    onClick = entries as () -> Unit,
                    label = { SelectionLabel(expanded) }
                )
                // This row only ever sets the state to true. Setting it back to false happens
                // wherever that state is read.
                val showDialog = onValueChange as MutableState<Boolean>
                // Keyed on showDialog so a different MutableState passed later is the one that gets
                // set.
                IconButton(
                    onClick = remember(showDialog) { { showDialog.value = true } },
                    modifier = Modifier.size(40.dp)
                ) {
                    Icon(Icons.Default.Edit, contentDescription = null)
                }
                // `selectedName` is the remove callback in this variant. The wrapper is rebuilt
                // whenever a different callback is passed.
                val onRemove = selectedName as () -> Unit
                IconButton(
                    onClick = remember(onRemove) { { onRemove() } },
                    modifier = Modifier.size(40.dp)
                ) {
                    Icon(Icons.Default.Delete, contentDescription = null)
                }
            }
        }
    }
}
